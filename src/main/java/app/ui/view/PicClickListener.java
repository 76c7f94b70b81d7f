/*
 * Click handler that captures one PicBean, its position and the views showing it, then passes them
 * with the clicked view to PicPresenter.onPicClick. Because every value is fixed at construction,
 * showing a different picture requires a new listener instance.
 */
package app.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.beltadex.niaogebiji.module.bean.PicBean;

public final class PicClickListener implements View.OnClickListener {
    private final PicPresenter presenter;
    private final PicBean pic;
    /**
     * Position is captured once and never re-read on click, so it reflects the index given when
     * the listener was built.
     */
    private final int position;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final ViewGroup container;
    private final ImageView imageView;
    private final PhotoView photoView;
    private final SubsamplingScaleImageView scaleView;

    public PicClickListener(PicPresenter presenter, PicBean pic, int position, ProgressBar progressBar, TextView titleView, ViewGroup container, ImageView imageView, PhotoView photoView, SubsamplingScaleImageView scaleView) {
        this.presenter = presenter;
        this.pic = pic;
        this.position = position;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.container = container;
        this.imageView = imageView;
        this.photoView = photoView;
        this.scaleView = scaleView;
    }

    @Override
    public final void onClick(View v) {
        // The captured state goes first and the clicked view last, in the order onPicClick
        // declares its parameters.
        this.presenter.onPicClick(this.pic, this.position, this.progressBar, this.titleView, this.container, this.imageView, this.photoView, this.scaleView, v);
    }
}
