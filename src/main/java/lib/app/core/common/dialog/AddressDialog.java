/*
 * Shipping-address dialog with a fluent call order: construct it, call builder to inflate the
 * layout and create the Dialog, optionally set the listener, then show. builder must run before
 * show or dismiss, because both use the dialog field that builder creates. The confirm button
 * trims all three fields and keeps the dialog open while any of them is empty.
 */
package lib.app.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;

/**
 * 兑换实物时填写收货信息：姓名、电话、地址。确认时回调 (1, 填写的信息)，取消时回调 (0, null)。
 */
public class AddressDialog {

    public Context context;
    public Dialog dialog;
    public EditText nameView;
    public EditText phoneView;
    public EditText locationView;
    public OnDialogItemClickListener listener;

    public AddressDialog(Context context) {
        this.context = context;
    }

    public AddressDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);
        nameView = view.findViewById(R.id.et_name);
        phoneView = view.findViewById(R.id.et_phone);
        locationView = view.findViewById(R.id.et_location);
        // Cancel dismisses before calling back, so the listener sees the dialog already closed.
        view.findViewById(R.id.btn_neg).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(0, null);
            }
        });
        view.findViewById(R.id.btn_pos).setOnClickListener(v -> {
            AddressInfo info = new AddressInfo();
            info.name = nameView.getText().toString().trim();
            info.phone = phoneView.getText().toString().trim();
            info.location = locationView.getText().toString().trim();
            // Whitespace-only input counts as empty because of the trim; a name made of spaces
            // shows the toast and keeps the dialog open with no callback.
            if (TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.phone) || TextUtils.isEmpty(info.location)) {
                AppUtils.showToast("请填写完整的收货信息");
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(1, info);
            }
        });
        // Created after the buttons are wired; the lambdas read the dialog field only when
        // clicked, and by then it has been set.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        return this;
    }

    public AddressDialog setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnDialogItemClickListener {
        void onItemClick(int position, AddressInfo data);
    }

    /** 收货信息 */
    public static class AddressInfo {
        public String name;
        public String phone;
        public String location;
    }
}
