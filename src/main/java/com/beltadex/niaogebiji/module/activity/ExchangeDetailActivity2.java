/*
 * Shows the details of one exchanged item. initData reads the "from" and "catid" extras. When
 * "from" is "income", it fetches the detail from the server by id and renders it on the main
 * thread. Otherwise it renders a Serializable "bean" extra. showDetail picks one of two layout
 * sections by category and stores the detail in the field that the click handler reads, so copying
 * a code or opening a link does nothing until a detail has been shown.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class ExchangeDetailActivity2 extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.copy_link)
    public TextView copy_link;
    @BindView(R.id.part1111)
    public LinearLayout part1111;
    @BindView(R.id.part2222)
    public LinearLayout part2222;
    @BindView(R.id.image11)
    public ImageView image11;
    @BindView(R.id.image22)
    public ImageView image22;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.txt_title_22)
    public TextView txt_title_22;
    @BindView(R.id.txt_msg)
    public TextView txt_msg;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.copy_link_new)
    public TextView copy_link_new;
    @BindView(R.id.remark)
    public TextView remark;

    /**
     * Only the value "income" switches initData to the network path; any other value, or null,
     * uses the bean passed in the intent.
     */
    public String sourceFrom;
    public String catId;
    public ExchageDetailBean detailBean;
    /**
     * Null until showDetail finds a non-null list; the copy_link_new branch of clicks checks it
     * before use.
     */
    public ExchageDetailBean.ExchageDetail detail;
    @OnClick({R.id.copy_link, R.id.iv_back, R.id.copy_link_new})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.copy_link:
                // Copies whatever txt_msg currently shows, which can be the link alone or the link
                // followed by a code line, depending on showDetail.
                AppUtils.copyText(txt_msg.getText().toString().trim());
                break;
            case R.id.copy_link_new:
                if (detail != null) {
                    // When AppUtils.isFastClick reports a rapid repeat tap, the handler returns
                    // before copying the code or starting a second view intent.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(detail.getCode())) {
                        AppUtils.copyText(detail.getCode(), "券码复制成功");
                    }
                    // Runs after the code copy, so both actions can happen on one tap: the code is
                    // on the clipboard when the link opens.
                    if (!TextUtils.isEmpty(detail.getLink())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getLink().trim())));
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail_2;
    }


    @Override
    public void initData() {
        // The intent must carry extras; getExtras returns null otherwise, and this line would
        // throw.
        sourceFrom = getIntent().getExtras().getString("from");
        catId = getIntent().getExtras().getString("catid");

        com.socks.library.KLog.i("tag", "catid "+catId);

        if("income".equals(sourceFrom)){
            tv_title.setText("兑换详情");
            loadDetail();
        }else {
            // Cast of the "bean" extra; showDetail then reads its list, so this path needs the
            // extra to be present.
            detailBean = (ExchageDetailBean) getIntent().getExtras().getSerializable("bean");
            showDetail(detailBean);
        }
    }

    private void loadDetail() {
        Map<String , String> params = new HashMap<>();
        // String concatenation turns a null catId into the text "null" rather than leaving the
        // parameter out.
        params.put("id", catId + "");
        ApiClient.getService().exchDetail(ApiClient.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(ExchangeDetailActivity2.this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ExchageDetailBean>>(){
                    @Override
                    public void onSuccess(ApiResponse<ExchageDetailBean> t) {
                        com.socks.library.KLog.i("tag", t.getReturn_code());
                        deliverDetail(ExchangeDetailActivity2.this, t.getReturn_data());
                    }
        });
    }

    public static void deliverDetail(ExchangeDetailActivity2 activity, ExchageDetailBean exchageDetailBean) {
        activity.showDetail(exchageDetailBean);
    }

    /**
     * Expects a non-null bean; a bean whose list is null leaves every view as inflated.
     */
    private void showDetail(ExchageDetailBean exchageDetailBean) {
        detail = exchageDetailBean.getList();
        if(detail != null){
            // Categories "2" and "4" use the second section with name, phone and address; every
            // other category uses the link section.
            if("2".equals(detail.getCat()) || "4".equals(detail.getCat())){
                part2222.setVisibility(View.VISIBLE);
                part1111.setVisibility(View.GONE);
                txt_title_22.setText(detail.getTitle());
                ImageLoader.loadImage(ExchangeDetailActivity2.this,detail.getImg_list(), image22);
                name.setText(detail.getName());
                phone.setText(detail.getMobile());
                location.setText(detail.getAddress());

            }else{
                part2222.setVisibility(View.GONE);
                part1111.setVisibility(View.VISIBLE);
                txt_title.setText(detail.getTitle());
                ImageLoader.loadImage(ExchangeDetailActivity2.this,detail.getImg_list(), image11);
                if(!TextUtils.isEmpty(detail.getCode())){
                    // Example: link "L" with code "C" shows "L", a line break, then "提取码:C".
                    txt_msg.setText(detail.getLink() + "\n提取码:" + detail.getCode());
                }else {
                    txt_msg.setText(detail.getLink());
                }
                //隐藏复制按钮
                if("3".equals(detail.getCat())){
                    // Category "3" overrides the text set above: only the code is shown, and the
                    // new button copies it and opens the link.
                    copy_link_new.setVisibility(View.VISIBLE);
                    copy_link.setVisibility(View.GONE);
                    txt_msg.setText("提取码:" + detail.getCode());
                    remark.setText("点击按钮复制券码并跳转到兑换链接兑换");
                    // With no code there is nothing to copy, so the code text and remark are
                    // hidden and the button only leads to the link.
                    if(TextUtils.isEmpty(detail.getCode())){
                        txt_msg.setVisibility(View.GONE);
                        copy_link_new.setText("立即前往领取");
                        remark.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

}
