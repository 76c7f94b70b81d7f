/*
 * Shows a test's score screen and follow-up actions for the SchoolTest passed in the intent's
 * "bean" extra. The score is checked against the pass mark, and then a server call for related
 * users, courses and books fills a RecyclerView whose first row is a pass or fail score card.
 * Adapter callbacks drive three side flows. Following an author calls the follow API and marks
 * that author in its row. Sharing loads an image on a two-thread executor and hands it back
 * through a main-thread Handler. Booking a retest inserts a calendar event once both calendar
 * permissions are granted, creating a local calendar account if none exists.
 */
package com.beltadex.niaogebiji.module.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.TestResultAdater;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.PersonUserInfoBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.TestResultBean;
import com.beltadex.niaogebiji.module.bean.TestResultMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.course.dialog.ReminderDialog;
import app.course.dialog.ShareDialog5;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import app.reply.callback.RangeCallback;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.shared.lib.core.util.DateUtils;
import app.stats.ids.Analytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 成绩页面
 */

public class TestResultActivityV2 extends BaseActivity {
    /**
     * Id of the test, sent as cate_id when loading the recommendations.
     */
    public String categoryId;
    /**
     * True when the score is below the pass mark. It selects the score row type and the
     * empty-state background.
     */
    public boolean didFail;
    private SchoolBean.SchoolTest schoolTest;

    /**
     * Both entries must be granted before addToCalendar runs. A missing one is requested with code
     * 100.
     */
    public String[] calendarPermissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};


    /**
     * Server result. The three lists below are replaced by empty lists when the server omits them,
     * so buildItems can call isEmpty and size on them without null checks.
     */
    private TestResultBean resultBean;
    private List<PersonUserInfoBean> users;
    private List<CourseMultiBean.CourseAloneBean> courses;
    private List<CourseMultiBean.CourseAloneBean> books;


    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    public TestResultAdater adapter;
    /**
     * The same list instance is handed to the adapter and later appended to by buildItems.
     */
    public List<TestResultMultiBean> items = new ArrayList<>();


    /**
     * reviewTime is only display text for the dialog. reviewTimeMillis is the moment the calendar
     * event is placed at.
     */
    public String reviewTime;
    public long reviewTimeMillis;


    public void clicks(View view) {
        view.getId();
    }

    /**
     * Sent as "message" with every follow request. It starts empty and is replaced by the
     * "message" extra returned for request 100.
     */
    public String feedbackMessage = "";

    /**
     * Whatever the request code, followAuthor is called afterwards, using the followUid left by
     * the last follow click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (data != null) {
                    feedbackMessage = data.getExtras().getString("message");
                    com.socks.library.KLog.d("tqg", new Object[]{"接收到的文字是 " + feedbackMessage});
                }
                break;
        }
        followAuthor();
    }

    @Override
    public void initFirstData() {
        // The intent extras must hold a serializable SchoolTest under "bean". Every later step
        // reads it.
        schoolTest = (SchoolBean.SchoolTest) getIntent().getExtras().getSerializable("bean");
        com.socks.library.KLog.d("tag", new Object[]{"我的分数是 " + schoolTest.getMyScore() + " 合格分数 " + schoolTest.getPass_score() + " 在Record中的分数 " + schoolTest.getRecord().getScore()});
        categoryId = schoolTest.getId();
        com.socks.library.KLog.d("tag", new Object[]{"课程id " + categoryId + " 名称 " + schoolTest.getTitle() + " 徽章名 " + schoolTest.getBadge_name()});
        // didFail must be set before buildItems uses it. The adapter must exist before
        // loadResult's callback hands it data.
        updateDidFail();
        initRecycler();
        loadResult();
    }

    @Override
    public void initData() {
        // Pool used only by the share dialog to load the icon bitmap off the main thread. Sharing
        // depends on this having been created.
        executor = Executors.newFixedThreadPool(2);
    }

    private void updateDidFail() {
        // Both scores arrive as strings and are parsed as ints, so non-numeric text throws
        // NumberFormatException. For example, a score of "58" with a pass mark of "60" fails,
        // while equal values pass.
        if (Integer.parseInt(schoolTest.getMyScore()) < Integer.parseInt(schoolTest.getPass_score())) {//不合格
            didFail = true;
        } else {
            didFail = false;
        }
    }

    private void loadResult() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cate_id", categoryId + "");


        String json = ApiClient.buildParams(map);
        // The request runs on an io thread and delivers on the main thread, which lets buildItems
        // touch views and the adapter directly.
        ApiClient.getService()
                .getTestRelatedInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<TestResultBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<TestResultBean> response) {
                        resultBean = response.getReturn_data();
                        // With no return_data, no rows are built and the list stays empty.
                        if (resultBean != null) {
                            users = resultBean.getUsers() != null ? resultBean.getUsers() : new ArrayList<>();
                            courses = resultBean.getCourses() != null ? resultBean.getCourses() : new ArrayList<>();
                            books = resultBean.getBooks() != null ? resultBean.getBooks() : new ArrayList<>();
                            buildItems();
                        }
                    }

                    // Overridden with an empty body, so messages routed here are not shown to the
                    // user.
                    @Override
                    public void showToast(String message) {
                    }
                });
    }

    private void initRecycler() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TestResultAdater(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Declares that item changes do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        adapter.setShareListener(() -> {
            Analytics.onEvent("academy_testdetail_score_share_2_0_0");
            showShareDialog();
        });
        adapter.setRetestListener(() -> {
            showReminderDialog();
        });

        // Stores the author's index inside its row, the author id and the row type, then follows.
        // onSuccess reads these three fields back to find what to refresh.
        adapter.setFollowListener(new RangeCallback() {//关注作者
            @Override
            public void onRange(String authorId, int selectPosition, int type) {
                selectedPosition = selectPosition;
                followUid = authorId;
                authorItemType = type;
                followAuthor();
            }
        });

    }

    /**
     * Index into the authors list of the row being followed, not an adapter position.
     */
    private int selectedPosition;

    /**
     * Item type used to locate the author row in the adapter data.
     */
    private int authorItemType;
    public String followUid;

    private void followAuthor() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("follow_uid", followUid);
        map.put("message", feedbackMessage + "");

        String json = ApiClient.buildParams(map);
        // AutoDispose ties the subscription to this activity's lifecycle, so the success callback
        // is dropped once the matching lifecycle event passes.
        ApiClient.getService()
                .followUser(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("关注成功");
                        TestResultMultiBean.CourserAuthorlBean map1 = null;
                        int location = 0;
                        // The scan keeps the last row whose type matches. If none matches, map1
                        // stays null and location stays 0, so only the first row is refreshed.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (authorItemType == adapter.getData().get(i).getItemType()) {
                                map1 = adapter.getData().get(i).getCourserAuthorlBean();
                                location = i;
                            }
                        }

                        // Only the author at selectedPosition gets follow_status 1. For example,
                        // selectedPosition 2 with five authors marks the third author, and an
                        // out-of-range index changes nothing.
                        if (map1 != null && !map1.getAuthors().isEmpty()) {
                            for (int j = 0; j < map1.getAuthors().size(); j++) {
                                if (j == selectedPosition) {
                                    map1.getAuthors().get(j).setFollow_status(1);
                                }
                            }
                        }
                        adapter.notifyItemChanged(location);
                    }
                });

    }


    /**
     * 构建推荐的item，将要显示的内容添加到item中
     */


    private void buildItems() {
        //没有课程或者作者的情况设置背景
        if (users.isEmpty() && courses.isEmpty() && books.isEmpty()) {
            // When nothing is recommended, the test is flagged with showBg and the root layout's
            // background is chosen by the pass state.
            schoolTest.setShowBg(true);
            if (!didFail) {//合格
                com.socks.library.KLog.d("tag", new Object[]{"设置成功背景"});
                test_result_bg.setBackgroundResource(R.drawable.bg_gradient_black);
            } else {
                com.socks.library.KLog.d("tag", new Object[]{"设置失败背景"});
                test_result_bg.setBackgroundResource(R.color.white);
            }
        }

        // The first row is always the score card: type 11 when passed, type 1 when failed.
        if (!didFail) {//合格
            TestResultMultiBean testResultPublicScoreBean = new TestResultMultiBean();
            testResultPublicScoreBean.setType(11);
            testResultPublicScoreBean.setSchoolTest(schoolTest);
            items.add(testResultPublicScoreBean);
        } else {
            TestResultMultiBean testResultPrivateScoreBean = new TestResultMultiBean();
            testResultPrivateScoreBean.setType(1);
            testResultPrivateScoreBean.setSchoolTest(schoolTest);
            items.add(testResultPrivateScoreBean);

        }

        //推荐作者
        if (users != null && !users.isEmpty()) {
            TestResultMultiBean userCourseBean = new TestResultMultiBean();
            userCourseBean.setType(2);
            TestResultMultiBean.CourserAuthorlBean authorlBean = new TestResultMultiBean.CourserAuthorlBean();
            authorlBean.setAuthors(users);
            userCourseBean.setCourserAuthorlBean(authorlBean);
            items.add(userCourseBean);

        }

        //推荐科目
        if (courses != null && !courses.isEmpty()) {
            TestResultMultiBean allCourseBean = new TestResultMultiBean();
            allCourseBean.setType(3);
            TestResultMultiBean.CourserNormalBean courserNormalBean = new TestResultMultiBean.CourserNormalBean();
            courserNormalBean.setCourseAlones(courses);
            allCourseBean.setCourserNormalBean(courserNormalBean);
            items.add(allCourseBean);


        }

        //推荐书籍
        if (books != null && !books.isEmpty()) {
            TestResultMultiBean coureBookBean = new TestResultMultiBean();
            coureBookBean.setType(4);
            TestResultMultiBean.BookBean bookBean = new TestResultMultiBean.BookBean();
            bookBean.setBooks(books);
            coureBookBean.setBookBean(bookBean);
            items.add(coureBookBean);

        }

        com.socks.library.KLog.d("tag", new Object[]{"users " + users.size() + " courses " + courses.size() + " books " + books.size()});

        // Hands the adapter the same items instance it was created with and refreshes it.
        adapter.setNewData(items);
    }


    @BindView(R.id.test_result_bg)
    public RelativeLayout test_result_bg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_result_v2;
    }


    /**
     * Content URIs of the platform calendar provider. The account values below are used only when
     * a calendar has to be created.
     */
    public static String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static String EVENTS_URI = "content://com.android.calendar/events";
    public static String REMINDERS_URI = "content://com.android.calendar/reminders";
    public static String CALENDAR_NAME = "test";
    public static String ACCOUNT_NAME = "test@gmail.com";
    public static String ACCOUNT_TYPE = "com.android.exchange";
    public static String CALENDAR_DISPLAY_NAME = "测试账户";


    /**
     * Id parsed from the last successfully inserted event URI.
     */
    public long calendarEventId;

    /**
     * 重考时间：三天后的9点
     */
    public String buildReviewTime() {
        // Reads the current date and adds 3 to the day of the month, formatting it as
        // year/month/day 9:0:0. The month gets 1 added because Calendar.MONTH counts from 0, so
        // index 4 is written as 5.
        Calendar calendar = Calendar.getInstance();
        int current_year = calendar.get(Calendar.YEAR);
        int current_month = calendar.get(Calendar.MONTH);//我们这里计算的当前日期月份是从0开始的
        int current_day = calendar.get(Calendar.DAY_OF_MONTH);
        current_day += 3;

        com.socks.library.KLog.d("tag", new Object[]{current_year + "/" + (current_month + 1) + "/" + current_day + " 9:0:0"});
        return current_year + "/" + (current_month + 1) + "/" + current_day + " 9:0:0";
    }

    /**
     * 弹框
     */
    public void showReminderDialog() {
        // The display text comes from DateUtils. The millis value parses buildReviewTime's string
        // with the pattern yyyy/MM/dd HH:mm:ss.
        reviewTime = DateUtils.getDateAfterDays(3);
        reviewTimeMillis = com.blankj.utilcode.util.TimeUtils.string2Millis(buildReviewTime(), "yyyy/MM/dd HH:mm:ss");

        String reviewFull = "最近的可重考时间为" + reviewTime + "。请及时参加考试~";
        ReminderDialog reminderDialog = new ReminderDialog(mContext).builder();
        // With permissions already granted, the event is added immediately. Otherwise a request
        // with code 100 is made, and onRequestPermissionsResult finishes the job.
        reminderDialog.setMessage(reviewFull)
                .setPositiveButton("帮我添加到日历", view -> {
                    if (hasPermissions(this, calendarPermissions)) {
                        addToCalendar();
                    } else {//请求权限
                        ActivityCompat.requestPermissions(this, calendarPermissions, 100);
                    }
                })
                .setDoneText("您已预约重考！")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        reminderDialog.show();
    }


    /**
     * 重考操作
     */
    private void addToCalendar() {
        // The current time goes in as timeStart and the retest moment as timeEnd.
        insertEvent(this, schoolTest.getTitle(), schoolTest.getDesc(), System.currentTimeMillis(), reviewTimeMillis);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 100 is handled. It re-checks both permissions directly instead of reading
        // grantResults.
        if (requestCode == 100 && hasPermissions(this, calendarPermissions)) {
            addToCalendar();
        }
    }

    @Override
    public void onDestroyCleanup() {

    }

    public void insertEvent(Context context, String title, String description, long timeStart, long timeEnd) {
        // A negative id means no calendar was found and none could be created, so the method
        // returns without feedback.
        int calendarId = findCalendarId(context);
        if (calendarId < 0) {
            return; //手机系统没有日程表应用
        }

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title); //标题
        values.put(CalendarContract.Events.DESCRIPTION, description); //内容
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId); //calendar的账户ID

        // A timeStart of 0 is replaced with the current time.
        if (timeStart == 0) {
            timeStart = java.util.Calendar.getInstance().getTimeInMillis();
        }

        com.socks.library.KLog.d("tag", new Object[]{"开始时间 " + DateUtils.formatTime(timeStart, "")});


        java.util.Calendar mCalendar = java.util.Calendar.getInstance();
        mCalendar.setTimeInMillis(timeStart);//毫秒
        mCalendar.setTimeInMillis(mCalendar.getTime().getTime());
        long startTime = mCalendar.getTime().getTime();

        com.socks.library.KLog.d("tag", new Object[]{"结束时间 " + DateUtils.formatTime(timeEnd, "")});

        com.socks.library.KLog.d("tag", new Object[]{"结束时间1 " + DateUtils.formatTime(reviewTimeMillis, "")});
        // The event both starts and ends at timeEnd, the retest moment computed in
        // showReminderDialog.
        values.put(CalendarContract.Events.DTSTART, timeEnd);
        values.put(CalendarContract.Events.DTEND, timeEnd);

        values.put(CalendarContract.Events.HAS_ALARM, 1); //设置有提醒
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID()); //这个是时区，必须有
        Uri newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), values); //add event到calendar!
        if (newEvent == null) { //添加日程失败
            AppUtils.showToast("插入事件失败!!!");
            return;
        } else {
            // parseId reads the numeric last path segment of the returned event URI.
            calendarEventId = ContentUris.parseId(newEvent);
            AppUtils.showToast("添加到日历成功");
        }

        //事件提醒的设定
        ContentValues reminders = new ContentValues();
        // A reminder of 0 minutes with METHOD_ALERT fires an alert at the event's start time.
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        reminders.put(CalendarContract.Reminders.MINUTES, 0);
        reminders.put(CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT);
        Uri newReminder = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), reminders);
        if (newReminder != null && ContentUris.parseId(newReminder) == 0) {

        }


    }

    /**
     * Prefers any existing calendar. Otherwise it creates the local account and queries again.
     */
    private int findCalendarId(Context context) {
        int calID = queryCalendarId(context);
        if (calID >= 0) {
            return calID; //查询到账户的ID
        }

        // On success the provider is queried again rather than using the returned id. That query
        // returns the first calendar row, not necessarily the new one.
        long id = TestResultActivityV2.createCalendarAccount(context);//没有则创建日历账户
        if (id >= 0) { //创建成功
            return queryCalendarId(context);
        } else {
            return -1;
        }
    }

    /**
     * Inserts a calendar owned by the constant account. The URI carries CALLER_IS_SYNCADAPTER plus
     * the account name and type, which the calendar provider requires for inserting calendars.
     * Returns -1 when the insert yields no URI.
     */
    public static long createCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -16776961);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);


        Uri calendarUri = Uri.parse(CALENDARS_URI);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")//以同步适配器身份插入账户
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Returns the _ID of the first row of all calendars, or -1 when the cursor is null or empty.
     * The finally block closes the cursor on every return path, including the early one.
     */
    private int queryCalendarId(Context context) {
        int calID = -1;
        Cursor cursor = null;//游标

        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(
                    Uri.parse(CALENDARS_URI),
                    null,
                    null,
                    null,
                    null);

            if (cursor == null) {
                return calID;
            }

            int count = cursor.getCount();

            if (count > 0) { //存在现有
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(CalendarContract.Calendars._ID);
                calID = cursor.getInt(index);
            }
            return calID;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

    }


    public Uri contentUri = CalendarContract.Events.CONTENT_URI;//日历地址

    /**
     * 分享弹框
     */

    public ShareBean shareBean = new ShareBean();


    /**
     * Written on an executor thread and read in the handler after the message arrives.
     */
    public Bitmap shareBitmap = null;
    public ExecutorService executor;


    /**
     * Item 0 posts message 273 and item 1 posts 274, both after the icon loads. Item 2 copies the
     * share title and URL separated by a newline.
     */
    private void showShareDialog() {
        final ShareDialog5 mDialog = new ShareDialog5(this).builder();
        mDialog.initItems();
        mDialog.showCopyLink();
        mDialog.setCancelable(true);

        mDialog.setOnDialogItemClickListener(dialogItem -> {
            switch (dialogItem) {
                case 0:
                    // The bitmap download runs off the main thread, and the message then moves the
                    // share back onto the handler's thread.
                    executor.submit(() -> {
                        shareBitmap = AppUtils.loadBitmap(schoolTest.getIcon());
                        shareHandler.sendEmptyMessage(273);
                    });

                    break;
                case 1:
                    executor.submit(() -> {
                        shareBitmap = AppUtils.loadBitmap(schoolTest.getIcon());
                        shareHandler.sendEmptyMessage(274);
                    });


                    break;
                case 2:
                    //复制内容

                    AppUtils.copyText(schoolTest.getShare_title() + "\n" + schoolTest.getShare_url());
                    break;
            }

        });

        mDialog.show();

    }

    /**
     * Created without a Looper argument during activity construction, so it binds to the
     * constructing thread's looper, the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Without a test there is nothing to fill the share content from.
            if (schoolTest == null) {
                return;
            }
            shareBean.setBitmap(shareBitmap);
            shareBean.setImg(schoolTest.getIcon());
            shareBean.setLink(schoolTest.getShare_url());
            shareBean.setContent(schoolTest.getShare_content());
            // 273 shares to moments with its own title. Any other code, including 274, shares as a
            // chat link with the regular share title.
            switch (msg.what) {
                case 273:
                    shareBean.setShareType("circle_link");
                    shareBean.setTitle(schoolTest.getMoments_share_title());
                    break;

                default:
                    shareBean.setShareType("weixin_link");
                    shareBean.setTitle(schoolTest.getShare_title());
                    break;
            }
            AppUtils.share(TestResultActivityV2.this, shareBean);
        }
    };

    /** 是否已有全部权限 */
    private boolean hasPermissions(Context context, String[] permissions) {
        // Returns false at the first permission not granted. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
