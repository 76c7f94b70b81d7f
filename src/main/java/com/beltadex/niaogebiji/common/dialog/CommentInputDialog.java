/*
 * Bottom-anchored comment editor. The constructor inflates the layout and wires every control, so
 * the dialog is usable right after construction and builder() adds nothing. Typing updates a
 * length counter and forwards the text. Send trims the text and passes it, with the caller-set
 * position, to sendListener. On dismiss, the text left in the box goes to originTextListener.
 * Every listener is optional and may stay null.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;

/**
 * 底部评论输入框：输入、字数、同步到圈子、发送；关闭时把未发送的文字交回页面
 */
public class CommentInputDialog extends Dialog {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnOriginTextListener {
        void onOriginText(String content);
    }

    public interface OnSyncCircleListener {
        void onSyncCircle(boolean checked);
    }

    public interface OnSendListener {
        void onSend(int position, String text);
    }

    public EditText inputText;
    public TextView titleText;
    public TextView sendButton;
    public TextView countText;
    public CheckBox syncCheckBox;
    /**
     * Passed unchanged to onSend so the page can tell which item the comment answers; stays -1
     * until setPosition is called.
     */
    public int position = -1;
    /**
     * Only the counter uses this default; no input limit applies until setMaxLength installs a
     * LengthFilter.
     */
    public int maxLength = 500;

    public OnTextChangeListener textChangeListener;
    public OnOriginTextListener originTextListener;
    public OnSyncCircleListener syncCircleListener;
    public OnSendListener sendListener;

    public CommentInputDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_comment_input);
        inputText = findViewById(R.id.et_input);
        titleText = findViewById(R.id.title);
        sendButton = findViewById(R.id.send);
        countText = findViewById(R.id.listentext);
        syncCheckBox = findViewById(R.id.checkbox);
        // Cancel only dismisses, so the typed text stays in the box and reaches
        // originTextListener.
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        sendButton.setOnClickListener(v -> send());
        syncCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (syncCircleListener != null) {
                syncCircleListener.onSyncCircle(isChecked);
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over maxLength; for example, 12 characters
                // with the default shows 12/500.
                countText.setText(s.length() + "/" + maxLength);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(s.toString());
                }
            }
        });
        // Runs on every dismissal, whether from cancel, back, an outside touch or a send, and
        // reports the box's text. After a successful send the box is already cleared, so the
        // listener receives an empty string.
        setOnDismissListener(dialog -> {
            if (originTextListener != null) {
                originTextListener.onOriginText(inputText.getText().toString());
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog window to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** 生成后再设置内容（与其它弹框同样的写法） */
    public CommentInputDialog builder() {
        return this;
    }

    private void send() {
        // The text is trimmed, so whitespace-only input counts as empty: it shows a toast, keeps
        // the dialog open and does not call sendListener.
        String text = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            AppUtils.showToast("请输入内容");
            return;
        }
        if (sendListener != null) {
            sendListener.onSend(position, text);
        }
        // Cleared before dismiss so the dismiss listener sees no unsent text.
        inputText.setText("");
        dismiss();
    }

    public void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            // Both dimensions become MATCH_PARENT; setFullWidth below keeps the height at
            // WRAP_CONTENT.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void setFullWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces any existing input filters with a single length filter and refreshes the
        // counter at once; for example, 3 characters with a limit of 140 shows 3/140.
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        countText.setText(inputText.length() + "/" + maxLength);
    }

    public void setText(String text) {
        inputText.setText(text);
        // Moves the cursor to the end of the new text; a null text skips this step.
        if (text != null) {
            inputText.setSelection(inputText.length());
        }
    }

    public void setHint(String hint) {
        inputText.setHint(hint);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setSyncCircleVisible(boolean visible) {
        syncCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnOriginTextListener(OnOriginTextListener listener) {
        this.originTextListener = listener;
    }

    public void setOnSyncCircleListener(OnSyncCircleListener listener) {
        this.syncCircleListener = listener;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public void showDialog() {
        show();
    }
}
