/*
 * Draws a red square with a line of text under it and lets the user drag the view by moving it
 * within a RelativeLayout parent. Each move event shifts the view's margins by how far the finger
 * moved since the previous event.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MyRadioVideoSmallView extends View {

    public Context context;

    public static final String WELCOME_TEXT = "Welcome to Mr Doe's blog";//欢迎文字
    public float density = getResources().getDisplayMetrics().density;
    public int lastX;

    public int lastY;


    /**
     * Returned from onTouchEvent; with true the view keeps receiving MOVE events after DOWN, which
     * dragging needs.
     */
    public boolean touchConsumed=true;

    public Paint paint;

    public MyRadioVideoSmallView(Context context) {
        super(context);
    }

    public MyRadioVideoSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is made on every draw; the text reuses it, changing only the color.
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new Rect(10, 10, 100, 100), paint);
        paint.setColor(Color.BLUE);
        // The text baseline at y=110 sits 10 pixels below the square's bottom edge at 100.
        canvas.drawText(WELCOME_TEXT, 10, 110, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        /*Indicates whether this View processed this touch event.
        True if this view handled the event.*/



        switch (event.getAction()) {
            case  MotionEvent.ACTION_DOWN:
                // Screen coordinates are used because view-local coordinates would shift as the
                // view itself moves.
                lastX = (int) event.getRawX();
                lastY = (int)event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();

                int xDistance = eventX - lastX;
                int yDistance = eventY - lastY;
                // The cast requires the parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                // Example: DOWN at raw x 200 and MOVE to 215 add 15 to leftMargin.
                layoutParams.leftMargin += xDistance;
                layoutParams.topMargin += yDistance;
                setLayoutParams(layoutParams);
                requestLayout();
                // Deltas are taken from the previous event, not from DOWN, so margins are not
                // over-shifted.
                lastX = eventX;
                lastY = eventY;
                break;
        }

        return touchConsumed;
    }

}
