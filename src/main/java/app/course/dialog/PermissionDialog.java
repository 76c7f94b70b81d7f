/*
 * Builds a small dialog showing two permission icons and one action button; each icon can switch
 * to the granted image. The constructor flags flow into initDialog, which inflates the layout and
 * applies them. The setters then change icons, button text and cancel behaviour on the views it
 * created. Calls need the order constructor, initDialog, setters, show, because every setter uses
 * views or the dialog that initDialog creates.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

public class PermissionDialog {

    public	Context context;
    public Dialog dialog;
    public Display display;
    public TextView doitButton;
    public ImageView icon1;
    public ImageView icon2;
    /**
     * Initial granted state for the two icons, read only once in initDialog; later changes go
     * through setIcon1Ok and setIcon2Ok.
     */
    public boolean permission1Granted;
    public boolean permission2Granted;
    public PermissionDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    public boolean canceledOnTouchOutside = false;
    public PermissionDialog initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_launchpermiss, null);
        doitButton =  view.findViewById(R.id.doit);
        icon1 = view.findViewById(R.id.icon1);
        icon2 = view.findViewById(R.id.icon2);

        // Icons are changed only toward the granted image; a false flag leaves the layout's
        // default image.
        if (permission1Granted){
            icon1.setImageResource(R.mipmap.icon_permission_ok);
        }
        if (permission2Granted){
            icon2.setImageResource(R.mipmap.icon_permission_ok);
        }
        dialog =  new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    public PermissionDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public PermissionDialog setIcon2Ok(){
        icon2.setImageResource(R.mipmap.icon_permission_ok);
        return this;
    }

    public PermissionDialog setIcon1Ok(){
        icon1.setImageResource(R.mipmap.icon_permission_ok);
        return this;
    }

    public void show() {
        reservedHook();

        // show does nothing when initDialog was never called, unlike the setters, which throw in
        // that case.
        if (dialog!=null)
        dialog.show();
    }

    public void dismiss(){
        // Does nothing when the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * 指定两张图标初始是否显示为已授权
     * */
    public PermissionDialog(Context context,boolean icon1,boolean icon2) {
        this.context = context;
        // These flags take effect only if they are set before initDialog runs.
        this.permission1Granted = icon1;
        this.permission2Granted = icon2;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PermissionDialog setButton(String text, View.OnClickListener clickListener){
        // Only the exact empty string falls back to the default label; any other text is shown
        // unchanged.
        if ("".equals(text)){
            doitButton.setText("知道了");
        }else {
            doitButton.setText(text);
        }

        // The wrapper accepts a null listener, leaving the button clickable but with no action.
        doitButton.setOnClickListener((View v) -> {
            if (clickListener!=null) {
                clickListener.onClick(v);
            }
        });
        return this;
    }


    /**
     * 设置是否可以按返回键取消
     *
     * @param isCancelable 是否可以按返回键取消
     * @return PermissionDialog
     */
    public PermissionDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    private void reservedHook() {
    }
}
