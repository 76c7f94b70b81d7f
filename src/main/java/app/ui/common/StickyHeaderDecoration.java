/*
 * Draws a pinned date header over a RecyclerView of bulletin items laid out by a
 * LinearLayoutManager. On each onDrawOver it takes the first visible position and inflates a
 * header. It fills the header with that item's created_at, formatted as month/day and as a Chinese
 * weekday, then measures and lays it out at the top-left padding corner and draws it. When the
 * next item has a different created_at and the first row's bottom edge has moved above the header
 * height, the canvas is shifted up so the next group pushes the header out. The items list must
 * use the same positions as the adapter.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FlashBulltinBean;

import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

/**
 * 快报 【StickyHead】
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public LayoutInflater inflater;
    public Context context;

    /**
     * The constructor overwrites this with 50 dp in pixels, e.g. 150 px at density 3.0. It is both
     * the push-up threshold and the exact height given to a header whose layout height is fixed.
     */
    public int titleHeight = 50; //标题栏高度 默认50px
    public int titleOffset = 20;
    public List<FlashBulltinBean.BuilltinBean> items;
    /**
     * Static, so every instance shares it; onDrawOver writes the first visible item's created_at
     * here whenever it changes.
     */
    public static String currentDate = "0";

    public static void setCurrentDate(String currentDate) {
        StickyHeaderDecoration.currentDate = currentDate;
    }

    public StickyHeaderDecoration(Context context, List<FlashBulltinBean.BuilltinBean> items) {
        this.context = context;
        // Only the reference is stored, so later changes to the same list are seen on the next
        // draw.
        this.items = items;
        this.titleHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources()
                .getDisplayMetrics()));

        inflater = LayoutInflater.from(this.context);
    }


    /**
     * 先于ItemView绘制，绘制内容可能被ItemView覆盖
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * 后于ItemView绘制，绘制内容会覆盖ItemView
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 获取第一个可见Item的位置
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        // The cast requires a LinearLayoutManager; NO_POSITION, as with an empty list, means
        // nothing is drawn.
        int firstPosition = manager.findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }

        //获取组名，用来判断是否绘制
        String currentDate = items.get(firstPosition).getCreated_at();

        boolean isDrawOffset = false;

        View firstView = parent.findViewHolderForLayoutPosition(firstPosition).itemView;
        //获取下一个组建名
        int nextPosition = firstPosition + 1;
        if (nextPosition < items.size()) {
            String nextDate = items.get(nextPosition).getCreated_at();
            // A header is pushed only at a group boundary, that is when the next item's created_at
            // string differs from the first one's.
            if (currentDate != null && !currentDate.equals(nextDate)) {
                Log.e("ZHG-TEST", "!!!!!!!!!!!!!child.Height() = " + firstView.getHeight() + " , child.top = " + firstView.getTop() + " , mTitleHight = " + titleHeight);
                // Example: a 120 px row with top -90 has its bottom at 30. With titleHeight 150
                // that is under the threshold, so the canvas moves by 30 - 150 = -120 and the
                // header's bottom lines up with the row's bottom edge.
                if (firstView.getHeight() + firstView.getTop() < titleHeight) {
                    c.save();//保存画布当前的状态
                    c.translate(0, firstView.getHeight() + firstView.getTop() - titleHeight);
                    isDrawOffset = true;
                }
            }
        }


        // The header view is inflated anew on every draw pass rather than kept between frames.
        View header = inflater.inflate(R.layout.detail_title, parent, false);
        TextView headerTextView = (TextView) header.findViewById(R.id.header_textview);
        TextView headerWeekendTextView = (TextView) header.findViewById(R.id.header_textview_weekend);
        // created_at must parse as a long count of seconds, which is multiplied by 1000 to get
        // milliseconds for formatting; a non-numeric value throws NumberFormatException here.
        headerTextView.setText(TimeUtils.millis2String(Long.parseLong(items.get(firstPosition).getCreated_at()) * 1000, "MM月dd日"));
        headerWeekendTextView.setText(TimeUtils.getChineseWeek(TimeUtils.millis2String(Long.parseLong(items.get(firstPosition).getCreated_at()) * 1000, "yyyy-MM-dd HH:mm:ss")));

        //初始化headerView的布局
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) header.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(layoutParams);
        }
        header.setLayoutParams(layoutParams);

        int widthSpec;
        int heightSpec;

        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.EXACTLY);
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width,
                    View.MeasureSpec.EXACTLY);
        }

        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(),
                    View.MeasureSpec.EXACTLY);
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(),
                    View.MeasureSpec.AT_MOST);
        } else {
            // An explicit pixel height in the layout is ignored; the header is measured at exactly
            // titleHeight.
            heightSpec = View.MeasureSpec.makeMeasureSpec(titleHeight,
                    View.MeasureSpec.EXACTLY);
        }


        // Measuring has to come before layout and draw, because layout uses the measured width and
        // height.
        header.measure(widthSpec, heightSpec);

        //绘制在RecyclerView的左上角
        header.layout(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getPaddingLeft() + header.getMeasuredWidth(),
                parent.getPaddingTop() + header.getMeasuredHeight());

        header.draw(c);


        if (isDrawOffset) {
            // This restore pairs only with the save made in the push-up branch, so the canvas
            // state is back to what it was before this pass for later drawing.
            c.restore();//恢复画布到之前保存的状态
        }


        // The local date shadows the static field, so this.currentDate here means the static one.
        if (!TextUtils.equals(currentDate, this.currentDate)) {
            this.currentDate = currentDate;
        }

    }

    /**
     * The default offsets are empty, so no space is reserved and the header is drawn over the
     * items.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }
}
