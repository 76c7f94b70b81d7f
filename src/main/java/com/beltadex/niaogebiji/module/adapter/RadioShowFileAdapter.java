/*
 * Binds shared-file rows with an icon, publisher nickname, title, publish date and size, each read
 * from a RadioShowFileBean. Tapping a row opens the file through Navigator. The date and size may
 * arrive either preformatted or as raw numbers, and convert picks the display form by checking
 * each string's contents.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;

import com.socks.library.KLog;
import com.blankj.utilcode.util.TimeUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.client.core.feature.radio.pc.FileSizeFormatter;
import app.ui.common.ImageLoader;

import java.util.List;

public class RadioShowFileAdapter extends BaseQuickAdapter<RadioShowFileBean, BaseViewHolder> {

    public RadioShowFileAdapter(List<RadioShowFileBean> data) {
        super(R.layout.radio_show_file_item, data);
    }


    @Override
    public void convert(BaseViewHolder helper, RadioShowFileBean item) {

        //显示的图标
        ImageView fileIcon = helper.getView(R.id.file_icon);
        ImageLoader.loadImage(mContext, item.getIcon(), fileIcon);

        //发布者
        TextView authorView = helper.getView(R.id.file_author);
        // A nickname longer than 8 characters is cut to its first 8 characters plus "...", so a
        // 10-character name shows 8 characters and the dots. An empty nickname leaves the view's
        // text untouched.
        if (!TextUtils.isEmpty(item.getNickname())) {
            if (item.getNickname().length() > 8) {
                authorView.setText(item.getNickname().substring(0, 8) + "...");
            } else {
                authorView.setText(item.getNickname());
            }
        }

        //文件标题
        TextView titleView = helper.getView(R.id.file_name);
        titleView.setText(item.getFile_title());
        //文件发布时间，日期字符串或者时间戳
        TextView timeView = helper.getView(R.id.file_time);
        KLog.i("tag", "此文件的时间 " + item.getShow_date());
        if (AppUtils.isNotEmpty(item.getShow_date())) {
            // A value containing "-" is shown as an already formatted date. Any other value must
            // parse as a millisecond timestamp, which is then shown as yyyy/MM/dd.
            if (item.getShow_date().contains("-")) {
                timeView.setText(item.getShow_date());
            } else {
                String time = TimeUtils.millis2String(Long.parseLong(item.getShow_date()), "yyyy/MM/dd");
                if (!TextUtils.isEmpty(time)) {
                    timeView.setText(time);
                }
            }
        }


        //文件大小
        TextView sizeView = helper.getView(R.id.file_size);
        KLog.i("tag", "此文件的大小 " + item.getFile_size());
        if (!TextUtils.isEmpty(item.getFile_size())) {
            // Any value containing "B", which includes "KB", is shown unchanged. Any other value
            // is read as a byte count, such as "2048", and formatted by FileSizeFormatter.
            if (item.getFile_size().contains("KB") || item.getFile_size().contains("B")) {
                sizeView.setText(item.getFile_size());
            } else {
                sizeView.setText(FileSizeFormatter.INSTANCE.formatSize(Long.parseLong(item.getFile_size())));
            }
        }

        helper.itemView.setOnClickListener(v -> {
            Navigator.openFile(mContext, item);
        });
    }
}
