/*
 * Click handler that captures one RadioShowFileBean, its row holder and the row's views, then
 * forwards them with the clicked view to the adapter's resumeUpload. Every reference is fixed at
 * construction, so each row needs its own listener built from that row's views.
 */
package app.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.module.adapter.RadioShowFileUploadAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;

public final class FileUploadClickListener implements View.OnClickListener {
    private final RadioShowFileUploadAdapter adapter;
    private final RadioShowFileBean file;
    private final BaseViewHolder holder;
    private final LinearLayout container;
    private final ImageView imageView;
    private final LinearLayout pickLayout;
    private final LinearLayout deleteLayout;

    /**
     * Stores each argument unchanged, without any null check or copying.
     */
    public FileUploadClickListener(RadioShowFileUploadAdapter adapter, RadioShowFileBean file, BaseViewHolder holder, LinearLayout container, ImageView imageView, LinearLayout pickLayout, LinearLayout deleteLayout) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
        this.container = container;
        this.imageView = imageView;
        this.pickLayout = pickLayout;
        this.deleteLayout = deleteLayout;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed last, after the captured row state, so resumeUpload receives
        // both. The argument order must match that method's parameter list.
        this.adapter.resumeUpload(this.file, this.holder, this.container, this.imageView, this.pickLayout, this.deleteLayout, v);
    }
}
