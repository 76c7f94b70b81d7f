/*
 * Binds an icon and a name for each entry from my_coo_item. It also carries a helper that compares
 * the user's latest course purchase time with a locally stored time.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MyBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.util.List;

public class MyCooItemAdapter extends BaseQuickAdapter<MyBean, BaseViewHolder> {
    public MyCooItemAdapter(List<MyBean> myBeanList) {
        super(R.layout.my_coo_item, myBeanList);
    }

    /**
     * Binding sets only the icon and the name; no click handling happens here.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, MyBean myBean) {
        baseViewHolder.setImageResource(R.id.pic, myBean.getResId());
        baseViewHolder.setText(R.id.name, myBean.getName());
    }

    /**
     * Returns true only when last_buy_course_time is non-empty and greater than the stored
     * "courseLashTime", which counts as 0 when missing. Server "200" against local "150" gives
     * true, and local "" gives 0 < 200, also true. A null user counts as "" and gives false.
     * Non-numeric values throw NumberFormatException.
     */
    private boolean isCourseTimeNewer() {
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        String lastTime = userInfo != null ? userInfo.getLast_buy_course_time() : "";
        String courseRedTime = SPUtils.getInstance().getString("courseLashTime");
        if (!TextUtils.isEmpty(lastTime)) {
            long lastTimeLong = !TextUtils.isEmpty(lastTime) ? Long.parseLong(lastTime) : 0;
            long lastTimeLongLocal = !TextUtils.isEmpty(courseRedTime) ? Long.parseLong(courseRedTime) : 0;
            return lastTimeLongLocal < lastTimeLong;
        }
        return false;
    }
}
