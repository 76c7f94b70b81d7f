/*
 * Lets the user enter or paste a web address and hands it back to the caller as an activity
 * result. initView starts a live character counter and shows a paste hint when the clipboard's
 * first item already looks like a link. The to_paste click copies that text into the box, and
 * addLink checks the trimmed input before returning it with RESULT_OK.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.utils.AppUtils;

/**
 * 发布页"添加链接"：输入或粘贴一个网址（剪贴板里有网址时提示可一键粘贴），
 * "添加"把它作为结果 extra "add_link"（及 "link_title"，此处为空，由发布页解析）交回。
 */
public class CircleMakeAddLinkActivity extends BaseActivity {

    public EditText mEditText;
    public TextView listentext;
    public ImageView cancel;
    public TextView addLink;
    public TextView link_content;
    public LinearLayout part2222;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_make_add_link;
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
                listentext.setText(String.valueOf(s.length()));
            }
        });
        // clipboardText returns "" when nothing usable is there, and isLink rejects "", so the
        // hint keeps its layout default.
        String clip = clipboardText();
        if (isLink(clip)) {
            link_content.setText(clip);
            part2222.setVisibility(View.VISIBLE);
        }
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.to_paste:
                mEditText.setText(link_content.getText());
                // Puts the cursor after the pasted text instead of at position 0.
                mEditText.setSelection(mEditText.getText().length());
                part2222.setVisibility(View.GONE);
                break;
            case R.id.addLink:
                // Trimming keeps surrounding spaces from failing the prefix check or reaching the
                // caller.
                String link = mEditText.getText().toString().trim();
                if (!isLink(link)) {
                    AppUtils.showToast("请输入正确的链接");
                    // On a failed check the activity stays open with no result set.
                    return;
                }
                Intent data = new Intent();
                data.putExtra("add_link", link);
                data.putExtra("link_title", "");
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
        }
    }

    public static boolean isLink(String text) {
        return !TextUtils.isEmpty(text) && (text.startsWith("http://") || text.startsWith("https://"));
    }

    private String clipboardText() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
        // A clip item without text yields "" rather than null.
        return item.getText() == null ? "" : item.getText().toString().trim();
    }
}
