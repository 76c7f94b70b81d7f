/*
 * Shows a bottom dialog with a 3-column grid of area options that the user toggles, then reports
 * the checked options to a listener. The constructor adds the caller's option objects to a list
 * and marks each one selected when its id matches an id in the given selection. build must run
 * before setCancelable or show, because both use the dialog that build creates. Toggles change the
 * select flag on those same option objects. The OK button rebuilds selected from the flags, passes
 * it to the listener and dismisses the dialog.
 */
package com.app.main.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateFilterItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 编辑品牌信息时选择所在地区（可多选），确定后把选中的地区交给调用方
 */
public class CooperateAreaDialog {

    public interface OnSelectListener {
        void onSelect(Set<CooperateTopBean> selectedAreas);
    }

    public Context context;
    public Dialog dialog;
    /**
     * Options in the iteration order of the set given to the constructor; the adapter indexes into
     * this list by position.
     */
    public List<CooperateTopBean> options = new ArrayList<>();
    /**
     * Rebuilt on each OK press, with LinkedHashSet keeping the options' order. The same set
     * instance goes to the listener every time.
     */
    public Set<CooperateTopBean> selected = new LinkedHashSet<>();
    public OnSelectListener listener;

    public CooperateAreaDialog(Context context, Set<CooperateTopBean> options, Set<CooperateTopBean> selected) {
        this.context = context;
        for (CooperateTopBean option : options) {
            option.setSelect(false);
            if (selected != null) {
                for (CooperateTopBean item : selected) {
                    // Matching is by id, not by object identity. An option with a null id is never
                    // preselected.
                    if (option.getId() != null && option.getId().equals(item.getId())) {
                        option.setSelect(true);
                    }
                }
            }
            this.options.add(option);
        }
    }

    public CooperateAreaDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cooperate_area, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_area);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CooperateFilterItemAdapter adapter = new CooperateFilterItemAdapter(options);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            CooperateTopBean area = options.get(position);
            // Flips the flag on the option object itself and redraws only that cell.
            area.setSelect(!area.isSelect());
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.check_ok).setOnClickListener(v -> {
            // Cleared first so that options unchecked since the last OK drop out.
            selected.clear();
            for (CooperateTopBean option : options) {
                if (option.isSelect()) {
                    selected.add(option);
                }
            }
            if (listener != null) {
                listener.onSelect(selected);
            }
            dialog.dismiss();
        });
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // Full width with bottom gravity makes the dialog span the screen width along the bottom
        // edge.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
        return this;
    }

    public CooperateAreaDialog setCancelable(boolean cancelable) {
        // The dialog is null until build has run.
        dialog.setCancelable(cancelable);
        return this;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
