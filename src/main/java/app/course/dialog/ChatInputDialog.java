/*
 * Builds a bottom-anchored chat input dialog with a live character counter, an optional
 * quoted-reply preview and a send button whose enabled state follows the text. onCreate binds the
 * views, shows the keyboard, sizes the window and then attaches listeners, so every setter that
 * touches a view only works after the dialog has been created or shown. Each edit passes through
 * the TextWatcher, which recounts characters, updates the overLimit flag and toggles the send
 * button. A send click checks emptiness and overLimit, decides whether the draft prefix still
 * applies, hands the trimmed text to SendListener and dismisses.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowChatBean;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.utils.AppUtils;

public class ChatInputDialog extends Dialog {

    Display display;
    private Context context;
    private ImageView picIcon;
    private EditText inputEdit;
    private TextView sendButton;
    private ReplyDeleteListener deleteListener;
    private SendListener sendListener;
    private TextCallback textChangeCallback;
    private RelativeLayout replyPart;
    private TextView replyNameView, replyContentView;
    private boolean prefixRequired;
    private String draftPrefix;
    private ImageView deleteReplyIcon;
    /**
     * When true, setChatBean loads the bean's raw content into the input and keeps the
     * quoted-reply area hidden.
     */
    private boolean replyHidden;// 是否隐藏引用区域
    private RadioShowChatBean chatBean;
    private TextView countView, maxCountView;
    private String draftText;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Notified when the picture icon is tapped; the dialog then hides the keyboard and dismisses.
     */
    private CancelListener cancelListener;

    /**
     * Upper bound in weighted characters, checked by countChars and compared against the raw
     * trimmed length in onTextChanged and setDraftText.
     */
    private int maxLength = 500;

    public ChatInputDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;

    }

    private void bindListeners() {

        // onTextChanged runs before afterTextChanged, so for non-empty text the countChars call in
        // afterTextChanged, which always enables send, decides the final button state.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts first, so overLimit and the counter are current before the button state
                // is decided below.
                countChars(s.toString());
                if (textChangeCallback != null) {
                    textChangeCallback.onText(inputEdit.getText().toString().trim());
                }
                // This check uses the plain trimmed length, not the weighted count from
                // countChars.
                if (s.toString().trim().length() == 0 || s.toString().trim().length() > maxLength) {
                    setSendEnabled(false);
                } else {
                    setSendEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    countChars(s.toString());
                } else {
                    setSendEnabled(false);
                    countView.setText("0");
                }
            }
        });

        // 发送输入内容并关闭弹窗
        sendButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                AppUtils.showToast("请先输入内容");
                return;
            }
            // overLimit is set by countChars from the weighted count, so a text can be blocked
            // here even when the send button is enabled.
            if (overLimit) {
                AppUtils.showToast("最多输入500字");
                return;
            }


            // 输入内容不再以前缀开头时，不再视为带前缀
            if (prefixRequired) {
                String tempText = inputEdit.getText().toString().trim();
                KLog.i("tag", "textName " + draftPrefix + " tempText " + tempText + " is " + tempText.startsWith(draftPrefix));

                // An empty or null draftPrefix keeps prefixRequired as it was; otherwise editing
                // away the leading prefix clears the flag, and the cleared value is what onSend
                // receives.
                if (!TextUtils.isEmpty(draftPrefix) && !tempText.startsWith(draftPrefix)) {
                    prefixRequired = false;
                }

            }

            if (sendListener != null) {
                sendListener.onSend(inputEdit.getText().toString().trim(), prefixRequired);
            }
            KeyboardUtils.hideSoftInput(inputEdit);
            dismiss();
        });

        // The picture icon acts as a cancel action rather than a send.
        picIcon.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            KeyboardUtils.hideSoftInput(inputEdit);
            dismiss();
        });

        // Only hides the reply area and notifies the listener; chatBean itself is kept.
        deleteReplyIcon.setOnClickListener(v -> {
            if (replyPart != null) {
                replyPart.setVisibility(View.GONE);
                if (deleteListener != null) {
                    deleteListener.onReplyDeleted();
                }
            }
        });
    }

    private void adjustWindow() {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is the full display width in pixels; the 1.0 factor leaves it unchanged, e.g. 1080
        // stays 1080.
        wl.width = (int) (display.getWidth() * 1.0F);
        wl.gravity = Gravity.BOTTOM;// 显示在底部
        window.setAttributes(wl);
    }

    private void bindViews() {
        deleteReplyIcon = (ImageView) findViewById(R.id.icon_reply_delete);
        replyNameView = (TextView) findViewById(R.id.passivereplyname);
        replyContentView = (TextView) findViewById(R.id.passivereplyconetnt);
        replyPart = (RelativeLayout) findViewById(R.id.passivereply_part);
        this.picIcon = (ImageView) findViewById(R.id.icon_radio_show_pic);
        this.inputEdit = (EditText) findViewById(R.id.et_input);
        this.sendButton = (TextView) findViewById(R.id.send);
        this.countView = (TextView) findViewById(R.id.listentext);
        this.maxCountView = (TextView) findViewById(R.id.listentext2);
    }

    @Override
    public void dismiss() {

        // EditText is a TextView, so a focused input field gets its soft keyboard hidden before
        // the window goes away.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_radio_show_send);
        setCanceledOnTouchOutside(true);
        // Views must be bound first, because the keyboard call and every listener below
        // dereference these fields.
        bindViews();
        initKeyboardAndWindow();
        bindListeners();
    }


    public ChatInputDialog setPrefixRequired(boolean prefixRequired) {
        this.prefixRequired = prefixRequired;
        return this;
    }

    /**
     * Fills the input with the prefix and puts the cursor after it; send later compares the text
     * against this stored prefix.
     */
    public ChatInputDialog setDraftPrefix(String draftPrefix) {
        this.draftPrefix = draftPrefix;
        inputEdit.setText(draftPrefix);
        inputEdit.setSelection(inputEdit.getEditableText().toString().length());
        // 显示光标
        inputEdit.setCursorVisible(true);
        inputEdit.requestFocus();
        return this;
    }

    /**
     * Picks one summary by precedence: video, then picture, then link, then file, then plain text;
     * if none matches, the content view keeps its previous text. The picture icon is hidden while
     * a reply is shown.
     */
    public ChatInputDialog showReplyPreview() {
        if (chatBean != null) {
            if (!TextUtils.isEmpty(chatBean.getVideoUrl())) {
                replyContentView.setText("[视频]");
            } else if (!TextUtils.isEmpty(chatBean.getPic())) {
                replyContentView.setText("[图片]");
            } else if (!TextUtils.isEmpty(chatBean.getLinkUrl())) {
                replyContentView.setText("[链接]  " + chatBean.getLinkTitle());
            } else if (chatBean.getFileInfo() != null && !TextUtils.isEmpty(chatBean.getFileInfo().getFileTitle())) {
                replyContentView.setText("[文件]" + "  " + chatBean.getFileInfo().getFileTitle());
            } else if (!TextUtils.isEmpty(chatBean.getContent())) {
                replyContentView.setText(chatBean.getContent());
            }


            replyNameView.setText(chatBean.getName());
            replyPart.setVisibility(View.VISIBLE);
            picIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public RadioShowChatBean getChatBean() {
        return chatBean;
    }

    /**
     * Weighs letters and digits as half a character each, using integer division, and writes the
     * result to the counter. Example: "ab12你好" has length 6, with 2 letters and 2 digits, so 4 / 2
     * = 2 is subtracted, giving 4; "abc" gives 3 - 1 = 2.
     */
    private void countChars(String text) {
        draftText = text.trim();
        char[] tempChar = draftText.toCharArray();
        int en = 0;
        int zh = 0;
        int item = 0;
        for (int i = 0; i < tempChar.length; i++) {
            if ((tempChar[i] >= 'A' && tempChar[i] <= 'Z') || (tempChar[i] >= 'a' && tempChar[i] <= 'z')) {
                en++;
            } else if (tempChar[i] >= 48 && tempChar[i] <= 57) {
                // Despite the name, zh counts the ASCII digits '0' to '9'.
                zh++;
            } else {
                item++;
            }
        }

        // 字母和数字按半个字计数
        int innerWorld = zh + en;
        int mixinCount = innerWorld / 2;
        int resultCnt = draftText.length() - mixinCount;
        countView.setText(resultCnt + "");

        // Both branches enable send; only the counter colour and overLimit differ, and the send
        // click reads overLimit.
        if (resultCnt > maxLength) {
            countView.setTextColor(Color.parseColor("#FFFF5040"));
            setSendEnabled(true);
            overLimitCount = resultCnt;
            overLimit = true;
        } else {
            countView.setTextColor(Color.parseColor("#818386"));
            setSendEnabled(true);
            overLimit = false;
        }

        System.out.println("字母有：" + en + "个");
        System.out.println("数字有：" + zh + "个");
        System.out.println("其他的有：" + item + "个");
    }

    private int overLimitCount;
    private boolean overLimit;


    public void setChatBean(RadioShowChatBean chatBean) {

        this.chatBean = chatBean;
        // With replyHidden the bean is dereferenced without a null check, unlike the branch below.
        if (replyHidden) {
            replyPart.setVisibility(View.GONE);
            inputEdit.setText(this.chatBean.getRawContent());
            inputEdit.setSelection(inputEdit.getEditableText().toString().length());
            // 显示光标
            inputEdit.setCursorVisible(true);
            inputEdit.requestFocus();
            return;
        }
        if (this.chatBean != null) {
            inputEdit.setText(this.chatBean.getContent());
            inputEdit.setSelection(inputEdit.getEditableText().toString().length());
            // 显示光标
            inputEdit.setCursorVisible(true);
            inputEdit.requestFocus();
            replyPart.setVisibility(View.VISIBLE);
        } else {
            replyPart.setVisibility(View.GONE);
            inputEdit.setText("");

        }

    }


    /**
     * 初始化键盘和窗口
     */
    private void initKeyboardAndWindow() {
        KeyboardUtils.showSoftInput(inputEdit);
        // 调整dialog背景大小
        adjustWindow();
    }

    /**
     * The enabled flag blocks clicks; selected and text colour drive the visual state.
     */
    private void setSendEnabled(boolean enabled) {
        if (!enabled) {
            sendButton.setEnabled(false);
            sendButton.setSelected(false);
            sendButton.setTextColor(0xCC818386);
        } else {
            sendButton.setEnabled(true);
            sendButton.setSelected(true);
            sendButton.setTextColor(Color.parseColor("#242629"));
        }
    }

    public ChatInputDialog setHintText(String hintText) {
        inputEdit.setHint(hintText);
        return this;
    }

    /**
     * Updates the limit and the denominator label, e.g. 200 shows "/200"; it does not recount the
     * current text.
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
        maxCountView.setText("/" + length);
    }

    public ChatInputDialog setReplyHidden(boolean replyHidden) {
        this.replyHidden = replyHidden;
        return this;
    }

    /**
     * Null or empty text is ignored. setText already triggers the TextWatcher; the explicit
     * countChars and length check then set the counter and button for this draft.
     */
    public ChatInputDialog setDraftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            KLog.d("tag", new Object[]{"草稿 " + text});
            inputEdit.setText(text);
            inputEdit.setSelection(inputEdit.getEditableText().toString().length());
            // 显示光标
            inputEdit.setCursorVisible(true);
            inputEdit.requestFocus();
            countChars(text);
            if (text.trim().length() > maxLength) {
                setSendEnabled(false);
            } else {
                setSendEnabled(true);
            }
        }
        return this;
    }

    public void setTextChangeCallback(TextCallback textChangeCallback) {
        this.textChangeCallback = textChangeCallback;
    }

    public void setDeleteListener(ReplyDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface TextCallback {
        void onText(String tag);
    }


    public interface ReplyDeleteListener {
        void onReplyDeleted();
    }

    public interface SendListener {
        /**
         * hasText receives the prefixRequired flag as finally decided in the send click.
         */
        void onSend(String text, boolean hasText);
    }
}
