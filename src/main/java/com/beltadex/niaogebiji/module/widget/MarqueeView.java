/*
 * Scrolls a list of texts as a marquee, with one TextHorizontalView child per text, shown one at a
 * time by this ViewFlipper. setData builds the children, loads the in and out animations and
 * starts scrolling child 0. When a child finishes scrolling, its ScrollFinishListener stores the
 * next index in the shared currentIndex and posts showNext after flipInterval. The end of the
 * in-animation then calls switchItem, which hides the previous child and starts the one at
 * currentIndex.
 */
package com.beltadex.niaogebiji.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.beltadex.niaogebiji.R;

import androidx.appcompat.widget.TintTypedArray;

import com.socks.library.KLog;

import java.util.List;

public class MarqueeView extends ViewFlipper{

	//item内容的宽度
	public int itemWidth = 500;
	//item内容的高度
	public int itemHeight = 70;
	//item内容的字体大小
	public int textSize = 40;
	//速度
	public int speedTime = 200;

	//文字间隔
	public int flipInterval = 5000;

	/**
	 * Index of the child to show next, wrapping to 0 after the last one; written by
	 * ScrollFinishListener and read when the in-animation ends and by stopCurrent.
	 */
	public int currentIndex;

	/**
	 * Delays each flip; stopAll clears it so callbacks from an earlier data set cannot flip newly
	 * built children.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	public MarqueeView(Context context) {
		this(context,null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setTextWith(int w) {
		itemWidth = w;
	}

	/**
	 * 设置数据内容和文字颜色，并启动跑马灯
	 */
	public void setData(List<String> texts, List<Integer> colors) {
		// Nothing is built unless both lists are non-empty.
		if (texts != null && texts.size() != 0){
			if (colors != null && colors.size() != 0) {
				buildViews(texts, colors);
				// Uses the size after buildViews, which may have doubled a single-item list: one
				// title becomes [a, a], so size is 2.
				setupAnimations(texts.size());
				switchItem(0, texts.size());
			}
		}
	}

	/**
	 * 构建控件滚动
	 * @param titles 内容
	 * @param textColors 字颜色
	 */
	private void buildViews(List<String> titles, List<Integer> textColors) {
		KLog.i("tag", "哦哦哦");
		// A single text is duplicated so that there are two children to flip between; this changes
		// the caller's list.
		if (titles.size() == 1) {
			titles.addAll(titles);
		}
		stopAll();
		removeAllViews();
		for (int index = 0; index < titles.size(); index++) {
			TextHorizontalView textHorizontalView = new TextHorizontalView(this.getContext());
			// 设置宽高
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
			textHorizontalView.setTextSpeedTime(speedTime);
			textHorizontalView.setTextSize(textSize);
			textHorizontalView.setData(titles.get(index));
			// Colors are resource ids. One color applies to every child; otherwise colors go by
			// index, and children past the end of the list keep their default color.
			if (textColors.size() == 1) {
				textHorizontalView.setTextColor(getResources().getColor(textColors.get(0)));
			} else if (textColors.size() > index) {
				textHorizontalView.setTextColor(getResources().getColor(textColors.get(index)));
			}

			textHorizontalView.setOnTextScrollFinishListener(new ScrollFinishListener(titles, index));
			textHorizontalView.setLayoutParams(layoutParams);
			this.addView(textHorizontalView);
		}
	}
	private void setupAnimations(final int size) {
		setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.notice_in));
		setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.notice_out));
		this.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs after each flip-in, so the newly shown child starts scrolling only once it
				// is in place.
				MarqueeView.this.switchItem(currentIndex, size);
			}
		});
	}
	/**
	 * 文字切换，上一个控件停止滚动与隐藏，下一个控件开始显示与启动动画
	 * @param index
	 * @param outIndex
	 */
	private void switchItem(int index, int outIndex) {
		stopFlipping();
		final TextHorizontalView textHorizontalViewUp;
		// The previous child wraps around: with 3 items and index 0, child 2 is stopped and
		// hidden.
		textHorizontalViewUp = (TextHorizontalView) getChildAt(index == 0 ? outIndex - 1 : index - 1);
		textHorizontalViewUp.stopAndHide();

		final TextHorizontalView textHorizontalViewDown;
		textHorizontalViewDown = (TextHorizontalView)this.getChildAt(index);
		textHorizontalViewDown.startScroll();
	}
	private void stopCurrent() {
		stopFlipping();

		TextHorizontalView view = (TextHorizontalView) MarqueeView.this.getChildAt(currentIndex);
		if (view != null) {
			view.stopScroll();
		}
	}

	private void stopAll() {
		stopCurrent();
		if (handler != null) {
			// A null token removes every pending flip runnable.
			handler.removeCallbacksAndMessages(null);
		}
	}

	private class ScrollFinishListener implements TextHorizontalView.OnScrollFinishListener {
		private List titles;
		private int index;
		ScrollFinishListener(List titles, int index) {
			this.index = index;
			this.titles = titles;
		}
		@Override
		public void onTextScrollFinish() {
			// Wraps past the last child: index 2 of 3 gives 3, which equals the size, so it
			// becomes 0.
			int ind = index + 1;
			if (ind == titles.size()) {
				ind = 0;
			}
			currentIndex = ind;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Skips the flip if flipping is already running.
					if (MarqueeView.this.isFlipping()) {
						return;
					}
					// The listener of child 0 restarts flipping before stepping to the next child.
					if (ScrollFinishListener.this.index == 0) {
						MarqueeView.this.stopFlipping();
						MarqueeView.this.startFlipping();
					}
					MarqueeView.this.showNext();
				}
			}, flipInterval);

		}
	}

	@SuppressLint("RestrictedApi")
	private void readAttributes(AttributeSet attributeSet) {
		final TintTypedArray attr = TintTypedArray.obtainStyledAttributes(getContext(), attributeSet,R.styleable.MarqueeView);
		speedTime = attr.getInt(R.styleable.MarqueeView_marqueeSpeedTime,speedTime);
		// Dimensions are read in pixels and truncated to int; each field's initial value is its
		// default when the attribute is absent.
		textSize = (int)attr.getDimension(R.styleable.MarqueeView_marqueeTextSize, (float) textSize);
		itemWidth = (int)attr.getDimension(R.styleable.MarqueeView_marqueeItemWidth, (float) itemWidth);
		itemHeight = (int)attr.getDimension(R.styleable.MarqueeView_marqueeItemHeight, (float) itemHeight);
		flipInterval = attr.getInt(R.styleable.MarqueeView_marqueeFlipInterval, flipInterval);
		attr.recycle();
	}
}
