/*
 * Binds each test in a school test list to a row showing its title, tester count, icon, a
 * time-limit marker and a status badge, and sends row taps to the right test screen. The badge and
 * the tap handler make the same three checks in the same order: whether the test is a reservation,
 * then the record's tested flag, then the score against the pass score. Any change to these rules
 * has to be made in both places.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;
import app.font.core.FontUtils;

public class TestItemV2Adapter extends BaseQuickAdapter<SchoolBean.SchoolTest, BaseViewHolder> {


    public TestItemV2Adapter(@Nullable List<SchoolBean.SchoolTest> data) {
        super(R.layout.activity_test_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolBean.SchoolTest item) {
        TextView test_name_v2 = helper.getView(R.id.test_name);
        test_name_v2.setTypeface(FontUtils.getTitleTypeface(mContext));

        helper.setText(R.id.test_name, item.getTitle());

        // The count line is written only when num is non-empty; the formatted count is followed by
        // a suffix meaning people tested.
        if (!TextUtils.isEmpty(item.getNum())){
            helper.setText(R.id.test_count, AppUtils.formatCount(item.getNum()) +"人已测");
        }


        ImageLoader.loadImage(mContext,item.getIcon(), (ImageView) helper.getView(R.id.test_icon));
        // Only "0" hides and "1" shows the time marker; any other value leaves its visibility as
        // it was.
        if ("0".equals(item.getIs_limit_time())) {
            helper.setVisible(R.id.test_time, false);
        } else if ("1".equals(item.getIs_limit_time())) {
            helper.setVisible(R.id.test_time, true);
        }
        // Appending "" turns the tested flag into text so it can be matched against "0" and "1".
        if ("0".equals(item.getRecord().getIs_tested() + "")) {
            helper.setVisible(R.id.is_test_ok, false);
        } else if ("1".equals(item.getRecord().getIs_tested() + "")) {

            if (item.isIs_reservation()) {
                helper.setVisible(R.id.is_test_ok, true);
                helper.setImageResource(R.id.is_test_ok, R.mipmap.icon_test_enable_test);
            } else {
                // Both values must be integer strings for parseInt. A score equal to the pass
                // score counts as passed: 59 against 60 shows the fail badge, and 60 against 60
                // shows the success badge.
                if (Integer.parseInt(item.getRecord().getScore()) < Integer.parseInt(item.getPass_score())) {
                    com.socks.library.KLog.d("tag", "得到分数 " + item.getRecord().getScore() + " 通过分数 " + item.getPass_score());
                    helper.setVisible(R.id.is_test_ok, true);
                    helper.setImageResource(R.id.is_test_ok, R.mipmap.icon_test_fail_test);
                } else {
                    helper.setVisible(R.id.is_test_ok, true);
                    helper.setImageResource(R.id.is_test_ok, R.mipmap.icon_test_success_test);
                }
            }


        }


        helper.itemView.setOnClickListener(v -> {

            // Taps do nothing while needLogin reports that login is required.
            if (AppUtils.needLogin()){
                return;
            }


            // The event name carries the 1-based row position, e.g. adapter position 0 gives
            // academy_testlist_testlist1_2_0_0.
            Analytics.onEvent("academy_testlist_testlist"+(helper.getAdapterPosition()+1)  +"_2_0_0");

            if (item.isIs_reservation()) {
                Navigator.openTestById(mContext, item.getId());
            } else {
                SchoolBean.Record record = item.getRecord();
                if ("0".equals(record.getIs_tested() + "")) {
                    Navigator.openTestById(mContext, item.getId());
                } else if ("1".equals(record.getIs_tested() + "")) {
                    // The recorded score is copied into myScore before the item goes to openTest;
                    // the result screen's headers show getMyScore as the grade. Passing and
                    // failing scores open the same screen, and the failing branch only adds a log
                    // line.
                    item.setMyScore(record.getScore());

                    if (Integer.parseInt(record.getScore()) < Integer.parseInt(item.getPass_score())) {
                        com.socks.library.KLog.d("tag", "不及格");

                        Navigator.openTest(mContext, item);
                    } else {
                        Navigator.openTest(mContext, item);

                    }
                }
            }
        });
    }
}
