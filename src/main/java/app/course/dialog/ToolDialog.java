/*
 * Builds a full-width dialog pinned to the top of the screen that shows a four-column grid of
 * tools, where tapping a tool opens its URL in a web view or launches a mini program through the
 * WeChat SDK. The constructor restyles the host activity's status bar, build() inflates the layout
 * and creates the dialog, recycler view and adapter, and setData() then swaps in the tool list.
 * Because setData, setCancelable, setCanceledOnTouchOutside and show all use objects created in
 * build(), build() must run first.
 */
package app.course.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateToolAdapter;
import com.beltadex.niaogebiji.module.bean.ToolBean;
import com.beltadex.niaogebiji.module.widget.StarBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.blankj.utilcode.util.SizeUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ToolDialog {

    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView titleView;
    public ImageView iconView;
    public StarBar starBar;
    public RecyclerView toolsRecycler;
    public double scale;
    public OnItemClickListener itemClickListener;

    public CooperateToolAdapter toolAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Starts empty so the adapter created in build() has a list before setData replaces it.
     */
    public List<ToolBean> tools = new ArrayList<>();


    public interface OnItemClickListener {
        void onItemClick(int pos, double value);
    }

    /**
     * Changes the window of the passed activity, not the dialog's: on Android 5.0 and later it
     * clears translucent bars, lets content lay out behind the status bar, and paints the bar with
     * getStatusBarColor(), asking for dark icons when isLightStatusBar() returns true.
     */
    public ToolDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window =  context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (isLightStatusBar()) {
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // Also applies the extra dark-text flag through reflection; where that window
                // extension does not exist, the call only prints the caught exception.
                setMiuiStatusBarDarkMode(true, (Activity) this.context);

            } else {
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // 需要设置这个 flag 才能设置状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Transparent by default, so with the layout flags above the activity's content shows
            // through the status bar; subclasses can override getStatusBarColor and
            // isLightStatusBar to change both.
            window.setStatusBarColor(getStatusBarColor());
        }
    }




    private void initRecyclerView(){
        // Four columns: for example, ten tools fill two full rows and two cells of a third.
        gridLayoutManager = new GridLayoutManager(context,4);
        toolsRecycler.setLayoutManager(gridLayoutManager);

        toolAdapter = new CooperateToolAdapter(tools);
        toolsRecycler.setAdapter(toolAdapter);
        ((SimpleItemAnimator) toolsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        toolsRecycler.setNestedScrollingEnabled(true);
        toolsRecycler.setHasFixedSize(true);
        //item click listener
        toolAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Position i indexes the current tools list; type "0" treats url as a web address,
            // type "1" treats the same field as a mini program user name, and any other type or an
            // empty url does nothing.
            ToolBean toolBean = tools.get(i);
            if("0".equals(toolBean.getType())){
                if(!TextUtils.isEmpty(toolBean.getUrl())){
                    Navigator.toWebView(context, toolBean.getUrl());
                }
            }else if("1".equals(toolBean.getType())){
                String userName = toolBean.getUrl();
                if(!TextUtils.isEmpty(userName)){
                    launchMiniProgram(userName);
                }
            }
        });
    }

    private void init() {
        prepareContent();
        bindEvents();
    }

    private void prepareContent() {

    }

    private void bindEvents() {

    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }


    public boolean isLightStatusBar(){
        return true;
    }

    /**
     * 为MIUI设置黑色状态栏字体
     */
    public void setMiuiStatusBarDarkMode(boolean isLightMode, Activity activity) {
        // The flag value comes from a static field, and setExtraFlags(value, mask) sets that bit
        // when isLightMode is true or clears it with value 0 under the same mask otherwise. A
        // missing class, field or method throws, and the catch only prints the stack trace,
        // leaving the window unchanged.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), isLightMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ToolDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public void show() {
        // init() runs before every show, so it executes again each time the dialog is reopened.
        init();
        dialog.show();
    }

    /**
     * 设置点击事件
     */
    public void setOnDialogItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    public ToolDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tool, null);
        // 获取自定义Dialog布局中的控件
        toolsRecycler = view.findViewById(R.id.rl_tools);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.anim.enter_anim_from_top);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying by 1.0f keeps the full display width; the height is a fixed 430 dp, e.g.
        // 1290 px on a density-3 screen, and Gravity.TOP pins the window to the top edge.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.height = SizeUtils.dp2px(430.0F);
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
        // The recycler is set up only after toolsRecycler is found in the inflated layout, and
        // setData relies on the adapter created here.
        initRecyclerView();
        return this;

    }

    public ToolDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public ToolDialog setData(List<ToolBean> data){
        // The field and the adapter get the same list object, so the click handler's tools.get(i)
        // lines up with the item the grid shows.
        this.tools = data;
        toolAdapter.setNewData(tools);
        return this;
    }




    private void launchMiniProgram(String userName){
        // A new API object is created on each tap with the fixed app id, and sendReq hands the
        // request to the WeChat client.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  // 填小程序原始id
        req.path = "";                  //拉起小程序页面的路径，空串为小程序首页
        // Parses to 0, the SDK's value for the release build of the mini program.
        req.miniprogramType = Integer.valueOf("0");;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
