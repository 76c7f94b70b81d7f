/*
 * Renders an encyclopedia entry's detail page as three row types: an introduction, a tag cloud of
 * related terms, and a nested list of related articles. The introduction row stores the entry's
 * word in introduceWord, and the other two rows use it to build their titles, so those titles show
 * only if the introduction was bound first. The introduction's HTML is shown in a TextView whose
 * links are rewritten by makeLinksClickable and applyClickableSpan so that links containing "wiki"
 * open another entry. The same HTML is also loaded into a WebView when the layout has one. Related
 * terms go through showWordTags, which draws into whichever TagFlowLayout the last term row stored
 * in tagLayout.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateDetailBean;
import com.beltadex.niaogebiji.module.bean.MultiBaiKeBean;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import lib.app.main.ui.widget.ListDividerDecoration;
import com.zhy.view.flowlayout.TagAdapter;
import com.socks.library.KLog;
import lib.tools.base.size.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BaikeDetailItemAdapter extends BaseMultiItemQuickAdapter<MultiBaiKeBean, BaseViewHolder> {


    /**
     * View type ids given by MultiBaiKeBean items. The constructor maps each one to its layout.
     */
    public static final int TYPE_RANK = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_INTRODUCE = 3;
    /**
     * Rebuilt on every bind of an article row, so it always refers to the adapter of the last
     * article row bound.
     */
    public BaiKeActicleAdapter articleAdapter;
    /**
     * Set by the term row just before showWordTags runs, which draws into this view.
     */
    public TagFlowLayout tagLayout;
    /**
     * Single list reused across binds. It is cleared and refilled, then handed to a new
     * BaiKeActicleAdapter, so that adapter shares this list.
     */
    public List<BaiKeBean.ArtList> articles = new ArrayList<>();
    /**
     * Stays null until an introduction row is bound. After that it keeps the last entry word seen.
     */
    public String introduceWord;

    public BaikeDetailItemAdapter(List<MultiBaiKeBean> data) {
        super(data);
        addItemType(TYPE_RANK, R.layout.baike_cate_item_mingci_detail);
        addItemType(TYPE_ARTICLE, R.layout.baike_item_art);
        addItemType(TYPE_INTRODUCE, R.layout.baike_item_introduce);

    }

    @Override
    public void convert(BaseViewHolder helper, MultiBaiKeBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_RANK:
                // Without an entry word the title keeps whatever the layout or the recycled view
                // already shows.
                if (!TextUtils.isEmpty(introduceWord)) {
                    helper.setText(R.id.tv_title, introduceWord + "的相关名词");
                }
                TagFlowLayout flowLayout1 = helper.getView(R.id.flowlayout);
                tagLayout = flowLayout1;
                BaiKeBean wordBeanList = item.getWordList();
                // With a word count of 0 the flow layout is not rebuilt and keeps its previous
                // tags.
                if (wordBeanList.getWordSize() != 0) {
                    List<BaiKeBean.WordList> wordLists = wordBeanList.getWord_list();
                    showWordTags(wordLists);
                }
                break;
            case TYPE_ARTICLE:
                if (!TextUtils.isEmpty(introduceWord)) {
                    helper.setText(R.id.tv_title, introduceWord + "的相关文章");
                }
                BaiKeBean baiKeBean = item.getArtList();
                if (baiKeBean != null && baiKeBean.getArtSize() != 0) {

                    // The list is cleared and refilled in place rather than replaced, because
                    // articleAdapter and this field share the same list object.
                    articles.clear();
                    articles.addAll(item.getArtList().getArt_list());
                    LinearLayoutManager weekRank = new LinearLayoutManager(mContext);
                    RecyclerView rec1 = helper.getView(R.id.recycler);
                    rec1.setLayoutManager(weekRank);
                    articleAdapter = new BaiKeActicleAdapter(articles);
                    SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rec1.getItemAnimator();
                    // With change animations off, item updates in the inner list redraw in place
                    // instead of cross-fading.
                    itemAnimator.setSupportsChangeAnimations(false);
                    rec1.addItemDecoration(new ListDividerDecoration(mContext));
                    rec1.setAdapter(articleAdapter);
                    rec1.setHasFixedSize(true);
                    // Nested scrolling is off, so the inner article list does not scroll by itself
                    // and moves with the outer list.
                    rec1.setNestedScrollingEnabled(false);

                }


                break;
            case TYPE_INTRODUCE:
                BaiKeCateDetailBean.DetailIntroduceBean introduceBean = item.getIntroduceBean();
                // The word is saved here for the term and article rows bound later.
                introduceWord = introduceBean.getWord();
                helper.setText(R.id.provider, introduceBean.getProvider());
                helper.setText(R.id.title, introduceBean.getWord());
                helper.setText(R.id.tv_title, "什么是" + introduceBean.getWord());
                TextView tv = helper.getView(R.id.baike_introduce);
                Spanned span = Html.fromHtml(introduceBean.getContent());
                // Html.fromHtml turns links into URLSpans, which makeLinksClickable swaps for
                // spans that open encyclopedia entries.
                tv.setText(makeLinksClickable(span));
                // Without LinkMovementMethod the TextView would not send taps to the
                // ClickableSpans.
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                WebView webView = helper.getView(R.id.webView);

                // The WebView is filled only when this layout contains one.
                if (webView != null) {

                    // Wraps the raw HTML content in a minimal UTF-8 page with a device-width,
                    // non-zoomable viewport and no left, right or bottom body padding.
                    String datas = "<html>\n" +
                            "<head>\n" +
                            "                <meta charset=\"UTF-8\">\n" +
                            "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,user-scalable=no, viewport-fit=cover\">\n" +
                            "                <style>\n" +
                            "                    body {\n" +
                            "                        padding-left: 0px;\n" +
                            "                        padding-right: 0px;\n" +
                            "                        padding-bottom: 0px;\n" +
                            "                    }\n" +
                            "                </style>\n" +
                            "            </head>\n" +
                            "            <body>\n" +
                            "             " + introduceBean.getContent() +
                            "            </body> </html>";
                    // With a null base URL, relative links and resources in the content have no
                    // base to resolve against.
                    webView.loadDataWithBaseURL(null, datas, "text/html", "UTF-8", null);

                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // JavaScript is turned on only after a page finishes loading.
                            view.getSettings().setJavaScriptEnabled(true);
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String s) {
                            KLog.d("tag", " s " + s);
                            // Returning true keeps the WebView from navigating. The tapped URL is
                            // only logged.
                            return true;
                        }
                    });
                }

                break;
        }
    }


    private void showWordTags(List<BaiKeBean.WordList> assignList) {
        // tagLayout must already point at the current term row's flow layout. Old tag views are
        // removed before the new adapter is set.
        tagLayout.removeAllViews();
        tagLayout.setAdapter(new TagAdapter<BaiKeBean.WordList>(assignList) {
            @Override
            public View getView(FlowLayout parent, int position, BaiKeBean.WordList word_list) {
                // Each tag is inflated from baike_tag with the flow layout as parent but not
                // attached, so its layout params come from the flow layout.
                LinearLayout customizedLabelLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.baike_tag, tagLayout, false);
                TextView tagName = customizedLabelLayout.findViewById(R.id.tag_name);
                tagName.setText(word_list.getWord());
                tagName.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    // Opens the tapped term's own detail page by its id. The fast-click guard
                    // drops repeated taps.
                    Navigator.toBaikeDetail(mContext, word_list.getId());
                });
                return customizedLabelLayout;
            }
        });

    }



/*
 * 标签展开与折叠
 * */

    private void updateFoldState(int layoutHeight, BaseViewHolder helper) {
        // The collapse limit is 132dp of tags plus 24dp of padding, 156dp in total. Content up to
        // that height is shown in full with the more button hidden. Anything taller is clipped to
        // exactly 156dp and the more button is shown.
        TextView toLook_more = helper.getView(R.id.toLook_more);
        TagFlowLayout flowLayout = helper.getView(R.id.flowlayout);
        //根据实际的高度来判断：如果flowtaglayout 高度小于四行高度则不显示更多按钮，反之显示
        int visualHeight = DensityUtils.dp2px(132) + DensityUtils.dp2px(24);//标签view高度加padding

        KLog.d("tag", "sss " + visualHeight);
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
        // Expanding sets the height back to WRAP_CONTENT and hides the button. There is no way
        // back to the collapsed state.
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

    private CharSequence makeLinksClickable(Spanned spannedText) {
        // Spanned cannot be edited, so the text is copied into a SpannableStringBuilder where
        // spans can be removed and added.
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannedText);

        // iterate over all spans of type URLSpan and change them:
        URLSpan[] spans = ssb.getSpans(0, spannedText.length(), URLSpan.class);
        // Every URLSpan in the text is replaced. Text that has no links comes back unchanged.
        for (URLSpan span : spans) {
            applyClickableSpan(ssb, span);
        }
        return ssb;
    }

    private void applyClickableSpan(SpannableStringBuilder spannableStringBuilder, final URLSpan span) {
        int start = spannableStringBuilder.getSpanStart(span);
        int end = spannableStringBuilder.getSpanEnd(span);
        int flags = spannableStringBuilder.getSpanFlags(span);
        // The URLSpan is removed first so that a tap reaches only the new ClickableSpan over the
        // same range.
        spannableStringBuilder.removeSpan(span);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) return;
                // handle your clickListener here, get original url by span.getURL()
                String originUrl = span.getURL();
                KLog.d("tag", "originUrl " + originUrl);
                // Only URLs containing "wiki" are handled. The entry id is the text after the last
                // "/", so a URL ending in "/wiki/123" opens entry "123", and a URL with no "/" is
                // passed whole.
                if (!TextUtils.isEmpty(originUrl) && originUrl.contains("wiki")) {
                    int beginIndex = originUrl.lastIndexOf("/") + 1;
                    if (beginIndex <= originUrl.length()) {
                        String aid = originUrl.substring(beginIndex);
                        KLog.d("tag", "originUrl id" + aid);
                        Navigator.toBaikeDetail(mContext, aid);
                    }
                }

            }
        }, start, end, flags);
    }


}
