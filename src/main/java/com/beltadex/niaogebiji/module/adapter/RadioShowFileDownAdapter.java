package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;

import d.a.m0;

import g.d.a.c.i1;
import g.d.a.c.j1;
import app.reply.net.ResponseSubscriber;
import com.app.core.base.net.client.ApiClient;
import com.app.core.base.net.model.ApiResponse;
import com.app.core.base.util.AppUtils;
import com.app.core.feature.event.FollowEvent;
import com.app.core.feature.ui.file.format.FileSizeFormatter;
import com.app.core.feature.image.ImageLoader;
import com.app.core.base.route.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import r.c.a.c_2;

public class RadioShowFileDownAdapter extends BaseQuickAdapter<RadioShowFileBean, BaseViewHolder> {


    public String message = "";


    public RadioShowFileDownAdapter(List<RadioShowFileBean> data) {
        super(R.layout.radio_show_file_item, data);

    }

    @Override
    public void convert(BaseViewHolder helper, RadioShowFileBean radioShowFileBean) {
        ImageView fileIcon = helper.getView(R.id.file_icon);
        if (!TextUtils.isEmpty(radioShowFileBean.getIcon())) {
            ImageLoader.load(mContext, radioShowFileBean.getIcon(), fileIcon);
        } else {
            AppUtils.setDefaultFileIcon(radioShowFileBean, fileIcon);
        }
        String nickName = radioShowFileBean.getNickname();
        ((TextView) helper.getView(R.id.file_author)).setText(nickName);
        String fileName = radioShowFileBean.getFile_title();
        ((TextView) helper.getView(R.id.file_name)).setText(fileName);
        TextView fileTime = helper.getView(R.id.file_time);
        g.b0.b.a.d("tag", "此文件的时间 " + radioShowFileBean.getShow_date());
        if (AppUtils.hasText(radioShowFileBean.getShow_date())) {
            // A date containing '-' is shown as is, anything else is treated as a timestamp
            if (radioShowFileBean.getShow_date().contains("-")) {
                fileTime.setText(radioShowFileBean.getShow_date());
            } else {
                String time = i1.a(Long.parseLong(radioShowFileBean.getShow_date()), "yyyy/MM/dd");
                if (!TextUtils.isEmpty(time)) {
                    fileTime.setText(time);
                }
            }

        }

        TextView fileSize = helper.getView(R.id.file_size);
        g.b0.b.a.d("tag", "此文件的大小 " + radioShowFileBean.getFile_size());
        if (!TextUtils.isEmpty(radioShowFileBean.getFile_size())) {
            // A size that already carries a unit is shown as is, a raw byte count gets formatted
            if (radioShowFileBean.getFile_size().contains("KB") || radioShowFileBean.getFile_size().contains("B")) {
                fileSize.setText(radioShowFileBean.getFile_size());
            } else {
                fileSize.setText(FileSizeFormatter.format(Long.parseLong(radioShowFileBean.getFile_size())));
            }


        }
        helper.itemView.setOnClickListener((view -> {
            Navigator.openFile(mContext, radioShowFileBean);
        }));


    }

    private void follow(BaseViewHolder holder, String fid) {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", fid);
        map.put("message", "" + message);
        String param = ApiClient.buildParams(map);
        ApiClient.getApi()
                .followUser(param)
                .subscribeOn(k.a.e1.b.c())
                .observeOn(k.a.s0.d.a.a())
                .as(g.c0.a.c_2.a(g.c0.a.r0.f.a.a((d.q.i_2) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    @m0(api = 21)
                    public void onSuccess(ApiResponse apiResponse) {
                        holder.setVisible(R.id.focus, false);
                        holder.setVisible(R.id.already_focus, true);

                        j1.b("关注成功");
                        c_2.f().c(new FollowEvent(fid, 1));
                    }
                });

    }

    private void unfollow(BaseViewHolder holder, String fid) {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", fid);
        String param = ApiClient.buildParams(map);
        ApiClient.getApi()
                .unfollowUser(param)
                .subscribeOn(k.a.e1.b.c())
                .observeOn(k.a.s0.d.a.a())
                .as(g.c0.a.c_2.a(g.c0.a.r0.f.a.a((d.q.i_2) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    @m0(api = 21)
                    public void onSuccess(ApiResponse apiResponse) {
                        holder.setVisible(R.id.focus, true);
                        holder.setVisible(R.id.already_focus, false);
                        j1.b("取消关注成功");
                        c_2.f().c(new FollowEvent(fid, 0));
                    }
                });
    }


}
