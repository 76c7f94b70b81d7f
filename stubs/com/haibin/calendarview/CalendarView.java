// Replacement for com.haibin:calendarview (not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A month grid (a row of weekday names, six rows of seven days) that reports the day the user picks. */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] cells = new TextView[42];
    private final Calendar[] days = new Calendar[42];
    private final Calendar today;
    private Calendar selected;
    private int shownYear, shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (row < 0) {
                    cell.setText(WEEK[col]);
                } else {
                    final int index = row * 7 + col;
                    cells[index] = cell;
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select(days[index], true);
                        }
                    });
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        showMonth(today.getYear(), today.getMonth());
    }

    /**
     * Months change only through the scroll methods or by clicking a grey day of a neighbouring
     * month; the library's view pages between months by swiping, which this grid cannot do, and
     * this stub never calls onCalendarOutOfRange because it keeps no date range.
     */
    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            days[i] = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        paint();
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void paint() {
        for (int i = 0; i < 42; i++) {
            Calendar day = days[i];
            TextView cell = cells[i];
            cell.setText(String.valueOf(day.getDay()));
            boolean inMonth = day.getMonth() == shownMonth;
            boolean isSelected = day.equals(selected);
            cell.setSelected(isSelected);
            cell.setTextColor(isSelected ? Color.WHITE : !inMonth ? Color.LTGRAY : day.equals(today) ? 0xFFFFB300 : Color.DKGRAY);
            cell.setBackgroundColor(isSelected ? 0xFFFFB300 : Color.TRANSPARENT);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            paint();
        }
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
        if (listener != null) listener.onCalendarSelect(selected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    /** Shows the next month and selects its first day. */
    public void scrollToNext() {
        select(shownMonth == 12 ? new Calendar(shownYear + 1, 1, 1) : new Calendar(shownYear, shownMonth + 1, 1), false);
    }

    /** Shows the previous month and selects its first day. */
    public void scrollToPre() {
        select(shownMonth == 1 ? new Calendar(shownYear - 1, 12, 1) : new Calendar(shownYear, shownMonth - 1, 1), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(new Calendar(year, month, day), false);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }
}
