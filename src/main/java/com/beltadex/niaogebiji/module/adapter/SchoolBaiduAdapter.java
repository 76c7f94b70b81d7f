/*
 * Binds a list of school entries into rows from a single layout, each row showing an icon and a
 * title.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import app.ui.common.ImageLoader;

import java.util.List;

public class SchoolBaiduAdapter extends BaseQuickAdapter<SchoolBean.SchoolBaiDu, BaseViewHolder> {
    public SchoolBaiduAdapter(@NonNull List<SchoolBean.SchoolBaiDu> list) {
        super(R.layout.school_baidu_item, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SchoolBean.SchoolBaiDu schoolBaiDu) {
        // The icon loads only when its URL is non-empty, while the title is set on every bind.
        if (!TextUtils.isEmpty(schoolBaiDu.getIcon())) {
            ImageLoader.loadImage(this.mContext, schoolBaiDu.getIcon(), (ImageView) baseViewHolder.getView(R.id.baidu_icon));
        }
        baseViewHolder.setText(R.id.baidu_name, schoolBaiDu.getTitle());
    }
}
