/*
 * Pairs a month calendar with a pager that has one tab per holiday of the year. initData fetches
 * two things: the full holiday list, which builds the tabs, and the current month's holidays,
 * which feed the summary line and the day-tap lookup. Moving the calendar to another month fetches
 * that month again. Tapping a day that matches a holiday, or picking a holiday on the select
 * screen (received as an OptionalTextHolder), switches the pager by comparing the holiday name
 * against the tab names. The two lists come from separate requests, so switching tabs only works
 * once the full list has arrived.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.haibin.calendarview.CalendarView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.CalendarHolidayAllBean;
import com.beltadex.niaogebiji.module.bean.CalendarMonthHolidayAllBenan;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.fragment.CalendarActicleListFragment;

import app.model.OptionalTextHolder;
import app.reply.net.ResponseSubscriber;
import app.ui.view.CoursePagerAdapter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营销日历：按月看营销节日，每个节日一页相关文章
 */
public class MartketCalendarActivity extends BaseActivity {

    @BindView(R.id.last_holiday_text)
    public TextView last_holiday_text;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.collapsingLayout)
    public CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.show_month)
    public LinearLayout show_month;
    @BindView(R.id.select_month)
    public LinearLayout select_month;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.bg_img)
    public ImageView bg_img;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @BindView(R.id.today_time)
    public TextView today_time;
    @BindView(R.id.calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.select_month_text)
    public TextView select_month_text;
    @BindView(R.id.first_11)
    public RelativeLayout first_11;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    /**
     * Holds the holidays of the month on display. It is replaced on every month load and searched
     * by date when a day is tapped.
     */
    public List<CalendarMonthHolidayAllBenan.Holiday> holidays = new ArrayList<>();
    /** 全年的节日，每个一页 */
    public ArrayList<ChannelBean> allHolidays = new ArrayList<>();

    /** 本页截图，选择页（CalendarSelectActivity）拿来做模糊背景 */
    public static android.graphics.Bitmap backgroundBitmap, backgroundCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_martket_calendar;
    }

    @Override
    protected void initView() {
        tv_title.setText("营销日历");
        // Today's date is shown as a four-digit year, month and day joined by dots.
        today_time.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"));
        mTabLayout.setupWithViewPager(mViewPager);
        // Fires whenever the calendar shows another month, and reloads that month's holidays.
        mCalendarView.setOnMonthChangeListener((year, month) -> loadMonth(year, month));
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only user taps jump to a holiday; selections the calendar makes by itself arrive
                // with isClick false and are ignored.
                if (isClick) {
                    selectHolidayOf(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run independently, and either may finish first.
        loadAll();
        loadMonth(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
    }

    /** 取全年的节日，每个节日一页 */
    private void loadAll() {
        ApiClient.getService().getHolidayAll(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CalendarHolidayAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CalendarHolidayAllBean> response) {
                        CalendarHolidayAllBean data = response.getReturn_data();
                        // The list is replaced rather than appended, so a reload does not
                        // duplicate tabs. A missing body or list leaves zero tabs.
                        allHolidays.clear();
                        if (data != null && data.getList() != null) {
                            allHolidays.addAll(data.getList());
                        }
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Tab i and allHolidays.get(i) describe the same holiday; onHolidayPicked
                        // relies on this index match.
                        for (ChannelBean holiday : allHolidays) {
                            fragments.add(CalendarActicleListFragment.newInstance(holiday.getChaid(), holiday.getChaname()));
                            titles.add(holiday.getChaname());
                        }
                        // A new adapter replaces any earlier one, and every fragment is rebuilt
                        // with it.
                        mViewPager.setAdapter(new CoursePagerAdapter(MartketCalendarActivity.this, getSupportFragmentManager(), fragments, titles));
                    }
                });
    }

    /** 选择页（CalendarSelectActivity）点了一个节日：切到它那一页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHolidayPicked(OptionalTextHolder holder) {
        // Linear search by name: the first tab whose name equals the text wins. An unknown name,
        // or a list that has not loaded yet, leaves the pager where it is.
        for (int i = 0; i < allHolidays.size(); i++) {
            if (allHolidays.get(i).getChaname().equals(holder.getText())) {
                mViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /** 取某月的节日 */
    private void loadMonth(int year, int month) {
        // The label changes at once, before the month's holidays arrive, so it follows each swipe
        // immediately.
        select_month_text.setText(year + "年" + month + "月");
        Map<String, String> map = new HashMap<>();
        map.put("year", "" + year);
        map.put("month", "" + month);
        ApiClient.getService().getHolidayMonth(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CalendarMonthHolidayAllBenan>>() {
                    @Override
                    public void onSuccess(ApiResponse<CalendarMonthHolidayAllBenan> response) {
                        CalendarMonthHolidayAllBenan data = response.getReturn_data();
                        // A null body or list is shown as an empty month instead of leaving the
                        // previous month's holidays in place.
                        showHolidays(data == null || data.getList() == null ? new ArrayList<>() : data.getList());
                    }
                });
    }

    private void showHolidays(List<CalendarMonthHolidayAllBenan.Holiday> list) {
        holidays.clear();
        holidays.addAll(list);
        // For example, three holidays give "本月3个营销节日", and an empty list gives the no-holiday
        // text.
        last_holiday_text.setText(list.isEmpty() ? "本月暂无营销节日" : "本月" + list.size() + "个营销节日");
    }

    /** 点了日历上的一天：切到那天的节日 */
    private void selectHolidayOf(int year, int month, int day) {
        // The date is zero-padded so it can be compared as a string with holiday.getDate(); month
        // 5 and day 1 become "05" and "01".
        String date = String.format(java.util.Locale.CHINA, "%04d-%02d-%02d", year, month, day);
        for (CalendarMonthHolidayAllBenan.Holiday holiday : holidays) {
            // A day without a holiday does nothing. A match goes through onHolidayPicked, so the
            // tab is found by the holiday's title, not its date.
            if (date.equals(holiday.getDate())) {
                onHolidayPicked(new OptionalTextHolder(holiday.getTitle()));
                return;
            }
        }
    }

    @OnClick({R.id.show_month, R.id.iv_back, R.id.category_bar, R.id.icon_calendar_right, R.id.icon_calendar_left})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.category_bar:
                // The year's list travels in the intent as a Serializable ArrayList, so every
                // ChannelBean in it has to be serializable as well.
                startActivity(new android.content.Intent(this, CalendarSelectActivity.class).putExtra("list", allHolidays));
                break;
            case R.id.show_month:
                // Each tap flips the month panel between shown and hidden.
                select_month.setVisibility(select_month.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.icon_calendar_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.icon_calendar_right:
                mCalendarView.scrollToNext();
                break;
            default:
                break;
        }
    }
}
