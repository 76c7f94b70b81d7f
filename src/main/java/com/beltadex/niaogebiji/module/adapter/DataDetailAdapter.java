/*
 * Renders each string as HTML-formatted text in a single text view.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import androidx.annotation.Nullable;

import java.util.List;

public class DataDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DataDetailAdapter(@Nullable List<String> data) {
        super(R.layout.data_detail_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {

        // From API 24 the two-argument form with compact mode is used; older devices fall back to
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) helper.getView(R.id.text)).setText(Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) helper.getView(R.id.text)).setText(Html.fromHtml(item));
        }
    }
}
