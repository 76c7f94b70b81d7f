/*
 * Shows one product that can be exchanged for feathers and runs the exchange. initData starts two
 * independent requests: loadProduct fills product from the first list entry, and loadUserInfo
 * refreshes the stored user so that buyProduct compares against the server's balance. A buy tap
 * passes the fast-click, loaded-product and login checks, then shows either the
 * not-enough-feathers dialog or a confirmation. Confirming a cat "2" or "4" product collects an
 * address first; other products submit at once. submitExchange then refreshes the balance and
 * opens the exchange detail.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import app.course.dialog.ConfirmDialog2;
import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;
import lib.app.core.common.dialog.AddressDialog;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 羽毛商品详情：图片、名称、介绍、所需羽毛，兑换（羽毛不足时提示去赚羽毛，实物先填收货信息）
 */
public class FeatherListDetailActivity extends BaseActivity {

    /**
     * ButterKnife binds these fields from the layout ids.
     */
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.num_feather)
    public TextView num_feather;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.part_feather)
    public RelativeLayout part_feather;
    @BindView(R.id.part_money)
    public RelativeLayout part_money;

    /**
     * Taken from the "id" extra and sent as the only parameter of the product request.
     */
    public String productId;
    /**
     * Null until loadProduct gets a non-empty list, so buy taps are ignored until then.
     */
    public FeatherProductBean.Productean product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feather_list_detail;
    }

    @Override
    protected void initFirstData() {
        productId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // The title from the intent shows at once and is replaced by the product title once that
        // loads.
        title.setText(getIntent().getStringExtra("title"));
        // Only the feather price area is used on this screen.
        part_money.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loadProduct();
        loadUserInfo();
    }

    private void loadProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);
        ApiClient.getService().getItmeDetailt(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FeatherProductBean> response) {
                        FeatherProductBean bean = response.getReturn_data();
                        // A null body or an empty list leaves product null and the screen showing
                        // only the intent title.
                        List<FeatherProductBean.Productean> list = bean == null ? null : bean.getList();
                        if (list != null && !list.isEmpty()) {
                            product = list.get(0);
                            showProduct();
                        }
                    }
                });
    }

    /** 兑换前比对的羽毛数以服务器为准 */
    private void loadUserInfo() {
        // With no stored user there is no balance to refresh, so no request is made.
        if (AppUtils.getUserInfo() == null) {
            return;
        }
        ApiClient.getService().getMyUserInfo(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        if (response.getReturn_data() != null) {
                            AppUtils.saveUserInfo(response.getReturn_data());
                        }
                    }

                    // Errors are swallowed, so a failed refresh keeps the stored user and shows no
                    // toast.
                    @Override
                    public void showServerError(String code, String message) {
                    }
                });
    }

    private void showProduct() {
        title.setText(product.getTitle());
        content.setText(product.getContent());
        num_feather.setText(product.getPoint());
        if (!TextUtils.isEmpty(product.getImg_list())) {
            ImageLoader.loadImage(this, product.getImg_list(), image);
        }
    }

    @OnClick({R.id.iv_back, R.id.buy})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.buy:
                if (AppUtils.isFastClick() || product == null || AppUtils.needLogin()) {
                    return;
                }
                buyProduct();
                break;
        }
    }

    private void buyProduct() {
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        String myPoint = user == null ? null : user.getPoint();
        // Compares the two values as longs: a product costing 500 against a balance of 300 opens
        // the not-enough dialog. If either value is empty, the check is skipped and the
        // confirmation shows.
        if (!TextUtils.isEmpty(product.getPoint()) && !TextUtils.isEmpty(myPoint)
                && Long.parseLong(product.getPoint()) > Long.parseLong(myPoint)) {
            showInsufficientPoints();
            return;
        }
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        dialog.setPositiveButton("兑换", v -> {
            // Cat "2" and "4" collect name, phone and location in the address dialog before the
            // request; every other cat submits with empty address fields.
            if ("2".equals(product.getCat()) || "4".equals(product.getCat())) {
                showAddressDialog();
            } else {
                submitExchange(null);
            }
        }).setNegativeButton("再想想", v -> {
        }).setMessage("确认消耗 " + product.getPoint() + "羽毛兑换商品？").setCancelable(false);
        dialog.show();
    }

    private void showInsufficientPoints() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        dialog.setPositiveButton("赚羽毛", v -> Navigator.toEarnFeather(this))
                .setNegativeButton("知道了", v -> {
                }).setMessage("当前羽毛不足哦~").setCancelable(false);
        dialog.show();
    }

    private void showAddressDialog() {
        AddressDialog dialog = new AddressDialog(this).builder();
        dialog.setOnDialogItemClickListener((position, data) -> {
            // Only position 1 submits; any other position does nothing.
            if (position == 1) {
                submitExchange(data);
            }
        });
        dialog.show();
    }

    private void submitExchange(AddressDialog.AddressInfo addressInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("id", product.getId());
        // A null addressInfo sends empty strings, so the name, mobile and address keys are always
        // present.
        map.put("name", addressInfo == null ? "" : addressInfo.name);
        map.put("mobile", addressInfo == null ? "" : addressInfo.phone);
        map.put("address", addressInfo == null ? "" : addressInfo.location);
        ApiClient.getService().exchangePoint(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ExchageDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<ExchageDetailBean> response) {
                        // Marks the product as exchanged locally, and the reload that follows
                        // brings the stored balance in line after the feathers are spent.
                        product.setHas_exch(1);
                        loadUserInfo();
                        AppUtils.showToast("兑换成功");
                        // The toast shows either way; the detail page opens only when the response
                        // carries data.
                        if (response.getReturn_data() != null) {
                            Navigator.toExchangeDetail(FeatherListDetailActivity.this, response.getReturn_data(), "feather", product.getCat());
                        }
                    }
                });
    }
}
