/*
 * Builds a verification-code entry in code: a row of four equal-width TextView boxes, with a
 * transparent, cursorless numeric EditText laid over the whole view to take the typing. The
 * EditText is added last, so it sits above the boxes and receives the touches. A TextWatcher
 * copies each character into its box after every edit and then tells the listener about a deletion
 * or a full code. getEditContent and clearEditText read and reset that EditText, and the boxes
 * follow through the same watcher.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

/**
 * 验证码输入框：一排数字格，下面盖一个透明的输入框（id 为 et），输满 {@link #CODE_LENGTH} 位时回调。
 */
public class SecurityCodeView extends RelativeLayout {

    public static final int CODE_LENGTH = 4;

    public interface InputCompleteListener {
        /** 输满了 */
        void inputComplete();

        /** 删除了一位（isDelete 为 true） */
        void deleteContent(boolean isDelete);
    }

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(24);
            box.setTextColor(Color.BLACK);
            // Width 0 with weight 1 gives each box an equal share of the row's width.
            row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setId(R.id.et);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts typed or pasted text at four characters, so afterTextChanged
        // never sees more than CODE_LENGTH characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the length before each edit, so afterTextChanged can tell a deletion
                // from an insertion.
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change. With text "12", boxes 0 and 1 show 1
                    // and 2, and boxes 2 and 3 are cleared.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are updated even when no listener is set; only the callbacks are
                // skipped.
                if (inputCompleteListener == null) return;
                // A shorter text counts as a deletion and is checked first, so deleting from a
                // full code never also reports completion. clearEditText on non-empty text also
                // reports a deletion. An edit that ends at four characters fires inputComplete.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent(true);
                } else if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    /** 已输入的验证码 */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearEditText() {
        editText.setText("");
    }
}
