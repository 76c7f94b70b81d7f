/*
 * Shows the detail page for one cooperation item whose id arrives as the "companyId" intent extra:
 * initFirstData reads the id, initData fetches the detail, and renderDetail fills the title,
 * price, tags, image banner and HTML body before it requests related items. The fetched detail is
 * kept in companyData, which the favorite toggle, the share handler and the copy-link action all
 * read; each of them returns early or breaks while it is still null. Every request runs on the io
 * scheduler, delivers on the main thread and is tied to the activity lifecycle through
 * AutoDispose. A "more" popup offers share, home, feedback and message-center entries, with an
 * unread badge taken from a shared count.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.common.config.AppConfig;
import app.course.dialog.ShareDialog5;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.module.adapter.BannerPagerAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.dialog.ContactDialog;
import com.beltadex.niaogebiji.module.adapter.CooperateGoodItemAdapter;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.beltadex.niaogebiji.module.bean.CompanyGoodDetailBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperateGoodDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.webView_part)
    public LinearLayout webView_part;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    @BindView(R.id.iv_love)
    public ImageView love;

    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.tv_summary)
    public TextView tvSummary;

    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    @BindView(R.id.rv_need)
    public RecyclerView rvNeed;

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.part_banner)
    public RelativeLayout part_banner;

    /**
     * Hidden by loadRelatedGoods when the related list comes back empty.
     */
    @BindView(R.id.you_need_ll)
    public LinearLayout you_need_ll;

    /**
     * Sent as the "id" parameter of both the detail and related-list requests and handed to
     * ContactDialog.
     */
    public String companyId;
    public CooperateGoodItemAdapter goodAdapter;
    /**
     * Null until the detail request succeeds. The favorite and share paths check it before use,
     * and the favorite callbacks update its is_favorite flag in place.
     */
    public CompanyGoodDetailBean.CompanyEsData companyData;
    /**
     * Copied from the detail in renderDetail and passed to ContactDialog from the bottom bar.
     */
    public String companyUid;
    public ContactDialog contactDialog;

    /**
     * Reused for every share; each message overwrites img, link, content, share type and title
     * before AppUtils.share gets it.
     */
    public ShareBean shareBean = new ShareBean();

    @SuppressLint("HandlerLeak")
    public Handler shareHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);
            if (companyData == null) {
                return;
            }
            shareBean.setImg(companyData.getShare_icon());
            shareBean.setLink(companyData.getShare_url());
            shareBean.setContent(companyData.getShare_content());

            // A what of 273 picks "circle_link" with the moments title. Any other value, including
            // the 274 sent by the share dialog, picks "weixin_link" with the regular share title.
            if (msg.what == 273) {
                shareBean.setShareType("circle_link");
                shareBean.setTitle(companyData.getMoments_share_title());
            } else {
                shareBean.setShareType("weixin_link");
                shareBean.setTitle(companyData.getShare_title());
            }

            AppUtils.share(CooperateGoodDetailActivity.this, shareBean);
        }
    };

    // "1" adds the favorite, "2" removes it
    public String favoriteType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_good_detail;
    }

    @Override
    public void initWebSettings(WebView web) {
        WebSettings webSettings = web.getSettings();
        // When getSettings returns null nothing is configured and the WebView keeps its defaults.
        if (webSettings == null) {
            return;
        }
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote content debugging is switched on only when the application's FLAG_DEBUGGABLE
            // bit is set.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Pinning text zoom at 100 stops the system font-size setting from scaling the injected
        // HTML.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Wide viewport plus overview mode lets the page lay out at the width given by the
        // viewport meta tag in loadContentHtml and fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }// 硬件加速

        // A hardware layer is used from KitKat on; older versions get no layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            web.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void initFirstData() {
        // Read once here; loadDetail and loadRelatedGoods both send this value as "id".
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    public void initData() {
        // Only the detail is requested here. The related list is requested at the end of
        // renderDetail, so it never loads if the detail fails or has no data.
        loadDetail();
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", companyId);
        // The parameter map goes through ApiClient.buildParams, and the string it returns is the
        // only argument getEsDetail takes.
        String sign = ApiClient.buildParams(params);
        ApiClient.getService()
                .getEsDetail(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CompanyGoodDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CompanyGoodDetailBean> response) {
                        CompanyGoodDetailBean data = response.getReturn_data();
                        // With no return data nothing is rendered and companyData stays null, so
                        // favorite and share taps do nothing.
                        if (data != null) {
                            companyData = data.getEs_data();
                            renderDetail(companyData);
                        }
                    }
                });

    }

    private void renderDetail(CompanyGoodDetailBean.CompanyEsData data) {
        // A numeric price such as "1999" is drawn at 30sp and non-numeric text at 16sp, both in
        // the bold font loaded from assets. An empty price hides the view, yet the setText call
        // further down still runs.
        if (!TextUtils.isEmpty(data.getPrice())){
            if (AppUtils.isNumeric(data.getPrice())){
                tvPrice.setTextSize(30);
            }else {
                tvPrice.setTextSize(16);
            }
            tvPrice.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf"));
        }else {
            tvPrice.setVisibility(View.GONE);
        }

        // Only the filled icon is set here; a non-favorite keeps the icon from the layout.
        if ("1".equals(data.getIs_favorite())) {
            love.setImageResource(R.mipmap.icon_news_love_2);
        }
        // The web section is made visible only when there is HTML content to load into it.
        if (!TextUtils.isEmpty(data.getContent())) {
            loadContentHtml(data);
            webView_part.setVisibility(View.VISIBLE);
        }
        companyUid = data.getUid();
        // Titles longer than 9 characters are cut to their first 9 plus "...". A 12-character
        // title shows 9 characters and "...", while a 9-character title shows unchanged. The
        // subtitle always gets the full title.
        if (data.getTitle().length() > 9) {
            tvTitle.setText(data.getTitle().substring(0, 9) + "...");
        } else {
            tvTitle.setText(data.getTitle());
        }
        tvSubTitle.setText(data.getTitle());

        // Without images the banner is not set up and the "n/size" counter is hidden.
        if (data.getImg_list().size() > 0) {
            setupBanner(data.getImg_list());
        } else {
            tvCount.setVisibility(View.GONE);
        }


        tvPrice.setText(data.getPrice());
        tvSummary.setText(data.getSummary());
        // Existing tag views are cleared before the new adapter is set, so rendering again does
        // not stack tags.
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<CompanyGoodDetailBean.Taglist>(data.getTag_list()) {
            @Override
            public View getView(FlowLayout parent, int position, CompanyGoodDetailBean.Taglist item) {
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                TextView tagName = inflate.findViewById(R.id.tag_name);
                tagName.setText(item.getTitle());
                return inflate;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvNeed.setLayoutManager(layoutManager);


        // The adapter starts empty and is created here, before loadRelatedGoods runs, because that
        // request's callback calls setNewData on it.
        goodAdapter = new CooperateGoodItemAdapter(null);
        rvNeed.setAdapter(goodAdapter);

        loadRelatedGoods();

    }

    private void setupBanner(List<String> imgList) {

        int size = imgList.size();

        // Set by hand because the page listener is added after setCurrentItem, so no callback
        // fires for the first page.
        tvCount.setText("1/"+size);
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(this, imgList);
        vp.setAdapter(bannerPagerAdapter);
        // Starting at size * 1000, a multiple of size, maps to image 0 under the modulo in
        // onPageSelected. With 3 images the pager starts at 3000, and 3000 % 3 = 0 agrees with the
        // "1/3" set above.
        vp.setCurrentItem(size * 1000);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The int (position % size) + 1 is worked out before the string concatenation.
                // With 3 images, position 3004 gives 3004 % 3 = 1, so the text is "2/3".
                tvCount.setText(position % size + 1 + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadContentHtml(CompanyGoodDetailBean.CompanyEsData data) {

        if (webView != null) {
            // The settings are applied again on each load, right before the HTML is handed to the
            // WebView.
            initWebSettings(webView);
            // The wrapper adds a script that sets every img to width 100% and auto height once the
            // page loads, a viewport that locks the scale at 1.0, and 16px body padding on the
            // left, right and bottom. The server content goes into the body unchanged.
            String html = "<html>\n" +
                    "<head>\n" +
                    "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'}}" +
                    "</script>\n" +
                    "                <meta charset=\"UTF-8\">\n" +
                    "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                    "user-scalable=no, viewport-fit=cover\">\n" +
                    "                <style>\n" +
                    "                    body {\n" +
                    "                        padding-left: 16px;\n" +
                    "                        padding-right: 16px;\n" +
                    "                        padding-bottom: 16px;\n" +
                    "                        background-color: #ffffffff;\n" +
                    "                    }\n" +
                    "                </style>\n" +
                    "            </head>\n" +
                    "            <body>\n" +
                    "             " + data.getContent() + "" +
                    "            </body> </html>";

            // The base URL and history URL are null, and the declared encoding matches the page's
            // UTF-8 meta tag.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

    }

    private void loadRelatedGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("id", companyId);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService()
                .getEsRelateList(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CompanyGoodAllBean.CompanyAllEsBean> response) {
                        CompanyGoodAllBean.CompanyAllEsBean data = response.getReturn_data();
                        // At most five items are shown. A list of 8 becomes subList(0, 5), a view
                        // over items 0 to 4, while 5 or fewer pass through whole.
                        List<CompanyGoodAllBean.CompanyEsBean> es_list = data.getEs_list();
                        if (!es_list.isEmpty()) {
                            List<CompanyGoodAllBean.CompanyEsBean> mList = es_list;
                            if (es_list.size()>5){
                                mList = es_list.subList(0, 5);
                            }
                            goodAdapter.setNewData(mList);
                        }else {
                            // An empty result hides the whole section rather than leaving an empty
                            // horizontal list.
                            you_need_ll.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_love, R.id.iv_right_1,R.id.bottom_part})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_love:
                // Login state is the "is_login" boolean in SPUtils and defaults to false; users
                // who are not logged in go to the login screen instead.
                boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                if (isLogin) {
                    if (companyData == null) {
                        break;
                    }
                    // The direction comes from the cached is_favorite flag. The success callbacks
                    // flip that flag, so successive taps alternate between add and cancel.
                    if ("1".equals(companyData.getIs_favorite())) {
                        Analytics.onEvent("company_detail_uncollect_2_8_0");
                        cancelFavorite();
                    } else {
                        Analytics.onEvent("company_detail_collect_2_8_0");
                        addFavorite();
                    }
                } else {
                    Navigator.toLogin(CooperateGoodDetailActivity.this);
                }
                break;
            case R.id.iv_right_1:
                Analytics.onEvent("company_detail_more_2_8_0");
                showMorePopup(view);
                break;

            case R.id.bottom_part:
                boolean is_login = SPUtils.getInstance().getBoolean("is_login", false);
                if (!is_login) {
                    Navigator.toLogin(mContext);
                } else {
                    Analytics.onEvent("company_detail_contact_2_8_0");
                    // Uses companyUid from the rendered detail and the companyId from the intent;
                    // a new dialog is built on every tap.
                    contactDialog = new ContactDialog(CooperateGoodDetailActivity.this, 2, companyUid, companyId, "");
                    contactDialog.show();
                }

                break;

        }

    }


    private void showShareDialog() {
        ShareDialog5 shareDialog = new ShareDialog5(this).builder();
        shareDialog.initLayout();
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        // Positions 0 and 1 go through shareHandler with 273 and 274. Position 2 copies the share
        // title and the share URL on two lines, and any other position does nothing.
        shareDialog.setOnDialogItemClickListener(position -> {
            switch (position) {
                case 0:
                    shareHandler.sendEmptyMessage(273);
                    break;
                case 1:
                    shareHandler.sendEmptyMessage(274);
                    break;
                case 2:
                    if (companyData == null) {
                        break;
                    }
                    String content = companyData.getShare_title() + "\n" + companyData.getShare_url();
                    AppUtils.copyText(content);
                    break;
            }

        });
        shareDialog.show();
    }

    private void addFavorite() {
        // Type "1" asks the favorite endpoint to add. The id is included only when the detail has
        // loaded.
        favoriteType = "1";
        Map<String, String> params = new HashMap<>();
        if (companyData != null) {
            params.put("id", companyData.getId());
        }
        params.put("type", favoriteType);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().favorite(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("收藏成功");
                        companyData.setIs_favorite("1");
                        love.setImageResource(R.mipmap.icon_news_love_2);
                    }
                });

    }

    private void cancelFavorite() {
        // Mirrors addFavorite with type "2". On success the flag becomes "0" and the outline icon
        // comes back.
        favoriteType = "2";
        Map<String, String> params = new HashMap<>();
        if (companyData != null) {
            params.put("id", companyData.getId());
        }
        params.put("type", favoriteType);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().favorite(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("取消收藏");
                        companyData.setIs_favorite("0");
                        love.setImageResource(R.mipmap.icon_news_love_1);
                    }
                });
    }
    private void showMorePopup(View view) {
        // The popup is a fixed 112 by 174 dp and focusable, so an outside touch or back press
        // dismisses it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_cooperate, null);
        LinearLayout share = contentView.findViewById(R.id.share);
        TextView msg = contentView.findViewById(R.id.msg);
        FrameLayout red_point = contentView.findViewById(R.id.red_point);
        TextView red_num = contentView.findViewById(R.id.red_num);
        TextView coo_home = contentView.findViewById(R.id.coo_home);
        TextView icon_coo_detail_fankui = contentView.findViewById(R.id.icon_coo_detail_fankui);
        final PopupWindow window = new PopupWindow(contentView);
        window.setWidth(SizeUtils.dp2px(112));
        window.setHeight(SizeUtils.dp2px(174));
        window.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The x offset is -112 + 28 = -84 dp, which moves the popup left of the anchor's left
            // edge, and it sits 16 dp below the anchor. The show call runs only from KitKat on.
            window.showAsDropDown(view, -SizeUtils.dp2px(112) + SizeUtils.dp2px(28), SizeUtils.dp2px(16));
        }
        window.update();
        // On dismiss the activity window's background alpha goes back to fully opaque.
        window.setOnDismissListener(() -> {
            if (this.mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) this.mContext, 1.0f);
            }
        });
        updateUnreadBadge(red_point, red_num);
        // Each entry dismisses the popup before it acts, so the popup never stays open over the
        // next screen.
        share.setOnClickListener(v -> {
            window.dismiss();
            showShareDialog();
            Analytics.onEvent("company_detail_more_share_2_8_0");
        });
        coo_home.setOnClickListener(v -> {
            window.dismiss();
            Navigator.toMain(mContext,0);
            Analytics.onEvent("company_detail_more_index_2_8_0");
        });
        icon_coo_detail_fankui.setOnClickListener(v -> {
            window.dismiss();
            Navigator.toWebView(this,"http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=www.company.example&cr=androidapp&cw=androidapp");
            Analytics.onEvent("company_detail_more_report_2_8_0");
        });
        // Login is checked when the entry is tapped, not when the popup opens.
        msg.setOnClickListener(v -> {
            window.dismiss();
            boolean is_login = SPUtils.getInstance().getBoolean("is_login", false);
            if (!is_login) {
                Navigator.toLogin(this);
            } else {
                Analytics.onEvent("company_detail_more_msg_2_8_0");
                Navigator.toWebView(this, AppUtils.getWebUrl("messagecenter"), "显示一键已读消息");
            }

        });
    }

    /**
     * Shows the unread count on the popup's badge. When the user is not logged in it returns at
     * once, and the badge keeps its visibility from the layout.
     */
    private void updateUnreadBadge(FrameLayout red_point, TextView red_num) {

        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
            return;
        }

        String unreadCount = AppConfig.unreadMessageCount;
        if (!TextUtils.isEmpty(unreadCount)) {
            try {
                // The cast needs red_point's parent in the popup layout to be a LinearLayout,
                // because setMargins comes from its LinearLayout.LayoutParams.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) red_point.getLayoutParams();
                red_point.setVisibility(View.VISIBLE);
                long count = Long.parseLong(unreadCount);
                // Counts above 99 show "99+" with a 10 dp left margin, and smaller counts show the
                // number itself with 17 dp. For example "150" shows "99+" and "7" shows "7".
                if (count > 99) {
                    red_num.setText("99+");
                    params.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
                    red_point.setLayoutParams(params);
                } else {
                    red_num.setText(unreadCount);
                    params.setMargins(SizeUtils.dp2px(17), 0, 0, 0);
                    red_point.setLayoutParams(params);
                }
            } catch (Exception e) {
            }
        } else {
            // An empty or null count hides the badge.
            red_point.setVisibility(View.GONE);
        }
    }

    private void noop() {
    }
}
