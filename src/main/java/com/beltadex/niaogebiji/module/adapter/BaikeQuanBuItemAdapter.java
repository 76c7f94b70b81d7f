/*
 * Shows a mixed list with two row types. TYPE_WORD rows lay words out as tags in a TagFlowLayout,
 * limited to maxLines lines with a "view more" toggle. TYPE_ART rows show articles in a nested
 * RecyclerView through BaiKeActicleAdapter. convert dispatches on the row's view type. For a word
 * row, bindTags fills the flow layout, and once the layout reports its line count through the
 * setMyListeer callback, setupToggle decides how many lines to show. The tagLayout and articles
 * fields are shared across rows and are overwritten by each bind of their row type.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.MultiBaiKeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.resources.core.ui.widget.SpacingItemDecoration;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaikeQuanBuItemAdapter extends BaseMultiItemQuickAdapter<MultiBaiKeBean, BaseViewHolder> {
    /**
     * Points to the flow layout of the most recently bound word row. bindTags works on this field,
     * not on a parameter.
     */
    public TagFlowLayout tagLayout;
    /**
     * Line limit for word tags. A layout with more lines than this starts clamped with the toggle
     * shown.
     */
    public int maxLines = 5;
    /**
     * Both values are matched against each item's type to pick one of the layouts registered in
     * the constructor.
     */
    public static final int TYPE_ART = 2;
    public static final int TYPE_WORD = 1;
    /**
     * A single list instance that is cleared and refilled on every article-row bind, then passed
     * to the new BaiKeActicleAdapter.
     */
    public List<BaiKeBean.ArtList> articles = new ArrayList<>();
    public BaiKeActicleAdapter articleAdapter;

    public BaikeQuanBuItemAdapter(List<MultiBaiKeBean> data) {
        super(data);
        addItemType(TYPE_WORD, R.layout.baike_item_mingci);
        addItemType(TYPE_ART, R.layout.baike_item_art);
    }

    private void bindTags(List<BaiKeBean.WordList> wordList) {
        tagLayout.removeAllViews(); // TagLayout刷新需要先清空自身

        tagLayout.setAdapter(new TagAdapter<BaiKeBean.WordList>(wordList) {
            @Override
            public View getView(FlowLayout parent, int position, BaiKeBean.WordList ss) {
                // Inflating with tagLayout as the parent gives the tag the right layout params,
                // and attachToRoot false leaves adding the view to TagFlowLayout.
                LinearLayout itemView = (LinearLayout) LayoutInflater.from(mContext)
                        .inflate(R.layout.baike_tag, tagLayout, false);
                TextView tvLocation = itemView.findViewById(R.id.tag_name);
                tvLocation.setText(ss.getWord());
                tvLocation.setOnClickListener(v -> {
                    // isFastClick returning true means the tap came too soon after a previous one,
                    // so it is ignored rather than opening the detail page twice.
                    if(AppUtils.isFastClick()){
                        return;
                    }
                    Navigator.toBaikeDetail(mContext, ss.getId());
                });
                return itemView;
            }
        });
    }

    /**
     * 控制展开收起
     */
    private void setupToggle(int line, BaseViewHolder helper, TagFlowLayout tagLayout) {
        // line is the total number of lines the flow layout reported. For example, with maxLines
        // 5, a count of 3 shows all 3 with no toggle. A count of 8 on first layout shows 5 with
        // the toggle visible. Once the row has been expanded, isFirst is false and all 8 are
        // shown.
        TextView tvToggle = helper.getView(R.id.toLook_more);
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
        // Expanding hides the toggle, lets the layout wrap its content, and clears isFirst so
        // later line callbacks for this layout take the show-all branch instead of clamping again.
        // The cast requires a LinearLayout parent.
        tvToggle.setOnClickListener(v -> {
            tvToggle.setVisibility(View.GONE);
            final LinearLayout.LayoutParams paramsNull = (LinearLayout.LayoutParams) tagLayout.getLayoutParams();
            paramsNull.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置完全展开View的高度
            tagLayout.setLayoutParams(paramsNull);
            tagLayout.setIsfirst(false);
            tagLayout.setShowLineOrline(line);
        });
    }


    @Override
    public void convert(BaseViewHolder helper, MultiBaiKeBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_WORD:
                tagLayout = helper.getView(R.id.flowlayout);
                BaiKeBean bean = item.getWordList();
                int size = bean.getWordSize();
                // A word row with no words binds nothing, leaving the recycled flow layout as it
                // was.
                if (size != 0) {
                    // The height is reset to WRAP_CONTENT before the tags are rebound, so that a
                    // recycled layout measures its new tags freely.
                    final LinearLayout.LayoutParams paramsNull = (LinearLayout.LayoutParams) tagLayout.getLayoutParams();
                    paramsNull.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置展开View的高度
                    tagLayout.setLayoutParams(paramsNull);
                    bindTags(bean.getWord_list());
                    // The callback captures this row's holder and layout, so the toggle it sets up
                    // belongs to the row being bound even after the tagLayout field moves on.
                    tagLayout.setMyListeer(line -> setupToggle(line, helper, tagLayout));
                }
                break;
            case TYPE_ART:
                // The bean variable is reused for the article data. A missing article list ends
                // the bind here.
                bean = item.getArtList();
                if(bean == null) {
                    return;
                }
                int artSize = bean.getArtSize();
                if (artSize != 0) {
                    articles.clear();
                    articles.addAll(item.getArtList().getArt_list());
                    LinearLayoutManager layoutManager;
                    layoutManager = new LinearLayoutManager(mContext);
                    RecyclerView recyclerView = helper.getView(R.id.recycler);
                    recyclerView.setLayoutManager(layoutManager);
                    articleAdapter = new BaiKeActicleAdapter(articles);
                    SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
                    animator.setSupportsChangeAnimations(false);
                    // Recycled rows keep their decorations, so spacing is added only when none is
                    // present; otherwise it would stack on each rebind.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext));
                    }
                    recyclerView.setAdapter(articleAdapter);
                    recyclerView.setHasFixedSize(true);
                    // Nested scrolling is switched off so the inner list does not scroll by itself
                    // and the outer list handles scroll gestures.
                    recyclerView.setNestedScrollingEnabled(false);
                }
                break;
            default:
                break;
        }
    }
}
