/*
 * Custom view that paints a white background with a red circle of radius 100 at (x, y) and moves
 * that circle to the finger. onTouchEvent writes the touch point into the x and y fields and
 * requests a redraw, and onDraw reads those fields on the next pass. The context from the
 * constructor is used to look up the screen size for the redraw check.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

//绘制一个红色  的小球.
//        1,继承
//        2,覆写onDraw()
//        3,移动小球,需要进行触屏事件处理
//        4,面对用户触屏滑动事件,咱们只需要小球,跟着人家移动
//        5,当手指滑动时,获取他的位置x,y坐标,覆写onTouchEvent()
public class BallView extends View {
    public Context context;

    public Paint paint;
    //这个是我们操作的圆的x坐标
    public int x = 18;
    public int y = 18;
    //确定这个圆的半径
    public int radius = 100;

    public BallView(Context context) {
        super(context);
        this.context = context;
    }

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//		底色恒定不变,设置为"白色"
        canvas.drawColor(Color.WHITE);

//		定义一个画笔,用来画园
        paint = new Paint();
//		设置画笔为"红色"
        paint.setColor(Color.RED);
//		设置抗锯齿
        paint.setAntiAlias(true);
//		画一个园:x坐标-园心x坐标,园心y坐标-y坐标,radius-半径,paint-画笔
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No case ends with break. ACTION_DOWN therefore falls through into the MOVE and UP
        // branches and prints three lines, and MOVE also runs the UP branch. Actions other than
        // these three leave x and y unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                System.out.println("按下时：  x坐标：" + event.getRawX() + "     y坐标："
                        + event.getRawY());
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                y = (int) event.getY();
                System.out.println("移动时：  x坐标：" + event.getRawX() + "     y坐标："
                        + event.getRawY());
            case MotionEvent.ACTION_UP:
                x = (int) event.getX();
                y = (int) event.getY();
                System.out.println("抬起时：  x坐标：" + event.getRawX() + "     y坐标："
                        + event.getRawY());
        }
        // 获取手机屏幕数据
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The limits compare the view-relative getX/getY against the whole display size with an
        // 18-pixel margin. For example, on a display 1080 wide, x must lie in 18..1062.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // 重新绘制一个圆,效果是：圆跟着手指移动
        if (x >= 18 && y >= 18 && x <= width - 18 && y <= height - 18) {
            // x and y are already stored even when outside this range; only the redraw is skipped,
            // so the next draw from any other cause shows the new spot.
            postInvalidate();
        }
        // Returning true for every action keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
}
