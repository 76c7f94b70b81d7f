// Replacement for com.bm.library:PhotoView (not served): only the members this app calls.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that, once enabled, zooms with two fingers (up to a maximum scale) and pans while zoomed. */
public class PhotoView extends AppCompatImageView {

    private boolean zoomEnabled;
    private float maxScale = 2.5f;
    private float scale = 1f;
    private float lastX, lastY;
    private boolean gesture;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Lets the user zoom and pan the picture. */
    public void enable() {
        zoomEnabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
        if (scale > this.maxScale) setScale(this.maxScale, getWidth() / 2f, getHeight() / 2f);
    }

    /** Back to the fitted size, centred. */
    public void reset() {
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }

    /**
     * Zooming here scales and shifts the whole view through its scale and translation properties,
     * so a zoomed view draws beyond its own bounds; the library instead moves the picture with the
     * image matrix inside the view, and it also zooms on double tap, which this stub does not
     * handle.
     */
    private void setScale(float s, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(maxScale, s));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0f);
            setTranslationY(0f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gesture = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                gesture = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                    float limitX = (scale - 1f) * getWidth() / 2f, limitY = (scale - 1f) * getHeight() / 2f;
                    setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + dx)));
                    setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + dy)));
                    if (Math.abs(dx) + Math.abs(dy) > 2) gesture = true;
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        if (gesture) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) gesture = false;
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }
}
