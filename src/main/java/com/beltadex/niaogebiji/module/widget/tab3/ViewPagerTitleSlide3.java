/*
 * Builds a horizontal tab bar tied to a ViewPager; nothing is created until setup runs. setup
 * creates the line view and then a RelativeLayout that holds the line under a row of tabs: text
 * tabs for each title except the last, which shows an icon. It then offsets the line from the
 * selected title's text width, styles the selection and registers a TabPageChangeListener that
 * receives the pager, the line and this view. Tapping a tab restyles the row, switches the pager
 * and notifies an optional OnTextViewClickListener. The page listener is removed on detach.
 */
package com.beltadex.niaogebiji.module.widget.tab3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;

import app.ui.common.widget.tab.pager.TabPageChangeListener;

import java.util.ArrayList;

public class ViewPagerTitleSlide3 extends LinearLayout{

    /**
     * Tab views in title order; a view's list index equals its tag, which the click handler and
     * setCurrentItem compare against.
     */
    public ArrayList<View> views = new ArrayList<>();
    public LinearLayout container;
    public DynamicLineNoRadiu3 line;
    public Typeface typeface;
    public ViewPager viewPager;
    public TabPageChangeListener pageChangeListener;
    /**
     * Set only in setup and read only by updateLinePosition; clicks and page changes do not update
     * it.
     */
    public int selectedIndex;
    public String[] titles;
    public OnTextViewClickListener listener;


    public ViewPagerTitleSlide3(Context context) {
        this(context, null);
    }

    public ViewPagerTitleSlide3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerTitleSlide3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDefaults();

    }

    private void initDefaults(){

    }


    /**
     * 建立容器
     *
     */
    private void buildTabs(String[] metaTitles) {

        // The line is added before the tab row, so the row is drawn on top of it inside the frame.
        RelativeLayout tabFrame = new RelativeLayout(getContext());
        tabFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tabFrame.addView(line);

        container = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.setLayoutParams(layoutParams);//在下面设置相对与父级底部靠左  LinearLayout的gravity属性

        container.setOrientation(HORIZONTAL);//横向排列
        container.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // One params object is shared by every tab, so each is 50dp wide; five titles give a 250dp
        // row.
        LayoutParams textViewLayoutParams = new LayoutParams(
                SizeUtils.dp2px(50f), LayoutParams.WRAP_CONTENT);


        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Bold.otf");
        for (int i = 0; i < metaTitles.length; i++) {
            // The last title's text is never shown, and its slot becomes an icon. With one title,
            // the only tab is an image. An empty array adds no tabs, and updateLinePosition's
            // views.get then throws.
            if (i == metaTitles.length - 1){
                ImageView view = new ImageView(getContext());
                view.setImageResource(R.mipmap.icon_first_hot_default);
                view.setLayoutParams(textViewLayoutParams);
                // This tag is the index read back by tabClickListener and passed to the pager.
                view.setTag(i);
                view.setOnClickListener(tabClickListener);
                container.addView(view);
                views.add(view);
            }else {
                TextView newsView = new TextView(getContext());
                newsView.setText(metaTitles[i]);
                newsView.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                newsView.setTextSize(16f);
                newsView.setId(i);
                newsView.setLayoutParams(textViewLayoutParams);
                newsView.setOnClickListener(tabClickListener);
                newsView.setTag(i);
                views.add(newsView);
                container.addView(newsView);
            }

        }

        tabFrame.addView(container);
        addView(tabFrame);

    }

    /**
     * 初始化滑动线条
     */
    private void initLine() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        line = new DynamicLineNoRadiu3(getContext());
        line.setLayoutParams(layoutParams);
    }

    /**
     * 赋值
     *
     * @param metaTitles
     * @param viewPager
     * @param initialPosition
     */
    public void setup(String[] metaTitles, ViewPager viewPager, int initialPosition) {
        this.titles = metaTitles;
        this.viewPager = viewPager;
        this.selectedIndex = initialPosition;

        // Order matters: buildTabs adds the line, so initLine must run first, and
        // updateLinePosition needs both the line's layout params and a filled views list. Calling
        // setup again appends more tabs to views and adds another frame.
        initLine();
        buildTabs(metaTitles);
        updateLinePosition();
        setCurrentItem(initialPosition);
        pageChangeListener = new TabPageChangeListener(getContext(),viewPager, line, this,initialPosition);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Renders the whole bar and its children in a software layer instead of with hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);//LinearLayout的api 不使用GPU加速
    }

    /**
     * Returns the live list itself, so callers see and can alter the same views the bar restyles.
     */
    public ArrayList<View> getTextView() {
        return views;
    }

    /**
     * 更新线条的位置
     */
    private void updateLinePosition() {
//        取出当前选中的 TextView
        View firstView = views.get(selectedIndex);
        // An image tab counts as zero width. setup calls this before setCurrentItem, so the title
        // is measured at its 16sp size.
        float firstWidth = firstView instanceof TextView ? measureTextWidth((TextView) firstView) : 0f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)(line.getLayoutParams());
        // dp2px returns an int, so the halving is integer division. At density 3: 132/2 = 66; a
        // 120px title adds 20; the top margin becomes 86px.
        layoutParams.setMargins(0, (int) (SizeUtils.dp2px(44f) / 2 + (firstWidth / 6f)), 0, 0);
        line.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // viewPager is null only if setup never ran. Re-attaching does not register the listener
        // again.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }
    /**
     * 更新选中效果,改变标题文字的颜色、大小和字体
     * index 选中的位置
     */
    public void setCurrentItem(int index) {
        // Selected text tabs get 18sp, the DIN font and the first color; the others get 16sp and
        // the default typeface. An out-of-range index leaves every tab unselected. Image tabs are
        // not restyled; selecting one only writes a log entry.
        for (int i = 0; i < views.size(); i++) {
            if (i == index) {//第几个View
                //对于第i个indexView是TextView  设置改变index的文字颜色和字体
                if (views.get(i) instanceof TextView) {
                    TextView tv = (TextView) views.get(i);
                    tv.setTextColor(getResources().getColor(R.color.text_first_color));
                    tv.setTextSize(18f);
                    tv.setTypeface(typeface);
                }
                if (views.get(i) instanceof ImageView) {
                    ImageView tv = (ImageView) views.get(i);
                    com.socks.library.KLog.d("tag",new Object[]{"图片选总"});
                }
            } else {
                if (views.get(i) instanceof TextView) {
                    TextView tv = (TextView) views.get(i);
                    tv.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                    tv.setTextSize(16f);
                    tv.setTypeface(null);
                }
                if (views.get(i) instanceof ImageView) {
                    ImageView tv = (ImageView) views.get(i);
                }
            }

        }

    }

    /**
     * 标签栏整体点击事件
     */
    public OnClickListener tabClickListener = new OnClickListener() {
        // Unlike setCurrentItem, this sets the tapped text tab's typeface to null and does not
        // reset typefaces on other tabs. Unselected image tabs get the default icon back and a
        // WRAP_CONTENT height.
        @Override
        public void onClick(View v) {
            for (int i = 0; i < views.size(); i++) {
                if (i == (int)v.getTag()) {
                    if (views.get(i) instanceof TextView) {
                        TextView tv = (TextView) views.get(i);
                        tv.setTextColor(getResources().getColor(R.color.text_first_color));
                        tv.setTextSize(18f);
                        tv.setTypeface(null);
                    }
                    if (views.get(i) instanceof ImageView) {
                        ImageView tv = (ImageView) views.get(i);
                    }


                } else {

                    if (views.get(i) instanceof TextView) {
                        TextView tv = (TextView) views.get(i);
                        tv.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                        tv.setTextSize(16f);
                    }
                    if (views.get(i) instanceof ImageView) {
                        ImageView tv = (ImageView) views.get(i);
                        LayoutParams layoutParams = (LayoutParams) tv.getLayoutParams();
                        layoutParams.height = LayoutParams.WRAP_CONTENT;
                        tv.setImageResource(R.mipmap.icon_first_hot_default);
                        tv.setLayoutParams(layoutParams);
                    }


                }
            }
            // ViewPager notifies registered page listeners when the page changes, so the
            // TabPageChangeListener also sees this switch.
            viewPager.setCurrentItem((int) v.getTag());//点击一个和viewpage的页面绑定一下
            if (listener != null) {
                // An image tab passes null as the TextView; the int is always the tab index.
                listener.onTabClick(v instanceof TextView ? (TextView) v : null, (int) v.getTag());
            }
        }
    };

    public void setOnTextViewClickListener(OnTextViewClickListener listener) {
        this.listener = listener;
    }

    public float measureTextWidth(TextView textView) {
        //画笔
        TextPaint paint = textView.getPaint();
        // The width is in pixels at the paint's current text size, so the result changes when
        // setCurrentItem switches between 16sp and 18sp.
        return paint.measureText(textView.getText().toString());
    }

    public interface OnTextViewClickListener {
        void onTabClick(TextView textView, int i);
    }
}
