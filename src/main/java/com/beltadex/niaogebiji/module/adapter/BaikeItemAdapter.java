/*
 * Shows a list of encyclopedia categories, each with a title and a TagFlowLayout of its terms;
 * tapping a term opens its detail page. After a row's tags are set, a one-shot layout listener
 * measures the tags' full height and hands it to updateFoldState. updateFoldState either shows the
 * tags in full or clips them to a fixed height with a button that expands them.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.zhy.view.flowlayout.TagAdapter;
import lib.tools.base.size.DensityUtils;

import java.util.List;

public class BaikeItemAdapter extends BaseQuickAdapter<BaiKeCateBean.CateBean, BaseViewHolder> {

    public BaikeItemAdapter(List<BaiKeCateBean.CateBean> listBeans) {
        // Every row is inflated from baike_cate_item_mingci.
        super(R.layout.baike_cate_item_mingci, listBeans);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, BaiKeCateBean.CateBean item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        TagFlowLayout flowLayout = helper.getView(R.id.flowlayout);
        tv_title.setText(item.getCate_title());
        List<BaiKeBean.WordList> word_list_2 = item.getWord_list();
        // With an empty term list, no tags are set and no fold check is scheduled, so the flow
        // layout keeps whatever a recycled view already held.
        if (word_list_2.size() != 0) {
            measureWordTags(flowLayout, word_list_2);
            // Measuring has to wait for a layout pass, because the flow layout only knows its
            // width once it has been laid out.
            flowLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first, so it runs once per bind. Otherwise the
                    // layout changes that updateFoldState causes would trigger it again.
                    v.removeOnLayoutChangeListener(this);
                    //按实际行数测量标签总高度
                    v.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    updateFoldState(v.getMeasuredHeight(), helper);
                }
            });
        }

    }


    private int measureWordTags(TagFlowLayout tagFlowLayout, List<BaiKeBean.WordList> assignList) {
        // A one-element array lets the anonymous adapter add to the total. The return value counts
        // only getView calls made before setAdapter returns.
        final int[] tagHeight = {0};
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<BaiKeBean.WordList>(assignList) {
            @Override
            public View getView(FlowLayout parent, int position, BaiKeBean.WordList word_list) {
                LinearLayout customizedLabelLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.baike_tag, tagFlowLayout, false);
                TextView tagName = customizedLabelLayout.findViewById(R.id.tag_name);
                tagName.setText(word_list.getWord());
                tagName.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    Navigator.toBaikeDetail(mContext, word_list.getId());
                });
                //tag的item高度
                int height = tagName.getLayoutParams().height + DensityUtils.dp2px(12);
                tagHeight[0] += height;
                return customizedLabelLayout;
            }
        });
        return tagHeight[0];
    }

    private void showWordTags(TagFlowLayout tagFlowLayout, List<BaiKeBean.WordList> assignList) {
        // Builds the same clickable tags as measureWordTags without adding up heights. Old tag
        // views are removed first.
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<BaiKeBean.WordList>(assignList) {
            @Override
            public View getView(FlowLayout parent, int position, BaiKeBean.WordList word_list) {
                LinearLayout customizedLabelLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.baike_tag, tagFlowLayout, false);
                TextView tagName = customizedLabelLayout.findViewById(R.id.tag_name);
                tagName.setText(word_list.getWord());
                tagName.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    Navigator.toBaikeDetail(mContext, word_list.getId());
                });
                return customizedLabelLayout;
            }
        });

    }


    /*
     *标签展开与折叠
     * */
    private void updateFoldState(int layoutHeight, BaseViewHolder helper) {
        // Uses the same 156dp limit, 132dp of tags plus 24dp of padding. A measured height at or
        // below it shows every tag. Anything taller clips the flow layout to 156dp and shows the
        // more button.
        TextView toLook_more = helper.getView(R.id.toLook_more);
        TagFlowLayout flowLayout = helper.getView(R.id.flowlayout);
        TagFlowLayout flowLayout2 = helper.getView(R.id.flowlayout2);
        //根据实际的高度来判断：如果flowtaglayout 高度小于四行高度则不显示更多按钮，反之显示
        int visualHeight = DensityUtils.dp2px(132) + DensityUtils.dp2px(24);//标签view高度加padding

        if (layoutHeight <= visualHeight) {
            toLook_more.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) flowLayout.getLayoutParams();
            linearLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            flowLayout.setLayoutParams(linearLayout);
        } else {
            toLook_more.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) flowLayout.getLayoutParams();
            linearLayout.height = DensityUtils.dp2px(132) + DensityUtils.dp2px(24);
            flowLayout.setLayoutParams(linearLayout);
        }
        // The click only expands the tags, resetting the height to WRAP_CONTENT and hiding the
        // button.
        toLook_more.setOnClickListener(v -> {
            //点击查看更多
            //展开
            toLook_more.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) flowLayout.getLayoutParams();
            linearLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //根据Java代码用户动态设置layout属性
            flowLayout.setLayoutParams(linearLayout);

        });

    }
}
