/*
 * Moves a line indicator under a row of equal-width tab titles as a ViewPager changes page. The
 * constructor divides the screen width evenly among the titles and centres an indicator, as wide
 * as the first title's text, in each slot. onPageSelected then marks the selected title and sets
 * the line's range from the pager's current item slot to the end of the selected title's slot.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.module.widget.DynamicLine;
import com.beltadex.niaogebiji.module.widget.ViewPagerTitleFeather;

import com.socks.library.KLog;

import java.util.ArrayList;

public class TabIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public ViewPagerTitleFeather titleFeather;
    public DynamicLine dynamicLine;
    public ViewPager viewPager;
    public int pageCount;
    public int currentPosition;
    public int screenWidth;
    public int itemWidth;
    public int indicatorOffset;
    public int titleTextWidth;
    public ArrayList<TextView> titleViews;

    public TabIndicatorPageListener(Context context, ViewPager viewPager, DynamicLine dynamicLine, ViewPagerTitleFeather titleFeather) {
        this.viewPager = viewPager;
        this.titleFeather = titleFeather;
        this.dynamicLine = dynamicLine;

        titleViews = titleFeather.getTextView();
        pageCount = titleViews.size();
        // The context must be an Activity, or this cast throws.
        screenWidth = getScreenWidth((Activity) context);
        // Only the first title is measured, so every tab's indicator takes its width. The title
        // list must not be empty, or get(0) throws.
        titleTextWidth = (int) measureTextWidth(titleViews.get(0));


        // Example: a 1080 px screen with 4 tabs gives itemWidth 270. A 90 px title then gives
        // indicatorOffset 90 and a first range of 90 to 180.
        itemWidth = screenWidth / pageCount;
        //计算指示条的偏移量
        indicatorOffset = (itemWidth - titleTextWidth) / 2;

        // currentPosition is still 0 here, so both ends fall in the first slot.
        int startPosition = currentPosition * itemWidth + indicatorOffset;
        int endPosition = 0 * itemWidth + indicatorOffset + titleTextWidth;
        dynamicLine.setRange(startPosition, endPosition);
    }

    public int getScreenWidth(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        return width;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        KLog.d("tag", "onPageSelected");
        // The pager's current item, read after selection, becomes the slot where the line starts.
        currentPosition = viewPager.getCurrentItem();
        titleFeather.setCurrentItem(position);
        // With the example numbers, selecting page 2 gives a range of 630 to 720.
        dynamicLine.setRange(currentPosition * itemWidth + indicatorOffset,
                position * itemWidth + indicatorOffset + titleTextWidth);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public float measureTextWidth(TextView mTextView) {
        CharSequence text = mTextView.getText();
        Paint paint = mTextView.getPaint();
        return paint.measureText(text.toString());
    }

}
