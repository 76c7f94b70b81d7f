/*
 * Lets the user write a short greeting of at most MAX_LENGTH characters and shows its live length.
 * Send returns the trimmed text as result extra "message" with RESULT_OK; cancel finishes without
 * setting a result. Both paths leave with the same closing animation.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;

/**
 * 关注时给对方打招呼：写一段话，"发送"把它作为结果 extra "message" 交回（发起页随后关注并附上这段话），
 * "取消"不带话返回。
 */
public class HelloMakeActivity extends BaseActivity {

    public static final int MAX_LENGTH = 100;

    public EditText mEditText;
    public TextView listentext;
    public TextView cancel;
    public TextView send;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hello_make;
    }

    @Override
    public void initView() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past the limit is cut right after each edit, for example pasting 120
                // characters leaves the first 100. Editing the Editable here notifies this watcher
                // again, and that second pass finds the length at the limit and only updates the
                // count.
                if (s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, s.length());
                }
                // The count shows the length after truncation, so it never goes above 100.
                listentext.setText(String.valueOf(s.length()));
            }
        });
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.send:
                Intent data = new Intent();
                // The text is trimmed, so a message of only spaces comes back as an empty string.
                data.putExtra("message", mEditText.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            default:
        }
    }

    /**
     * Send, cancel and any other finish all go through here, so every exit plays the same
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
    }
}
