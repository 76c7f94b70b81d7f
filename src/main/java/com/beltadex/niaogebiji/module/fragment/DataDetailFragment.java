/*
 * Shows a course's detail tab. initData reads the arguments written by newInstance and shows or
 * hides the ranking and purchase-notice rows depending on whether the CourseBean carries those
 * URLs. It then renders the chainName text as the body of a small padded HTML page in the WebView,
 * or shows an empty-state panel when that text is empty. Taps on the two rows open the matching
 * URL in a web screen. The host pager supplies itself and a height through setViewPager and
 * setHeight; both must be set before onCreateView and initData run, because one registers the view
 * as pager page 0 and the other sizes the WebView.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.chat.contract.CourseBean;
import com.beltadex.niaogebiji.module.widget.WrapContentHeightViewPager;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebView;

/**
 * @describe 章节详情界面 "详情"
 */

public class DataDetailFragment extends BaseFragment {


    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.rank_ll)
    public LinearLayout rank_ll;
    @BindView(R.id.buy_kwon_ll)
    public LinearLayout buy_kwon_ll;

    /**
     * Body text taken from the arguments; it is inserted as-is between the body tags, so any
     * markup it contains is rendered as HTML.
     */
    public String chainName;

    public WrapContentHeightViewPager viewPager;


    /**
     * Builds the fragment without a course bean, so initData leaves both link rows at their
     * layout-defined visibility and clicks on them do nothing.
     */
    public static DataDetailFragment newInstance(String chainId, String chainName) {
        DataDetailFragment dataDetailFragment = new DataDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        dataDetailFragment.setArguments(bundle);
        return dataDetailFragment;
    }

    /**
     * Stores the bean as Serializable so initData can read it back; chainId is stored but never
     * read in this class.
     */
    public static DataDetailFragment newInstance(String chainId, String chainName, CourseBean bean) {
        DataDetailFragment dataDetailFragment = new DataDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        bundle.putSerializable("bean", bean);
        dataDetailFragment.setArguments(bundle);
        return dataDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    /**
     * Set only in initData; stays null when the two-argument factory was used, and both the click
     * handler and the visibility checks guard against that.
     */
    public CourseBean bean;

    /**
     * Each row opens its URL only when the bean exists and that URL is non-empty, and the ranking
     * page also receives the bean; the fast-click check drops rapid repeat taps first.
     */
    @OnClick({R.id.rank_ll, R.id.buy_kwon_ll})
    public void clicks(View view) {
        // 防止点击快的按钮
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rank_ll:
                if (bean != null && !TextUtils.isEmpty(bean.getRank_url())) {
                    Analytics.onEvent("academy_coursedetail_notice_2_6_0");
                    Navigator.toWebView(mContext, bean.getRank_url(), bean);
                }
                break;
            case R.id.buy_kwon_ll:
                if (bean != null && !TextUtils.isEmpty(bean.getBuy_notice_url())) {
                    Analytics.onEvent("academy_coursedetail_rank_2_6_0");
                    Navigator.toWebView(mContext, bean.getBuy_notice_url());
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // getArguments() must be non-null here, which holds for instances made by either
        // newInstance.
        bean = (CourseBean) getArguments().getSerializable("bean");
        if (bean != null){
            // 判断是否有榜单
            if (!TextUtils.isEmpty(bean.getRank_url())) {
                rank_ll.setVisibility(View.VISIBLE);
            } else {
                rank_ll.setVisibility(View.GONE);
            }
            // 判断是否有购买须知
            if (!TextUtils.isEmpty(bean.getBuy_notice_url())) {
                buy_kwon_ll.setVisibility(View.VISIBLE);
            } else {
                buy_kwon_ll.setVisibility(View.GONE);
            }
        }
        // A height of 0 means setHeight was never called, so the WebView keeps its layout height;
        // otherwise it gets height dp minus 82 dp in pixels, e.g. height 600 at density 2 gives
        // 1200 - 164 = 1036 px.
        if (height != 0 ){
            // The cast holds only while the WebView's parent in fragment_data is a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            params.height= SizeUtils.dp2px(height) - SizeUtils.dp2px(82);
            webView.setLayoutParams(params);
        }

        chainName = getArguments().getString("chainName");
        if (!TextUtils.isEmpty(chainName)) {
            if (webView!=null){
                String html_s = "<html>\n" +
                        "<head>\n" +
                        "                <meta charset=\"UTF-8\">\n" +
                        "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,user-scalable=no, viewport-fit=cover\">\n" +
                        "                <style>\n" +
                        "                    body {\n" +
                        "                        padding-left: 16px;\n" +
                        "                        padding-right: 16px;\n" +
                        "                        padding-bottom: 16px;\n" +
                        "                    }\n" +
                        "                </style>\n" +
                        "            </head>\n" +
                        "            <body>\n" +
                        "             "+chainName +
                        "            </body> </html>";
                KLog.i("tag", html_s);
                // A null base URL and an inline string are used; the viewport meta disables user
                // zoom and the style pads the text 16 px on the sides and bottom.
                webView.loadDataWithBaseURL(null,html_s, "text/html", "UTF-8", null);
            }
            ll_empty.setVisibility(View.GONE);
        } else {
            // An empty chainName swaps in the shared empty-state panel, setting its placeholder
            // image and text here.
            ll_empty.setVisibility(View.VISIBLE);
            ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.icon_empty_article);
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("空空如也~");
        }
    }


    // 为了viewPager
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers the inflated view as page 0 of the host pager; if setViewPager has not been
        // called yet, nothing is registered.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager != null) {
            viewPager.setViewForPosition(view, 0);
        }
        return view;
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Height in dp supplied by the host, read once in initData.
     */
    public int height = 0;

    public void setHeight(int height) {
        this.height = height;
    }
}
