/*
 * Binds each test to a row with its title and a "tested" count. A click goes either to taking the
 * test or to the test page, depending on the record's tested flag. Each click is logged with the
 * row's one-based position.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;

import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.List;

public class CourseProfessionItemAdapter extends BaseQuickAdapter<SchoolBean.SchoolTest, BaseViewHolder> {

    public CourseProfessionItemAdapter(@Nullable List<SchoolBean.SchoolTest> data) {
        super(R.layout.item_course_profession, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final SchoolBean.SchoolTest item) {
        helper.setText(R.id.text, item.getTitle());
        if (!TextUtils.isEmpty(item.getNum())) {
            // A non-numeric count makes Long.parseLong throw NumberFormatException. An empty count
            // leaves the tag unchanged.
            long num = Long.parseLong(item.getNum());
            if (num < 10000) {
                helper.setText(R.id.text_tag, item.getNum() + "人已测");
            } else {
                // Counts of 10000 or more are shown in units of ten thousand, rounded half up to
                // one decimal: 123456 becomes 12.3456, then "12.3 w人已测".
                BigDecimal bid = new BigDecimal(num / 10000.0);
                double p = bid.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.text_tag, p + " w人已测");
            }
        }
        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            SchoolBean.Record record = item.getRecord();
            String rec = item.getRecord().getIs_tested() + "";
            // Appending "" lets the flag compare as a string whatever its type. "0" opens the test
            // by id; "1" copies the score onto the item first. Any other value navigates nowhere
            // but still logs the event.
            if ("0".equals(rec)) {
                Navigator.openTestById(mContext, item.getId());
            } else if ("1".equals(rec)) {
                item.setMyScore(record.getScore());
                // Both scores are parsed as int, so non-numeric text throws. Both branches call
                // openTest with the same item; the pass comparison only adds a log line.
                int score = Integer.parseInt(record.getScore());
                int pass = Integer.parseInt(item.getPass_score());
                if (score < pass) {
                    KLog.d("tag", new Object[]{"不及格"});
                    Navigator.openTest(mContext, item);
                } else {
                    Navigator.openTest(mContext, item);
                }
            }

            Analytics.onEvent("academy_material_card_pos" + (helper.getAdapterPosition() + 1) + "_2_3_0");
        });
    }
}
