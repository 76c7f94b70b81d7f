/*
 * Binds an icon and a name for each entry from my_item. A red-point badge shows on the "我的课程" row
 * only while the user's latest course purchase time is newer than the one stored locally; every
 * other row has the badge hidden.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MyBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.util.List;

public class MyItemAdapter extends BaseQuickAdapter<MyBean, BaseViewHolder> {
    public MyItemAdapter(List<MyBean> myBeanList) {
        super(R.layout.my_item, myBeanList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyBean myBean) {
        baseViewHolder.setImageResource(R.id.pic, myBean.getResId());
        baseViewHolder.setText(R.id.name, myBean.getName());

        // Every branch below sets the badge's visibility, so a recycled row never keeps a stale
        // badge.
        FrameLayout redPoint = baseViewHolder.getView(R.id.red_point);
        // The row is matched by its display name, so renaming the entry would stop the badge from
        // appearing.
        if ("我的课程".equals(myBean.getName())) {
            if (isCourseTimeNewer()) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when last_buy_course_time is non-empty and greater than the stored
     * "courseLashTime", which counts as 0 when missing. A null user gives false. Non-numeric
     * values throw NumberFormatException.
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
