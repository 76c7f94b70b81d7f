/*
 * Horizontal row of category titles tied to a ViewPager. setup builds one clickable TextView per
 * title, and a click moves the pager to that title's index. setup also registers a page listener,
 * so paging highlights the matching title. setCurrentItem does the highlighting by recoloring and
 * resizing every title, so exactly one title is emphasized when the index is in range and none
 * when it is not.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;

import java.util.ArrayList;

/**
 * 羽毛页商品分类的标题栏：每个分类一个标题，点标题翻到对应页，翻页时高亮对应标题
 */
public class ViewPagerTitleFeather extends LinearLayout {

    public ArrayList<TextView> textViews = new ArrayList<>();
    public ViewPager viewPager;

    public ViewPagerTitleFeather(Context context) {
        this(context, null);
    }

    public ViewPagerTitleFeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setup(String[] titles, ViewPager viewPager, int initialPosition) {
        this.viewPager = viewPager;
        // Removing the old views and clearing the list first lets setup rebuild the row with new
        // titles.
        removeAllViews();
        textViews.clear();
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
            tv.setPadding(24, 16, 24, 16);
            final int index = i;
            tv.setOnClickListener(v -> viewPager.setCurrentItem(index));
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textViews.add(tv);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        // Highlights the starting title right away, because the page listener fires only on later
        // page changes.
        setCurrentItem(initialPosition);
    }

    public ArrayList<TextView> getTextView() {
        return textViews;
    }

    public void setCurrentItem(int index) {
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = textViews.get(i);
            tv.setTextColor(getResources().getColor(i == index ? R.color.text_first_color : R.color.text_news_tag_color));
            // The float overload takes sp: 18sp for the selected title and 16sp for the others.
            tv.setTextSize(i == index ? 18f : 16f);
        }
    }
}
