/*
 * Binds test entries to activity_test_item rows, showing the name, tester count, icon, a
 * time-limit marker and a passed marker, and routes taps by the user's record. The passed marker
 * and the tap path both read getRecord(), so each item needs a non-null record. Comparing score
 * with pass_score needs both to be integer strings. A tap on an untested entry opens the test by
 * id, and a tested one opens the test object with the user's score attached.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.stats.ids.Analytics;
import com.socks.library.KLog;

import java.util.List;

public class TestItemAdapter extends BaseQuickAdapter<SchoolBean.SchoolTest, BaseViewHolder> {
    public TestItemAdapter(@Nullable List<SchoolBean.SchoolTest> data) {
        super(R.layout.activity_test_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolBean.SchoolTest item) {
        helper.setText(R.id.test_name, item.getTitle());
        // With an empty num the count text is left as it is.
        if (!TextUtils.isEmpty(item.getNum())) {
            helper.setText(R.id.test_count, AppUtils.formatCount(item.getNum()) + "人已测");
        }
        ImageLoader.loadImage(mContext, item.getIcon(), helper.getView(R.id.test_icon));
//        string is_limit_time 是否限时 0->否 1->是
        if ("0".equals(item.getIs_limit_time())) {
            helper.setVisible(R.id.test_time, false);
        } else {
            if ("1".equals(item.getIs_limit_time())) {
                helper.setVisible(R.id.test_time, true);
            }
        }

        // Concatenating with "" compares is_tested by its text form. Values other than "0" and "1"
        // leave the is_test_ok marker unchanged.
        if ("0".equals("" + item.getRecord().getIs_tested())) {  //未参与
            helper.setVisible(R.id.is_test_ok, false);
        } else {
            if ("1".equals("" + item.getRecord().getIs_tested())) {//是否参与过测试 0->未 1->是
                // The passed marker shows when score is at least pass_score. For example, a score
                // of "59" with pass_score "60" hides it, and "60" shows it.
                if (Integer.parseInt(item.getRecord().getScore()) < Integer.parseInt(item.getPass_score())) {
                    KLog.d("tag", new Object[]{"不及格"});
                    helper.setVisible(R.id.is_test_ok, false);
                } else {
                    helper.setVisible(R.id.is_test_ok, true);
                }
            }
        }

        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            int adapterPosition = helper.getAdapterPosition();
            // The event name uses the one-based position, so position 2 gives
            // "academy_testlist_testlist3_2_0_0".
            Analytics.onEvent("academy_testlist_testlist" + (adapterPosition + 1) + "_2_0_0");

            // The item is read again from mData at the current adapter position rather than taken
            // from the bound item, so it follows the list as it stands at tap time.
            SchoolBean.SchoolTest schoolTest = mData.get(adapterPosition);
            SchoolBean.Record record = schoolTest.getRecord();
            if ("0".equals("" + record.getIs_tested())) {  //未参与
                Navigator.openTestById(mContext, schoolTest.getId());
            } else {
                if ("1".equals("" + record.getIs_tested())) {//是否参与过测试 0->未 1->是
                    // The score is copied onto the test before opening, and both the failing and
                    // passing branches then open the test the same way.
                    schoolTest.setMyScore(record.getScore());
                    if (Integer.parseInt(record.getScore()) < Integer.parseInt(schoolTest.getPass_score())) {
                        KLog.d("tag", new Object[]{"不及格"});
                        Navigator.openTest(mContext, schoolTest);
                    } else {
                        Navigator.openTest(mContext, schoolTest);
                    }
                }
            }


        });
    }
}
