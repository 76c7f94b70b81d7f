/*
 * Binds each encyclopedia category to a title and a flow layout of word tags, where tapping a tag
 * opens that word's detail page unless the tap comes too fast after the last one. bindTags fills
 * the TagFlowLayout and registers a callback that reports how many lines the tags take. That count
 * goes to setupToggle, which shows every line when there are at most maxLines. Otherwise, while
 * the layout reports isFirst, it shows only maxLines and reveals the "see more" toggle. Tapping
 * the toggle clears isFirst and expands the layout to its full height.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.zhy.view.flowlayout.TagAdapter;

import com.socks.library.KLog;

import java.util.List;

public class BaikeItemAdapterV2 extends BaseQuickAdapter<BaiKeCateBean.CateBean, BaseViewHolder> {
    /**
     * Line threshold for collapsing: with 7 tag lines only 5 are shown plus the toggle, while with
     * 4 lines all are shown and the toggle is hidden.
     */
    public int maxLines = 5;
    public BaikeItemAdapterV2(List<BaiKeCateBean.CateBean> data) {
        super(R.layout.baike_cate_item_mingci_v2, data);
    }

    private void bindTags(TagFlowLayout tagLayout, List<BaiKeBean.WordList> wordList, BaseViewHolder holder) {
        tagLayout.removeAllViews(); // TagLayout刷新需要先清空自身

        tagLayout.setAdapter(new TagAdapter<BaiKeBean.WordList>(wordList) {
            @Override
            public View getView(FlowLayout parent, int position, BaiKeBean.WordList ss) {
                LinearLayout itemView = (LinearLayout) LayoutInflater.from(mContext)
                        .inflate(R.layout.baike_tag, tagLayout, false);
                TextView tvLocation = itemView.findViewById(R.id.tag_name);
                tvLocation.setText(ss.getWord());
                // The listener is on the tag's text view, so taps on the surrounding LinearLayout
                // padding do nothing.
                tvLocation.setOnClickListener(v -> {
                    // isFastClick returning true means a repeated tap, which is ignored so the
                    // detail page is not opened twice.
                    if(AppUtils.isFastClick()){
                        return;
                    }
                    Navigator.toBaikeDetail(mContext, ss.getId());
                });
                return itemView;
            }
        });
        // The flow layout passes its line count here, and holder is captured so setupToggle can
        // reach this row's toggle view.
        tagLayout.setMyListeer(new TagFlowLayout.setMarkTags() {
            @Override
            public void setMark(int line) {
                KLog.i("tag", "getHeight_line = " + line);
                setupToggle(line, holder, tagLayout);
            }
        });

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 控制展开收起
     */
    private void setupToggle(int line, BaseViewHolder holder, TagFlowLayout tagLayout) {
        TextView tvToggle = holder.getView( R.id.toLook_more);
            // The else branch must always call setShowLine too, so a recycled row never keeps
            // another category's line limit.
            if (line <= maxLines) {
                tvToggle.setVisibility(View.GONE);
                tagLayout.setShowLine(line);
            } else {
                if (tagLayout.isFirst()) {
                    tvToggle.setVisibility(View.VISIBLE);
                    tagLayout.setShowLine(maxLines); //初始默认展示行数
                } else {
                    tvToggle.setVisibility(View.GONE);
                    tagLayout.setShowLine(line);
                }
            }
            // The listener is replaced on every call, so it always captures the latest line count
            // for this row.
            tvToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvToggle.setVisibility(View.GONE);
                    final LinearLayout.LayoutParams paramsNull = (LinearLayout.LayoutParams) tagLayout.getLayoutParams();
                    paramsNull.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置完全展开View的高度
                    tagLayout.setLayoutParams(paramsNull);
                    // Clearing isFirst makes later line reports take the show-all branch, so the
                    // tags stay expanded rather than collapsing again.
                    tagLayout.setIsfirst(false);
                    tagLayout.setShowLineOrline(line);
                }
            });
    }


    @Override
    public void convert(BaseViewHolder holder, BaiKeCateBean.CateBean item) {
        TextView title = holder.getView(R.id.tv_title);
        TagFlowLayout tagLayout = holder.getView(R.id.flowlayout);
        title.setText(item.getCate_title());
        List<BaiKeBean.WordList> wordList = item.getWord_list();
        // Tags are bound only when the category has at least one word.
        if (wordList.size() != 0) {
            bindTags(tagLayout, wordList, holder);
        }
    }
}
