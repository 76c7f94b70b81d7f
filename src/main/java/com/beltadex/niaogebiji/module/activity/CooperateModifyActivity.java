/*
 * Edits a cooperation profile and hands it back to the screen that opened it. The form has
 * identity radio buttons, a brand name field, a single-choice industry grid and a multi-area
 * picker. initData reads an optional "bean" extra to prefill the form, then requests industries
 * and areas from the top-bar API and fills the grid and area options when the response arrives.
 * Text, identity and industry changes run through updateSubmitState, which enables submit when an
 * industry is chosen and either the identity is personal or a brand name is typed; initData also
 * enables submit directly when the form is prefilled. Submitting packs the state into a
 * CooperateModifyBean, returns it as the RESULT_OK extra "modifybean" and finishes.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CooperateModifyIndustryItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateModifyBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.app.main.common.dialog.CooperateAreaDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.resources.core.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 找合作 修改
 */
public class CooperateModifyActivity extends BaseActivity {

    @BindView(R.id.brand_hint_text)
    public TextView brand_hint_text;
    @BindView(R.id.brand_part)
    public LinearLayout brand_part;
    @BindView(R.id.main_radiogroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.main_radiobutton_company)
    public RadioButton main_radiobutton_company;
    @BindView(R.id.main_radiobutton_self)
    public RadioButton main_radiobutton_self;
    @BindView(R.id.main_radiobutton_agent)
    public RadioButton main_radiobutton_agent;

    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.location_name)
    public TextView location_name;

    @BindView(R.id.submit)
    public TextView submit;

    /**
     * Last top-bar API payload; null until loadCooperateData succeeds.
     */
    public CooperateAllTopBarBean topBarBean;
    public List<CooperateAllTopBarBean.CooperateAreaBean> areaList;
    /**
     * First server area, used as the fallback label when no area is chosen and sent as oneArea on
     * submit; stays null if a prefilled bean already had areas.
     */
    public CooperateTopBean defaultArea;
    /**
     * Areas chosen in the picker; the dialog's result set replaces this field on each selection,
     * and it is sent as areas on submit.
     */
    public Set<CooperateTopBean> selectedAreas = new HashSet<>();
    public GridLayoutManager layoutManager;
    public CooperateModifyIndustryItemAdapter industryAdapter;
    /**
     * Backing list of the industry grid, filled by loadIndustries; each item carries its own
     * select flag for the adapter.
     */
    public List<CooperateTopBean> industryList = new ArrayList<>();
    /**
     * Chosen industries; the grid click handler leaves exactly one, while a prefilled bean may add
     * several.
     */
    public Set<CooperateTopBean> selectedIndustries = new HashSet<>();
    /**
     * Label sent with brandType; the radio listener and restoreFromBean keep the two in step.
     */
    public String identityTitle = "品牌方/公司";// 品牌方/公司   个人   代理

    public String brandType = "1";//1 品牌方/公司； 2 个人 ； 3 代理

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_modify;
    }
    public String[] array = new String[]{"电商","社交","生活服务","游戏","资讯","电商","电商","社交","生活服务","游戏","资讯","电商"};

    /**
     * Single handler for back, location and submit, wired through the generated binding class.
     */
    @OnClick({R.id.iv_back, R.id.location_part,R.id.submit})
    public void clicks(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.location_part:
                showAreaPicker();
                break;
            case R.id.submit:
                // Mirrors updateSubmitState, so a click on the greyed button does nothing.
                if (submit.isEnabled()) {
                    finishWithResult();
                }
                break;
        }
    }

    /**
     * 提交按钮点击响应事件
     */
    private void finishWithResult() {
        CooperateModifyBean cooperateModifyBean = new CooperateModifyBean();

        cooperateModifyBean.setBrand_type(brandType);//品牌类型 1 品牌方/公司； 2 个人 ； 3 代理
        cooperateModifyBean.setIdentity_title(identityTitle);
        cooperateModifyBean.setAreas(selectedAreas);
        // Taken untrimmed, and read even for personal identity, where the field is hidden.
        cooperateModifyBean.setBrand_name(et_input.getText().toString());
        cooperateModifyBean.setIndustrys(selectedIndustries);

        cooperateModifyBean.setOneArea(defaultArea);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result goes under "modifybean", while the input arrives under "bean".
        bundle.putSerializable("modifybean", cooperateModifyBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 更新提交按钮状态
     */
    private boolean updateSubmitState() {
        // 判断各必填项是否已填
        if (selectedIndustries.isEmpty()) {
            //提交按钮置灰
            submit.setEnabled(false);
            submit.setTextColor(getResources().getColor(R.color.text_second_color));
            submit.setBackgroundResource(R.drawable.bg_corners_6_half_yellow);
            return false;
        }
        // Personal identity ("2") skips the name check because brand_part is hidden for it; for
        // types 1 and 3 a whitespace-only name counts as empty. Example: industry chosen, type 3,
        // text "  " gives disabled; type 2 with the same text gives enabled.
        if (("2".equals(brandType)) || !et_input.getText().toString().trim().equals("")) {
            submit.setTextColor(getResources().getColor(R.color.text_first_color));
            submit.setBackgroundResource(R.drawable.bg_corners_6_yellow);
            //提交按钮高亮
            submit.setEnabled(true);
            return true;
        } else {
            submit.setEnabled(false);
            submit.setTextColor(getResources().getColor(R.color.text_second_color));
            submit.setBackgroundResource(R.drawable.bg_corners_6_half_yellow);
        }
        return false;
    }

    private void initBrandTypeListener() {
        // Each branch sets brandType and identityTitle, shows or hides the brand field and
        // rechecks submit, since switching to personal can enable it and switching back can
        // disable it.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.main_radiobutton_company:
                    com.socks.library.KLog.i("tag", "公司");
                    brandType = "1";
                    identityTitle = "品牌方/公司";
                    brand_part.setVisibility(View.VISIBLE);
                    brand_hint_text.setText("品牌名");
                    et_input.setHint("请输入品牌名");
                    updateSubmitState();
                    break;
                case R.id.main_radiobutton_self:
                    com.socks.library.KLog.i("tag", "个人");
                    brandType = "2";
                    identityTitle = "个人";
                    brand_part.setVisibility(View.GONE);
                    updateSubmitState();
                    break;
                case R.id.main_radiobutton_agent:
                    brandType = "3";
                    identityTitle = "代理";
                    com.socks.library.KLog.i("tag", "代理");
                    brand_part.setVisibility(View.VISIBLE);
                    brand_hint_text.setText("代理品牌名");
                    et_input.setHint("请输入代理品牌名");
                    updateSubmitState();
                    break;
            }

        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Subscribed before restoreFromBean, so the initial emission and the prefilled setText
        // both run updateSubmitState; with no industries loaded yet, those runs grey the button.
        RxTextView.textChanges(et_input).subscribe((str) -> updateSubmitState());
        // modifyBean stays null when no "bean" extra was passed; the defaults then come from the
        // server response.
        modifyBean = (CooperateModifyBean) getIntent().getExtras().get("bean");
        if (modifyBean != null) {
            restoreFromBean(modifyBean);
            // Forced on after restore because the text-change runs above disabled it while
            // selectedIndustries was still empty.
            submit.setTextColor(getResources().getColor(R.color.text_first_color));
            submit.setBackgroundResource(R.drawable.bg_corners_6_yellow);
            //提交按钮高亮
            submit.setEnabled(true);
        }
        // The response is delivered on the main thread after initData returns, so initRecyclerView
        // below has already created industryAdapter by the time loadIndustries uses it.
        loadCooperateData();
        // Attached after restoreFromBean, so its setChecked calls do not reach this listener;
        // restoreFromBean sets the fields and visibility itself.
        initBrandTypeListener();

        initRecyclerView();
    }

    public CooperateModifyBean modifyBean;

    private void loadCooperateData() {
        Map<String, String> map = new HashMap<>();
        String mapStr_da = ApiClient.buildParams(map);
        // Parameters are built from an empty map; AutoDispose ties the subscription to this
        // activity's lifecycle, so a response arriving after destruction is not handled.
        ApiClient.getService().getTopBar(mapStr_da).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CooperateModifyActivity.this))).subscribe(new ResponseSubscriber<ApiResponse<CooperateAllTopBarBean>>() {
            // Marked API 24 because the filter below uses java.util.stream.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(ApiResponse<CooperateAllTopBarBean> apiResponse) {
                //加载tab选项卡数据
                topBarBean = apiResponse.getReturn_data();
                // Industries, areas and the default area are processed only when the industry list
                // is non-empty.
                if (topBarBean.getIndustry() != null && !topBarBean.getIndustry().isEmpty()) {
                    List<CooperateAllTopBarBean.CooperateIndustryBean> all = topBarBean.getIndustry().stream().filter((bean) -> {
                        // Concatenation turns the id into a string whatever its type, so an entry
                        // whose id is -1 is left out of the grid.
                        return !"-1".equals("" + bean.getId());
                    }).collect(Collectors.toList());
                    //行业
                    loadIndustries(all);
                    //区域
                    areaList = topBarBean.getArea();

                    //区域
                    buildAreaOptions(areaList);
                    // A default area is set only when the prefilled bean brought no areas; it is
                    // the first entry of the server list.
                    if (modifyBean == null || modifyBean.getAreas() == null || modifyBean.getAreas().isEmpty()) {
                        location_name.setText(areaList.get(0).getTitle());
                        defaultArea = new CooperateTopBean();
                        defaultArea.setTitle(areaList.get(0).getTitle());
                        defaultArea.setId(areaList.get(0).getId());
                    }
                }
            }
        });
    }

    public CooperateTopBean selectedIndustry;

    private void initIndustryClickListener() {
        industryAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击选中状态改变
            selectedIndustry = industryAdapter.getData().get(position);
            com.socks.library.KLog.i("tag", "点击选中的索引是 " + position);
            for (int i = 0; i < industryAdapter.getData().size(); i++) {
                industryAdapter.getData().get(i).setSelect(false);
            }
            selectedIndustries.clear();
            selectedIndustry.setSelect(true);
            // Redraws every row so the previous selection loses its highlight.
            industryAdapter.notifyDataSetChanged();
            selectedIndustries.add(industryAdapter.getData().get(position));
            updateSubmitState();
        });
    }

    private void initRecyclerView() {
        // Three industry columns per row.
        layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        industryAdapter = new CooperateModifyIndustryItemAdapter(industryList);
        mRecyclerView.setAdapter(industryAdapter);
        // Keeps a repeated call from stacking a second 8dp spacing decoration.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8f)));
        }
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initIndustryClickListener();
    }

    /**
     * 加载行业列表
     *
     * @param industryBeans
     */
    private void loadIndustries(List<CooperateAllTopBarBean.CooperateIndustryBean> industryBeans) {
        if (industryBeans == null || industryBeans.isEmpty()) {
            return;
        }

        // Server beans are converted to CooperateTopBean so the grid items share the select flag
        // and the type held in selectedIndustries.
        for (int i = 0; i < industryBeans.size(); i++) {
            CooperateTopBean top = new CooperateTopBean();
            top.setId(industryBeans.get(i).getId());
            top.setTitle(industryBeans.get(i).getTitle());
            industryList.add(top);
        }
        // 标记选中项
        if (modifyBean != null) {
            // Matching is by id: each prefilled industry marks the first grid item with an equal
            // id, and ids with no match mark nothing.
            for (CooperateTopBean cooperateTopBean : modifyBean.getIndustrys()) {
                for (int i = 0; i < industryList.size(); i++) {
                    if (industryList.get(i).getId().equals(cooperateTopBean.getId())) {
                        industryList.get(i).setSelect(true);
                        break;
                    }
                }
            }
            // The bean's own objects, not the grid items, go into selectedIndustries.
            selectedIndustries.addAll(modifyBean.getIndustrys());
        }

        // The list reaches the adapter only after all flags are set.
        industryAdapter.setNewData(industryList);
    }

    /**
     * 从bean恢复各项选项
     *
     * @param modifyBean
     */
    private void restoreFromBean(CooperateModifyBean modifyBean) {
        com.socks.library.KLog.i("tag", "品牌类型 " + modifyBean.getBrand_type());
        // 身份
        if ("1".equals(modifyBean.getBrand_type())) {
            main_radiobutton_company.setChecked(true);
            brandType = "1";
            identityTitle = "品牌方/公司";
        } else if ("2".equals(modifyBean.getBrand_type())) {
            main_radiobutton_self.setChecked(true);
            brandType = "2";
            identityTitle = "个人";
            brand_part.setVisibility(View.GONE);
        } else if ("3".equals(modifyBean.getBrand_type())) {
            main_radiobutton_agent.setChecked(true);
            brandType = "3";
            identityTitle = "代理";
        }
        // 品牌名
        et_input.setText(modifyBean.getBrand_name());
        // 区域
        showSelectedAreas(modifyBean.getAreas());
    }

    /**
     * Reused buffer, reset at each call of showSelectedAreas.
     */
    public StringBuilder areaNamesBuilder = new StringBuilder();

    private void showSelectedAreas(Set<CooperateTopBean> selectedAreas) {
        // An empty selection falls back to the first server area, but only once areaList is
        // loaded; during restore in initData it is still null, and the response handler applies
        // the fallback instead.
        if (selectedAreas == null || selectedAreas.isEmpty()) {
            if (areaList != null) {
                defaultArea = new CooperateTopBean();
                defaultArea.setTitle(areaList.get(0).getTitle());
                defaultArea.setId(areaList.get(0).getId());
                location_name.setText(defaultArea.getTitle());

            }
            return;
        }
        // The builder is a field, so it must be emptied before reuse.
        areaNamesBuilder.setLength(0);
        for (CooperateTopBean selectedArea : selectedAreas) {
            areaNamesBuilder.append(selectedArea.getTitle()).append(",");
        }
        // Drops the trailing comma: areas titled A and B give "A,B," and then "A,B". The set is
        // non-empty here, so the builder ends in at least one comma.
        String selectedName = areaNamesBuilder.substring(0, areaNamesBuilder.length() - 1);
        if (!TextUtils.isEmpty(selectedName)) {
            location_name.setText(selectedName);
        }
        this.selectedAreas.addAll(selectedAreas);
    }

    private void buildAreaOptions(List<CooperateAllTopBarBean.CooperateAreaBean> areaList) {
        // Cleared first so only the latest response's areas remain; the LinkedHashSet field keeps
        // the server order for the dialog.
        areaOptions.clear();
        for (CooperateAllTopBarBean.CooperateAreaBean area : areaList) {
            areaOptions.add(new CooperateTopBean(area.getId(), area.getTitle()));
        }
    }

    public Set<CooperateTopBean> areaOptions = new LinkedHashSet<>();

    private void showAreaPicker() {
        // The picker opens only after the area response has filled areaOptions.
        if (areaOptions.isEmpty()) {
            return;
        }
        CooperateAreaDialog areaPickerDialog = new CooperateAreaDialog(this, areaOptions, selectedAreas).build();
        areaPickerDialog.setCancelable(true);
        areaPickerDialog.setOnSelectListener(selectedAreas -> {
            // The dialog's set replaces the selection, then the label is rebuilt from it; an empty
            // result falls back to the first area.
            this.selectedAreas = selectedAreas;
            //显示选中的结果
            showSelectedAreas(this.selectedAreas);
        });
        areaPickerDialog.show();
    }

}
