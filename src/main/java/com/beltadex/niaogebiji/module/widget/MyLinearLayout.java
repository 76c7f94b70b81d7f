/*
 * A horizontal LinearLayout that a caller binds to a ViewPager and a titles array through setup.
 * setup builds a DynamicLine with RelativeLayout params aligned to the parent bottom, inflates a
 * layout and adds it as this view's child, and keeps the inner LinearLayout with id ll as
 * container. It also registers a PageChangeListener on the pager. The constructors only store the
 * context and set the orientation, so viewPager, titles, container and dynamicLine stay null until
 * setup runs.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;

public class MyLinearLayout extends LinearLayout {
    public ViewPager viewPager;
    public String[] titles;
    public LinearLayout container;
    public View contentView;
    public DynamicLine dynamicLine;
    public  Context context;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initOrientation();
    }

    /**
     * 设置方向
     */
    private void initOrientation() {
        setOrientation(HORIZONTAL);
    }


    private void initIndicator() {
        RelativeLayout.LayoutParams relativeLayoutParams_scroll = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dynamicLine = new DynamicLine(getContext());
        relativeLayoutParams_scroll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        dynamicLine.setLayoutParams(relativeLayoutParams_scroll);
    }


    public void setCurrentItem(int i){

    }

    public void setup(final String[] titles, ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.titles = titles;

        initIndicator();
        // Inflating with a null root gives the inflated view no layout params from its XML root.
        // addView then assigns it default LinearLayout params.
        contentView = LayoutInflater.from(context).inflate(R.layout.tesstttsts, null);
        container = (LinearLayout) contentView.findViewById(R.id.ll);
        addView(contentView);
        setCurrentItem(position);
        pageListener = new PageChangeListener();
        // Calling setup again inflates and adds a second content view and registers a second
        // listener on the pager.
        this.viewPager.addOnPageChangeListener(pageListener);
        // LAYER_TYPE_SOFTWARE makes this view and its children render through a software layer
        // instead of hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//使用软件绘制层
    }



    public PageChangeListener pageListener;
    public  class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
