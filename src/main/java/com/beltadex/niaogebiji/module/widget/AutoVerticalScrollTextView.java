/*
 * Text switcher that builds its own single-line, white, size-11 marquee text children and prepares
 * vertical slide animations for swapping them. The constructor calls init, which registers this
 * class as the view factory. Registering the factory makes the switcher call makeView during
 * construction, so marqueeView is set before any other method uses it. init stores a slide-in and
 * a slide-out VerticalAnimation in inTransition and outTransition. resetAnimations later clears
 * those fields, switches the marquee to MARQUEE ellipsizing, and installs the notice_in and
 * notice_out resource animations as the switcher's actual in and out animations.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.beltadex.niaogebiji.R;

public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory{
    public Context context;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }
    public Animation outAnimation;
    public Animation inAnimation;
    private void init() {
        setFactory(this);
        // Both are built with the second argument true, so each gets direction 1 in
        // applyTransformation. The first argument picks the path: the entering path shrinks its
        // offset to zero, and the leaving path grows it to the full height.
        inTransition = createAnimation(true, true);
        outTransition = createAnimation(false, true);
    }



    private VerticalAnimation createAnimation(boolean in, boolean bottom) {

        VerticalAnimation animation = new VerticalAnimation(in, bottom);
        animation.setDuration(1500);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;

    }

    @Override
    public View makeView() {
        // The switcher calls this once per child, so marqueeView ends up pointing at the most
        // recently created child rather than at every child.
        marqueeView = new MarqueeText(context);

        marqueeView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        marqueeView.setEllipsize(TextUtils.TruncateAt.END);
        marqueeView.setMarqueeRepeatLimit(-1);
        marqueeView.setSelected(true);
        marqueeView.setSingleLine(true);
        marqueeView.setMySpeed(1);
        marqueeView.setTextSize(11);
        marqueeView.setSingleLine(true);
        marqueeView.setTextColor(Color.WHITE);
        return marqueeView;
    }
    public MarqueeText marqueeView;




    public void resetAnimations() {
        inTransition = null;
        outTransition = null;

        // Only the child held in marqueeView gets the selected state and marquee ellipsizing here.
        marqueeView.setSelected(true);
        marqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        clearAnimation();
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.notice_in);
        Animation  out = AnimationUtils.loadAnimation(getContext(),R.anim.notice_out);

        this.setOutAnimation(out);
        this.setInAnimation(in);
    }
    public VerticalAnimation inTransition;
    public VerticalAnimation outTransition;

    public class VerticalAnimation extends Animation {

        public final boolean reverse;
        public final boolean upward;
        public float pivotX;
        public float pivotY;
        public Camera camera;

        public VerticalAnimation(boolean in, boolean upward) {
            this.reverse = in;

            this.upward = upward;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {

            float centerX = pivotX;
            float centerY = pivotY;
            Camera camera = this.camera;
            int direction = upward ? 1 : -1;

            final Matrix matrix = t.getMatrix();

            camera.save();
            // When entering, the offset is direction * height * (t - 1). For example, with height
            // 40 and t = 0.5 it is -20, and it reaches 0 at t = 1. When leaving, the offset is
            // direction * height * t, going from 0 at t = 0 to 40 at t = 1.
            if (reverse) {
                camera.translate(0, direction * pivotY * (interpolatedTime - 1.0f), 0);
            } else {
                camera.translate(0, direction * pivotY * interpolatedTime, 0);
            }

            camera.getMatrix(matrix);
            // The same Camera instance is reused on every frame, and the save/restore pair stops
            // its translation from piling up across frames.
            camera.restore();
            // This wraps the camera matrix so it acts around (pivotX, pivotY), which initialize
            // sets to the full width and height rather than half of each.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);

        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {

            super.initialize(width, height, parentWidth, parentHeight);

            // Animation calls initialize before any frame, so the camera and pivots are ready when
            // applyTransformation reads them; the pivots come from the animated view's size.
            camera = new Camera();
            pivotY = getHeight();
            pivotX = getWidth();
        }
    }
}
