package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自定义ScrollView。结合  GestureDetector 和 拦截事件 处理竖直、水平滑动冲突
 */
public class CustomScrollView extends ScrollView {
    // 手势探测器
    public GestureDetector gestureDetector;
    // 滑动监听器
    public View.OnTouchListener touchListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 手势探测器，参数为手势监听器
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        //滚动时不显示渐隐边缘
        setFadingEdgeLength(0);
    }

    // 重写onInterceptTouchEvent()
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    // 拖动手势监听类，只重写 onScroll()
    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 当用户手指在屏幕上拖动时触发（Interaction）。1个down事件， 2个move事件。
         *
         * @param e1
         *            第一个ACTION_DOWN MotionEvent
         * @param e2
         *            最后一个ACTION_MOVE MotionEvent
         * @param distanceX
         *            拖动距离X
         * @param distanceY
         *            拖动距离Y
         * @return true if the event is consumed, false if the event should
         *         continue to be propagated.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            //判断是否竖直滑动。 distanceY > distanceX 代表 distanceY越大 越倾向于竖直滑动。
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
