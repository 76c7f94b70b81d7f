/*
 * Shows the professions passed in by the caller as a tappable list, keeps the tapped ids in a set,
 * and on submit posts them comma-joined as "profession". Each row's check state is read from that
 * set when the row binds, so toggling an id and refreshing the row is enough to update it. Success
 * shows a toast, posts CloseViewEvent on the EventBus and closes the screen; a failed request
 * leaves the screen open with the selection intact.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.ProBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.main.core.feature.event.CloseViewEvent;
import app.reply.net.ResponseSubscriber;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 更懂你：从首页取回的职业里选一个或几个，提交给个性化推荐（app/my/personal）。
 * extra "proBeans"：ArrayList&lt;ProBean&gt;
 */
public class ProfessionSelectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.submit)
    public TextView submit;

    public List<ProBean> proBeans = new ArrayList<>();
    /**
     * LinkedHashSet keeps ids unique and in tap order, so the submitted string follows the order
     * of selection: tapping ids 3, 7, 3, 5 leaves {7, 5} and sends "7,5".
     */
    public Set<String> selectedIds = new LinkedHashSet<>();
    public BaseQuickAdapter<ProBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profession_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initFirstData() {
        // A missing extra leaves the list empty; the list must hold ProBean items, since the cast
        // is unchecked.
        List<ProBean> list = (List<ProBean>) getIntent().getSerializableExtra("proBeans");
        if (list != null) {
            proBeans.addAll(list);
        }
    }

    @Override
    protected void initView() {
        tv_title.setText("你的职业是？");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes proBeans as its data, so rows come from the same list filled in
        // initFirstData.
        adapter = new BaseQuickAdapter<ProBean, BaseViewHolder>(R.layout.item_profession_select, proBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ProBean item) {
                boolean selected = selectedIds.contains(item.getId());
                helper.setText(R.id.name, item.getTitle());
                helper.getView(R.id.name).setSelected(selected);
                helper.setText(R.id.check, selected ? "已选" : "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String id = proBeans.get(position).getId();
            // remove returns false when the id was not selected, so one tap toggles: a selected
            // row is cleared, an unselected one is added.
            if (!selectedIds.remove(id)) {
                selectedIds.add(id);
            }
            // Only the tapped row rebinds, which rereads selectedIds for it.
            adapter.notifyItemChanged(position);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.submit})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // Rapid repeat taps are ignored, keeping double submissions out.
                if (AppUtils.isFastClick()) {
                    return;
                }
                save();
                break;
        }
    }

    private void save() {
        if (selectedIds.isEmpty()) {
            AppUtils.showToast("请选择你的职业");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("profession", TextUtils.join(",", selectedIds));
        ApiClient.getService().personal(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("已为你定制推荐");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CloseViewEvent()); // 首页的更懂你卡片收起
                        finish();
                    }
                });
    }
}
