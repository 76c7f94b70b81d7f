/*
 * Builds the test result screen as one list of typed rows: a header for a failed or a passed test,
 * followed by rows that each host a nested vertical list of authors, courses or books. Binding the
 * failed header stores its test in the schoolTest field. Its retest button leads through a confirm
 * dialog to checkRetestStatus, which reads that field. Based on the server's status, it calls the
 * retest listener, shows the next allowed date, or opens the test and closes the screen. Share
 * taps and author follow taps go out through listeners the host sets, and a null listener makes
 * them do nothing. mContext is cast to Activity and to LifecycleOwner, so it must be both.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.AppointmentBean;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.PersonUserInfoBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.bean.TestResultMultiBean;

import app.course.dialog.ConfirmDialog2;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.reply.callback.RangeCallback;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestResultAdater  extends  BaseMultiItemQuickAdapter<TestResultMultiBean, BaseViewHolder>{

    /**
     * View type codes returned by the items; the constructor maps each to a layout and convert
     * switches on them.
     */
    public static final int TYPE_FAILED_TEST = 1;// bg 不带背景
    public static final int TYPE_SUCCESS = 11;// bg 不带背景
    public static final int TYPE_AUTHOR = 2;
    public static final int TYPE_COURSE = 3;
    public static final int TYPE_BOOK = 4;
    public static final int TYPE_COURSE_TEST = 5;
    public static final int TYPE_COURSE_NORMAL = 6;
    /**
     * Test of the failed header, set only when a TYPE_FAILED_TEST row is bound. checkRetestStatus
     * depends on it, which holds because the retest dialog is only opened from that row's button.
     */
    public SchoolBean.SchoolTest schoolTest;

    /**
     * A new instance is made for each nested list bind, because one layout manager can be attached
     * to only one RecyclerView.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Nested lists and their adapters hold whatever was bound last for each row type; every bind
     * replaces them.
     */
    public RecyclerView authorRecycler,courseRecycler,bookRecycler;
    public AuthorTestResultAdapter authorAdapter;
    public  CourseLiveItemAdapter courseAdapter;
    public TestResultBookAdapter bookAdapter;


    public ShareListener shareListener;


    /**
     * Host callback for share taps from either header.
     */
    public interface  ShareListener{
        void onShare();
    }

    public void setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
    }

    public TestResultAdater(List<TestResultMultiBean> data) {
        super(data);


        addItemType(TYPE_FAILED_TEST, R.layout.test_item_result);

        addItemType(TYPE_SUCCESS, R.layout.test_item_result_succuss);
        addItemType(TYPE_AUTHOR, R.layout.test_author_result);
        addItemType(TYPE_COURSE, R.layout.test_course_result);

        addItemType(TYPE_BOOK, R.layout.test_books_result);
        addItemType(TYPE_COURSE_TEST, R.layout.course_test_item);
        addItemType(TYPE_COURSE_NORMAL, R.layout.course_nomar_item);
    }



    /**
     * Asks the server whether the test in schoolTest may be retaken. The id is put under
     * test_cate_id and signed by ApiClient.buildParams, then the request is sent on the io
     * scheduler. The result is handled on the main thread, and the subscription is disposed along
     * the lifecycle of mContext.
     */
    private void checkRetestStatus() {
        Map<String,String> params = new HashMap<>();
        params.put("test_cate_id",schoolTest.getId()+"");
        String sign = ApiClient.buildParams(params);
        //status 0：直接重考 1：提示重考日期 2：进入测试
        ApiClient.getService()
                .reserveTest(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse<AppointmentBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<AppointmentBean> appointmentBeanApiResponse) {
                        com.socks.library.KLog.d("tag","结果是 "+ appointmentBeanApiResponse.getReturn_data());

                        // Status 0 calls the retest listener, 1 shows a toast with the date from
                        // which a retest is allowed, and 2 opens the test and finishes the current
                        // Activity. Any other status does nothing.
                        AppointmentBean appointmentBean = appointmentBeanApiResponse.getReturn_data();

                        if (appointmentBean.getStatus() == 0){
                            if (retestListener != null){
                                retestListener.onRetest();
                            }
                        }else if (1 ==appointmentBean.getStatus()){
                            // The date arrives in seconds and is multiplied by 1000L to get
                            // milliseconds; the long literal keeps the product from overflowing
                            // int, e.g. 3,000,000 seconds becomes 3,000,000,000 ms, which is above
                            // the int maximum.
                            AppUtils.showToast("你在近期参加过该测试。如需重考请在"+ com.blankj.utilcode.util.TimeUtils.millis2String(appointmentBean.getDate()*1000L,"yyyy年MM月dd日") +"再来参加");
                        }else if (2 == appointmentBean.getStatus()){
                            //去做测试
                            Navigator.openTestById(mContext,schoolTest.getId());
                            ((Activity) mContext).finish();
                        }

                    }
                });
    }

    /**
     * Shows a confirm dialog that cannot be cancelled, so the user must pick a button. The retest
     * button runs checkRetestStatus, and the other button's handler is empty.
     */
    public void showRetestDialog(){
        ConfirmDialog2 dialog= new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("重考",
                v -> {
                    checkRetestStatus();
                })
                .setNegativeButton("再想想",
                        v -> {
                        })
                .setMessage("要进行重考吗？").setCancelable(false);
        dialog.show();
    }


    /**
     * Host callback for status 0 of the retest check, which means the test can be retaken at once;
     * if left null, that status has no effect.
     */
    public RetestListener retestListener;


    public interface  RetestListener{
        void onRetest();
    }

    public void setRetestListener(RetestListener retestListener){
        this.retestListener = retestListener;
    }

    /**
     * Receives author follow taps as the uid, the position in the author list and the constant 2.
     */
    public RangeCallback followListener;
    public void setFollowListener(RangeCallback followListener){
        this.followListener = followListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, TestResultMultiBean item) {
        com.socks.library.KLog.d("tag","type "+ holder.getItemViewType());
        // Dispatch is on the holder's view type, which comes from the item's type code registered
        // in the constructor.
        int type = holder.getItemViewType();


        switch (type) {

            case TYPE_SUCCESS:
                // This local shadows the field, so binding a passed test does not change which
                // test a retest would check.
                SchoolBean.SchoolTest schoolTest = item.getSchoolTest();
               LinearLayout will_limit_out = holder.itemView.findViewById(R.id.succuss_ll);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                ImageView iv_back = holder.itemView.findViewById(R.id.iv_back);
                ImageView iv_right = holder.itemView.findViewById(R.id.iv_right);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.white));

                iv_back.setImageResource(R.mipmap.icon_test_detail_back);
                iv_right.setImageResource(R.mipmap.icon_news_share);
                iv_right.setColorFilter(Color.WHITE);
                iv_right.setVisibility(View.VISIBLE);
                iv_back.setOnClickListener(view1 -> ((Activity) mContext).finish());
                // Both the share button and the right toolbar icon forward to the share listener.
                holder.getView(R.id.toShare).setOnClickListener(v ->{
                    if (shareListener !=null){
                        shareListener.onShare();
                    }
                });

                holder.getView(R.id.iv_right).setOnClickListener(v ->{
                    if (shareListener !=null){
                        shareListener.onShare();
                    }
                });

                // When isShowBg is set, the container is stretched to the full screen size. Its
                // layout params are cast to RelativeLayout.LayoutParams, so the container's parent
                // must be a RelativeLayout.
                if (schoolTest.isShowBg()){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) will_limit_out.getLayoutParams();
                    layoutParams.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
                    layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();

                    will_limit_out.setLayoutParams(layoutParams);
                }

                ImageLoader.loadImage(mContext,schoolTest.getIcon(), (ImageView) holder.getView(R.id.icon_tag));

                tv_title.setText(schoolTest.getTitle());
                ((TextView) holder.getView(R.id.content)).setText( "恭喜你获得青木课堂认证『" + schoolTest.getBadge_name() +
                        "』称号。特授予你认证徽章，已帮你自动佩戴上");
                TextView test_grade = holder.getView(R.id.test_grade);

                // The typeface is loaded from assets again on every bind of this row.
                Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "DIN-Bold.otf");        //设置字体
                 test_grade.setTypeface(fontFace);
                test_grade.setText(schoolTest.getMyScore());
                break;
            case TYPE_AUTHOR:
                // Each bind makes a new author adapter and layout manager, so rebinding shows the
                // latest author list.
                TestResultMultiBean.CourserAuthorlBean courserAuthorlBean = item.getCourserAuthorlBean();
                authorRecycler = holder.getView(R.id.recycler_author);

                List<PersonUserInfoBean> authors = courserAuthorlBean.getAuthors();

                com.socks.library.KLog.d("tag","作者的条数 "+ authors.size());

                authorAdapter = new AuthorTestResultAdapter(authors);

                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                authorRecycler.setLayoutManager(layoutManager);
                authorRecycler.setHasFixedSize(true);
                authorRecycler.setNestedScrollingEnabled(true);

                ((androidx.recyclerview.widget.SimpleItemAnimator) authorRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

                authorRecycler.setAdapter(authorAdapter);
                // The follow callback looks up the uid by position in the author adapter's current
                // data before forwarding it.
                authorAdapter.setFollowListener(pos->{
                    if (followListener != null){
                        String uid = authorAdapter.getData().get(pos).getUid();
                        followListener.onRange(uid,pos,2);
                    }
                });


                break;
            case TYPE_COURSE:
                TestResultMultiBean.CourserNormalBean courserNormalBean = item.getCourserNormalBean();
                courseRecycler = holder.getView(R.id.recycler_course);

                List<CourseMultiBean.CourseAloneBean> courseAlones = courserNormalBean.getCourseAlones();
                // Courses use the same nested-list setup as authors, but without a click callback.
                courseAdapter = new CourseLiveItemAdapter(courseAlones);
                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                courseRecycler.setLayoutManager(layoutManager);
                courseRecycler.setHasFixedSize(true);
                courseRecycler.setNestedScrollingEnabled(true);
                ((androidx.recyclerview.widget.SimpleItemAnimator) courseRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

                courseRecycler.setAdapter(courseAdapter);
                break;
            case TYPE_BOOK:
                TestResultMultiBean.BookBean bookBean = item.getBookBean();
                bookRecycler = holder.getView(R.id.recycler_book);

                List<CourseMultiBean.CourseAloneBean> books = bookBean.getBooks();
                // Books are bound the same way, with TestResultBookAdapter for their rows.
                bookAdapter = new TestResultBookAdapter(books);
                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                bookRecycler.setLayoutManager(layoutManager);
                bookRecycler.setHasFixedSize(true);
                bookRecycler.setNestedScrollingEnabled(true);
                ((androidx.recyclerview.widget.SimpleItemAnimator) bookRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

                bookRecycler.setAdapter(bookAdapter);
                break;



            case TYPE_FAILED_TEST:
                // Stored first so that a later retest tap checks this test.
                this.schoolTest = item.getSchoolTest();
                com.socks.library.KLog.d("tag","失败的题目 "+ this.schoolTest.getTitle());
                SchoolBean.SchoolTest schoolTest1 = this.schoolTest;

                TextView tv_title_1 = holder.itemView.findViewById(R.id.tv_title);
                TextView test_grade_1 = holder.itemView.findViewById(R.id.test_grade);
                ImageView iv_right_1 = holder.itemView.findViewById(R.id.iv_right);

                iv_right_1.setImageResource(R.mipmap.icon_news_share);
                iv_right_1.setVisibility(View.VISIBLE);
                tv_title_1.setText(schoolTest1.getTitle());
                test_grade_1.setText(schoolTest1.getMyScore());

                // The retest button only opens the confirm dialog; the server check runs once the
                // user confirms.
                holder.itemView.findViewById(R.id.toReTest).setOnClickListener(v -> {

                    com.socks.library.KLog.d("tag","点击重考");

                    showRetestDialog();
                });

                holder.itemView.findViewById(R.id.iv_back).setOnClickListener(v -> {
                    ((Activity) mContext).finish();
                });

                // This listener replaces the one set just above; both close the Activity.
                holder.getView(R.id.iv_back).setOnClickListener(view1 -> ((Activity) mContext).finish());

                holder.getView(R.id.iv_right).setOnClickListener(v ->{
                    if (shareListener !=null){
                        shareListener.onShare();
                    }
                });
                break;
        }
    }


}
