/*
 * Wraps a plain Dialog that lets a moderator choose a mute duration for one member and enter a
 * reason, then opens a MuteDialog confirmation. create() inflates the layout and must run before
 * any setter that touches views; setMember, setGagType and setGagConfigs only store values for
 * later. show() calls bindData, which builds the two-column grid of options from gagConfigs and
 * preselects the first, and then displays the dialog. The adapter's selection listener updates
 * selectedTime, and the positive button passes it with the member, gagType and reason to
 * MuteDialog.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.RadioJinYanTimeAdapter;
import com.beltadex.niaogebiji.module.bean.RadioJinYanTimeBean;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import app.resources.core.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言弹窗
 */
public class GagTimeDialog {
    private Context context;
    private Dialog dialog;
    private TextView posButton, negButton;
    private TextView messageView;
    private Display display;
    private boolean isFirstShow = false;
    private boolean hasMessage = false;
    private EditText inputEditText;

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private RadioJinYanTimeAdapter timeAdapter;
    /**
     * Shared with the adapter; loadTimeOptions clears and refills this same list.
     */
    private List<RadioJinYanTimeBean> timeBeans = new ArrayList<>();
    private RadioJinYanTimeBean selectedBean;
    private String selectedTime;// 选中的时间
    private String[] timeOptions = {"1分钟", "30分钟", "1小时", "永久禁言"};
    /**
     * 要禁言的哪个人
     */
    private RadioShowMemberBean member;
    private int gagType;
    /**
     * Source of the selectable durations; each config's gag time becomes one grid option.
     */
    private List<RadioShowBean.GagConfig> gagConfigs;

    public GagTimeDialog(Context context) {
        this.context = context;
        // The display is captured once here and later used by create() to size the window.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs on every show, so a new adapter is created each time; the spacing decoration is added
     * only if none exists, so repeated shows do not stack spacing.
     */
    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        timeAdapter = new RadioJinYanTimeAdapter(timeBeans);
        recyclerView.setAdapter(timeAdapter);
        // 禁用滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8.0F)));
        }
        timeAdapter.setListener(bean -> {
            if (bean != null) {
                KLog.i("tag", "返回的数据 " + bean.getTime());
                // A tap updates only selectedTime; selectedBean stays the first option set by
                // loadTimeOptions.
                selectedTime = bean.getTime();
            }
        });

    }

    /**
     * 数据源
     */
    private void loadTimeOptions() {

        // With no configs, the grid stays empty and selectedTime keeps any earlier value, possibly
        // null.
        if (gagConfigs == null || gagConfigs.isEmpty()) {
            return;
        }

        timeBeans.clear();

        for (int i = 0; i < gagConfigs.size(); i++) {
            RadioJinYanTimeBean timeBean = new RadioJinYanTimeBean();
            // The first option is preselected, matching the default selectedTime set after the
            // loop.
            if (i == 0) {
                timeBean.setSelect(true);
            }
            timeBean.setTime(gagConfigs.get(i).getGag_time() + "");
            timeBeans.add(timeBean);
        }

        timeAdapter.setNewData(timeBeans);

        selectedBean = timeBeans.get(0);
        selectedTime = selectedBean.getTime();

    }

    private void bindData() {
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // A member's nickname replaces any text set through setMessage, since bindData runs at
        // show time.
        if (member != null) {
            messageView.setText("对" + member.getNickname() + "禁言");
        }
        initRecyclerView();
        loadTimeOptions();
    }


    /**
     * Builds the confirmation from current state; the selected time goes to setType and gagType to
     * setDuration. Both buttons of the confirmation have empty handlers here.
     */
    private void submitGag() {
        MuteDialog muteDialog = new MuteDialog(context).create();
        muteDialog.setType(selectedTime);
        muteDialog.setDuration(gagType);
        muteDialog.setMember(member);
        muteDialog.setReason(inputEditText.getEditableText().toString().trim());
        muteDialog.setNegativeButton("再想想", v -> {

        }).setPositiveButton("执行禁言", v -> {

        });
        muteDialog.show();

    }

    public void setMember(RadioShowMemberBean member) {
        this.member = member;
    }

    public GagTimeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        bindData();
        dialog.show();
    }

    public void setGagConfigs(List<RadioShowBean.GagConfig> gagConfigs) {
        this.gagConfigs = gagConfigs;
    }

    /**
     * An empty string falls back to a default label. A click runs the caller's listener first,
     * then opens the confirmation, then closes this dialog.
     */
    public GagTimeDialog setPositiveButton(String text, final View.OnClickListener listener) {

        if ("".equals(text)) {
            posButton.setText("确定");
        } else {
            posButton.setText(text);
        }
        posButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            submitGag();
            dialog.dismiss();
        });
        return this;

    }

    public void setGagType(int gagType) {
        this.gagType = gagType;
    }


    public GagTimeDialog create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_radio_jinyan_time, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.time_recyclerView);
        inputEditText = (EditText) view.findViewById(R.id.et_input);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.VISIBLE);
        negButton = (TextView) view.findViewById(R.id.btn_neg);
        negButton.setVisibility(View.VISIBLE);
        posButton = (TextView) view.findViewById(R.id.btn_pos);
        posButton.setVisibility(View.VISIBLE);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);


        // 调整dialog背景大小
        dialog.getWindow().getAttributes().width = (int) (display.getWidth() * 0.8);

        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Marks the message as present so bindData keeps the view visible; an empty string shows a
     * default placeholder.
     */
    public GagTimeDialog setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        return this;
    }


    public GagTimeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * An empty string falls back to a default label; a click runs the listener and then dismisses
     * without submitting.
     */
    public GagTimeDialog setNegativeButton(String text, final View.OnClickListener listener) {

        if ("".equals(text)) {
            negButton.setText("取消");
        } else {
            negButton.setText(text);
        }
        negButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }


}
