/*
 * Builds the study page's cards; each card hosts a nested vertical list plus a "more" link. Each
 * card type shows at most three entries through its own child adapter: single tests, recommended
 * groups, downloads or wiki words. TYPE_TEST and TYPE_TEST_BIG share a layout but read different
 * beans. Two card types show a red dot while a SPUtils flag is false, and a "more" tap hides it on
 * that view without writing the flag. The recyclerView and layoutManager fields are overwritten on
 * each bind, so they point at the card bound most recently.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.CourseTestAllBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;

import java.util.List;

public class CourseTestItemAdapter extends BaseMultiItemQuickAdapter<CourseTestAllBean, BaseViewHolder> {
    /**
     * Each bean's reported item type picks both the layout registered in the constructor and the
     * branch taken in convert.
     */
    public static final int TYPE_TEST = 1;
    public static final int TYPE_TEST_BIG = 11;
    public static final int TYPE_DOWN = 2;
    public static final int TYPE_NAME = 3;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public CourseTestItemAdapter(List<CourseTestAllBean> data) {
        super(data);
        addItemType(TYPE_TEST, R.layout.test_profession_item);
        addItemType(TYPE_TEST_BIG, R.layout.test_profession_item);
        addItemType(TYPE_DOWN, R.layout.test_down_item);
        addItemType(TYPE_NAME, R.layout.test_name_item);
    }

    @Override
    public void convert(BaseViewHolder helper, final CourseTestAllBean item) {
        // This lookup comes before the switch, and every case below uses the result, so each
        // registered layout needs a view with this id.
        recyclerView = helper.getView(R.id.recyler);
        final int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_TEST:
                TextView textView = helper.getView(R.id.text1);
                textView.getPaint().setFakeBoldText(true);
                final List<SchoolBean.SchoolTest> testList = item.getTestBean1().getTest_lisi();
                final List<SchoolBean.SchoolTest> resultList;

                // A size above 3 already means the list is non-empty. For 5 tests, subList(0, 3)
                // keeps the first three as a view over the bean's own list.
                if (!testList.isEmpty() && testList.size() > 3) {
                    resultList = testList.subList(0, 3);
                } else {
                    resultList = testList;
                }
                // A fresh layout manager and child adapter are made on every bind. After the child
                // adapter is created, change animations are turned off through a cast to
                // SimpleItemAnimator, which needs the list's item animator to be that kind.
                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayout.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(true);
                CourseProfessionItemAdapter adapter1 = new CourseProfessionItemAdapter(resultList);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(adapter1);


                View moreView = helper.itemView.findViewById(R.id.more_test);
                moreView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // "更多" is passed as the subject argument instead of a category id.
                    Navigator.openSubject(mContext, "更多");
                    Analytics.onEvent("academy_test_card_more_2_3_0");
                });
                break;
            case TYPE_TEST_BIG:

                // The dot is only ever made visible here. Nothing in this adapter sets the flag,
                // so the dot shows again on each bind until other code writes it.
                final boolean isFirstTestGuide = SPUtils.getInstance().getBoolean("isFirstTestGuide", false);
                if (!isFirstTestGuide) {
                    helper.setVisible(R.id.red_point, true);
                }

                TextView textViewBig = helper.getView(R.id.text1);
                textViewBig.getPaint().setFakeBoldText(true);
                final List<SchoolBean.RecTestBean> recTestList = item.getTestBeanBig().getRec_list();
                final List<SchoolBean.RecTestBean> resultBIgList;
                if (!recTestList.isEmpty() && recTestList.size() > 3) {
                    resultBIgList = recTestList.subList(0, 3);
                } else {
                    resultBIgList = recTestList;
                }
                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayout.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(true);
                CourseProfessionItemBigAdapter adapter11 = new CourseProfessionItemBigAdapter(resultBIgList);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(adapter11);


                View moreViewBig = helper.itemView.findViewById(R.id.more_test);
                moreViewBig.setOnClickListener(v -> {
                    // The dot is hidden before the fast-click check, so even a tap that gets
                    // ignored still clears it.
                    helper.setVisible(R.id.red_point, false);
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    Navigator.openSubject(mContext, "更多");
                    Analytics.onEvent("academy_test_card_more_2_3_0");
                });
                break;
            case TYPE_DOWN:
                // This uses a separate flag key from the test card's, so each card's dot is
                // tracked on its own.
                final boolean isFirstDown = SPUtils.getInstance().getBoolean("isFirstDataDownGuide", false);
                if (!isFirstDown) {
                    helper.setVisible(R.id.red_point, true);
                }
                TextView textView2 = helper.getView(R.id.text2);
                textView2.getPaint().setFakeBoldText(true);
                final List<CourseMultiBean.Resource_list> testDownList = item.getTestDownBean1().getResource_list();
                final List<CourseMultiBean.Resource_list> downList;
                if (!testDownList.isEmpty() && testDownList.size() > 3) {
                    downList = testDownList.subList(0, 3);
                } else {
                    downList = testDownList;
                }

                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayout.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(true);
                // Download entries are cut to three the same way as tests before being handed to
                // their child adapter.
                CourseDownItemAdapter courseDownItemAdapter = new CourseDownItemAdapter(downList);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(courseDownItemAdapter);


                View moreViewDown = helper.itemView.findViewById(R.id.more_down);
                moreViewDown.setOnClickListener(v -> {
                    helper.setVisible(R.id.red_point, false);
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    Navigator.openMaterialList(mContext, "更多");
                    Analytics.onEvent("academy_material_card_more_2_3_0");
                });
                break;
            case TYPE_NAME:

                TextView textView3 = helper.getView(R.id.text3);
                textView3.getPaint().setFakeBoldText(true);
                // Wiki words go to CourseNameItemAdapter, which does its own two-line cut on each
                // word.
                final List<CourseMultiBean.Wiki_list> testNameList = item.getTestNameBean1().getWiki_list();
                final List<CourseMultiBean.Wiki_list> nameList;
                if (!testNameList.isEmpty() && testNameList.size() > 3) {
                    nameList = testNameList.subList(0, 3);
                } else {
                    nameList = testNameList;
                }
                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayout.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(true);
                CourseNameItemAdapter courseNameItemAdapter = new CourseNameItemAdapter(nameList);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(courseNameItemAdapter);


                View moreViewName = helper.itemView.findViewById(R.id.more_name);
                moreViewName.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // The full wiki list opens as a web page with a fixed title instead of a
                    // native screen.
                    Navigator.toWebView(mContext, AppUtils.getWebUrl("wikilistv2"), "我的Wiki");
                    Analytics.onEvent("academy_wiki_card_more_2_3_0");
                });
                break;
            // Any other type binds nothing beyond the recyclerView lookup above.
            default:
                break;
        }
    }
}
