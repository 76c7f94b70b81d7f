/*
 * Builds a bottom-docked chat input bar with an emoji pager, adds it to an activity's content
 * frame, and switches it between soft-keyboard mode and emoji-panel mode. The constructor inflates
 * the layout and wires listeners through initViews, then fills the pager. attachToActivity must
 * run before open or hide, because both use the stored activity and cast the root view's layout
 * params to FrameLayout.LayoutParams. A global layout listener measures the keyboard height and
 * stores it as the bottom margin; hideEmojiPanel reuses that margin, and showEmojiPanel uses the
 * height for the pager. Each text change recomputes a weighted character count, which decides
 * whether the editor send action goes through.
 */
package app.ui.emoji.input;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;

import com.socks.library.KLog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框 独立view
 */
public class InputView {
    public static final String TAG = "InputView";
    // 显示表情
    private ImageView emojiButton;
    private EditText editText;
    private TextView sendButton;
    private View bgView;

    private ViewPager emojiPager;
    private View rootView;
    private Context context;

    // 是否正在显示表情
    private boolean showing = false;
    //是否有虚拟键盘
    private boolean navBarPresent = false;
    //虚拟键盘高度
    private int navBarHeight = 0;
    //非虚拟键盘高度
    private int keyboardHeight = 0;
    private Activity activity;
    private OnHideListener hideListener;
    private OnHeightChangeListener heightListener;
    private OnSendListener sendListener;


    private TextView countView;
    private TextView maxCountView;

    /**
     * Bottom margins that lift the bar above the keyboard in each orientation. The keyboard
     * observer overwrites them with measured heights. Zero means no height has been measured yet,
     * and hideEmojiPanel then falls back to fixed offsets.
     */
    private int portraitMargin = 0;
    private int landscapeMargin = 0;
    private int panelHeight = 280;

    // 输入框提及对象
    private MentionTarget target = null;
    //最长
    private int maxChars = 200;
    //当前输入内容
    private String text;
    //是否超过字数
    private boolean overLimit;

    /**
     * 输入框 view 初始化
     */
    public InputView(Context context, int portraitMargin, int landscapeMargin) {
        this.context = context;
        this.portraitMargin = portraitMargin;
        this.landscapeMargin = landscapeMargin;
        // Order matters: initViews must create the pager and the edit text before setupEmojiPager
        // hands them to the pages.
        initViews();
        setupEmojiPager();

        // The assignment inside the condition records whether a navigation bar exists. Its height
        // is fetched only in that case, and it is later subtracted when the keyboard height is
        // measured.
        if (this.navBarPresent = ChatInputHelper.hasNavigationBar(context)) {
            this.navBarHeight = ChatInputHelper.getNavigationBarHeight(context);
        }
    }

    public void setHideListener(OnHideListener l) {
        this.hideListener = l;
    }

    public int getPanelHeight() {
        return this.panelHeight;
    }


    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
    }

    /**
     * Replaces the reference only; the listeners attached in initViews stay on the EditText that
     * was inflated there.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setSendListener(OnSendListener l) {
        this.sendListener = l;
    }

    // 面板类型：1 聊天，2 提问
    public int panelType = 1;

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public void setHeightListener(OnHeightChangeListener l) {
        this.heightListener = l;
    }


    /**
     * Adds the root view to the android.R.id.content frame at full width with bottom gravity,
     * which makes the FrameLayout.LayoutParams casts in later methods valid. It then starts
     * keyboard observation.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        content.addView(rootView, layoutParams);
        observeKeyboard(activity);
    }

    /**
     * With a target, the field is prefilled with "@" + name + ":" and the cursor is moved to the
     * end; a null target keeps the current text. A true flag shows the emoji panel and a false
     * flag shows the keyboard. The target is always overwritten, even with null.
     */
    public void open(boolean flag, MentionTarget target) {
        this.target = target;
        if (target != null) {
            String pre = "@" + target.name + ":";
            editText.setText(pre);
            editText.setSelection(editText.getText().length());
        }
        editText.requestFocus();

        this.showing = flag;
        if (flag) {
            this.showEmojiPanel();
        } else {
            this.hideEmojiPanel();
        }
    }

    /**
     * Returns early when the bar is already gone. It hides the keyboard first and defers the
     * layout reset by 200 ms, so the bar drops only after the keyboard has had time to close.
     */
    public void hide() {
        if (rootView.getVisibility() == View.GONE) {
            return;
        }
        ChatInputHelper.hideSoftInput(editText, activity);
        showing = false;
        // A new Handler bound to the calling thread's looper delivers message 1 once; the handler
        // does not check the message's what value.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                rootView.setLayoutParams(params);
                emojiButton.setImageResource(R.mipmap.inputview_icon_emoji);
                emojiPager.setVisibility(View.GONE);
                rootView.setVisibility(View.GONE);
            }
        }.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * Notifies the hide listener before doing anything else. When a keyboard height is known, the
     * pager takes that height so the emoji panel fills the same space; with zero, the layout's own
     * height stays.
     */
    private void showEmojiPanel() {
        if (this.hideListener != null) {
            this.hideListener.onHide();
        }

        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        ChatInputHelper.hideSoftInput(editText, activity);
        if (this.keyboardHeight > 0) {
            emojiPager.getLayoutParams().height = this.keyboardHeight;
        }
        rootView.setVisibility(View.VISIBLE);

        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The margin is cleared because the visible pager now fills the space below the
                // bar.
                params.setMargins(0, 0, 0, 0);
                rootView.setLayoutParams(params);
                emojiButton.setImageResource(R.mipmap.inputview_icon_keyboard);
                emojiPager.setVisibility(View.VISIBLE);
            }
        }.sendEmptyMessageDelayed(1, 200);

    }

    /**
     * Chooses the bottom margin by orientation. In portrait with no measured margin, it sets 800
     * for now, shows the keyboard, and after 300 ms applies portraitMargin, which the observer may
     * have filled in by then. In landscape with no margin, it falls back to 840.
     */
    private void hideEmojiPanel() {
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();

        // 根据数据计算底部向上高度
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (this.portraitMargin == 0) {
                lp.setMargins(0, 0, 0, 800);
                rootView.setLayoutParams(lp);
                ChatInputHelper.showSoftInput(editText, activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // portraitMargin is read when the runnable runs, not when it is posted, so
                        // a keyboard height measured during the delay is used.
                        lp.setMargins(0, 0, 0, portraitMargin);
                        rootView.setLayoutParams(lp);
                        emojiButton.setImageResource(R.mipmap.inputview_icon_emoji);
                        emojiPager.setVisibility(View.GONE);

                        // rootview未显示出来，需设置margin
                        rootView.setVisibility(View.VISIBLE);

                    }
                }, 300);
                return;
            } else {
                lp.setMargins(0, 0, 0, this.portraitMargin);
            }
        } else {
            if (this.landscapeMargin == 0) {
                // The fallback is written back to the field, so later calls keep 840 until the
                // observer stores a measured landscape height.
                this.landscapeMargin = 840;
            }
            lp.setMargins(0, 0, 0, this.landscapeMargin);
        }
        // If the bar is already visible, the margin and the keyboard are applied at once;
        // otherwise the same steps wait 300 ms.
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setLayoutParams(lp);
            emojiButton.setImageResource(R.mipmap.inputview_icon_emoji);
            emojiPager.setVisibility(View.GONE);

            rootView.setVisibility(View.VISIBLE);

            ChatInputHelper.showSoftInput(editText, activity);
            ChatInputHelper.showSoftInput(editText, activity);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.setLayoutParams(lp);
                    emojiButton.setImageResource(R.mipmap.inputview_icon_emoji);
                    emojiPager.setVisibility(View.GONE);

                    // rootview未显示出来，需设置margin
                    rootView.setVisibility(View.VISIBLE);

                    ChatInputHelper.showSoftInput(editText, activity);
                }
            }, 300);

        }

    }

    public void setupEmojiPager() {

        List<View> mView = new ArrayList<View>();
        // Builds five pages from a list of 90 emoji. Each page gets its index from 1 to 5, the
        // shared list and the edit text, and the pages then go to the adapter.
        List<String> mList = EmojiPages.getEmojiList(90);
        for (int i = 1; i <= 5; i++) {
            View view = EmojiPages.createPage(context, i, mList, editText);
            mView.add(view);

        }
        EmojiPagerAdapter mAdapter = new EmojiPagerAdapter(mView);
        this.emojiPager.setAdapter(mAdapter);
    }


    public void initViews() {

        // The bar is inflated with no parent and starts GONE; it appears only once open runs after
        // attachToActivity.
        rootView = View.inflate(context, R.layout.emoji_inputview_layout, null);
        emojiButton = (ImageView) rootView
                .findViewById(R.id.iv_emoji);
        countView = (TextView) rootView.findViewById(R.id.listentext);
        maxCountView = (TextView) rootView.findViewById(R.id.listentext2);
        // Shows the limit, for example "/200", next to the live count.
        maxCountView.setText("/" + maxChars);
        editText = (EditText) rootView.findViewById(R.id.et_content);

        sendButton = (TextView) rootView
                .findViewById(R.id.tv_send);
        emojiPager = (ViewPager) rootView
                .findViewById(R.id.vp_emoji);

        rootView.setVisibility(View.GONE);
        bgView = rootView.findViewById(R.id.view_bg);


        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        emojiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showing = !showing;

                // open assigns its target argument, so toggling here clears any mention target
                // while leaving the "@name:" text in the field.
                open(showing, null);
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showing = false;
                // Tapping the field always switches to keyboard mode and clears the mention
                // target.
                open(showing, null);
            }
        });

        // The count is recomputed on every edit. Empty text shows "0", and onTextChanged has
        // already reset overLimit to false in that case.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCount(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                KLog.d("tag", "afterTextChanged");
                if (!TextUtils.isEmpty(s.toString())) {
                    updateCount(s.toString());

                } else {
                    countView.setText("0");
                }

            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing without a send listener, so the text stays in the field. Only the
                // editor action below checks overLimit before clicking this.
                if (sendListener != null) {
                    String text = editText.getText().toString();
                    // With a target, everything up to the first colon is dropped and the prefix is
                    // added again. For example, "@name:hi" becomes "hi" and then "@name:hi", so an
                    // edited prefix is rebuilt from target.name.
                    if (target != null && text.contains("@") && text.contains(":")) {
                        text = text.substring(text.indexOf(":") + 1);
                    }
                    if (target != null) {
                        String pre = "@" + target.name + ":";
                        text = pre + text;
                    }
                    sendListener.onSend(text, target);
                    editText.setText("");
                    hide();
                }
            }
        });

        // Handles the IME send action or any Enter key event and always returns true for them.
        // When over the limit it shows a toast instead of sending.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                if (overLimit) {
                    ToastUtils.showShort("超过字数无法提交");
                } else {
                    sendButton.performClick();
                }
                return true;
            }
            return false;
        });

        editText.setHint("我来说两句");
    }

    private void updateCount(String cha) {
        // Counts the trimmed text per UTF-16 char, so a surrogate-pair emoji adds two to its
        // length. ASCII letters and digits together count as half, rounded down over their total.
        text = cha.trim();
        char[] cs = text.toCharArray();//字符数组
        int a = 0;      //字母
        int b = 0;      //数字
        int c = 0;      //其他
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] >= 65 && cs[i] <= 90 ||
                    cs[i] >= 97 && cs[i] <= 122) {
                a++;
            } else if (cs[i] >= 48 && cs[i] <= 57) {
                b++;
            } else {
                c++;
            }
        }

        //给总长度赋值
        int num = ((a + b) / 2);
        // Example: "ab12你" gives a=2, b=2, num=2, length 5, so count 3.
        int count = text.length() - num;
        KLog.d("tag", "长度 " + count);
        countView.setText("" + count);
        // A count exactly equal to maxChars is still allowed.
        if (count > maxChars) {
            overLimit = true;
            countView.setTextColor(Color.parseColor("#FFFF5040"));
        } else {
            overLimit = false;
            countView.setTextColor(Color.parseColor("#818386"));
        }
        System.out.println("字母有：" + a + "个");
        System.out.println("数字有：" + b + "个");
        System.out.println("其他的有：" + c + "个");

    }

    /**
     * 获取inputview
     */
    public View getRootView() {
        return this.rootView;
    }

    public EditText getEditText() {
        return editText;
    }


    /**
     * Registers a listener on the decor view that runs on every global layout pass and is never
     * removed. Keyboard height is the decor height minus the visible frame's height and top
     * offset, minus the navigation bar when one was found.
     */
    public void observeKeyboard(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first pass always proceeds; later passes with an unchanged
            // height return early.
            int lastKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                // 计算KeyboardHeight
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                final int screenHeight = r.bottom - r.top;
                int allHeight = decorView.getHeight();
                if (navBarPresent && navBarHeight > 0) {
                    // Example: decor height 2000 and visible frame top 60, bottom 1200 give
                    // screenHeight 1140 and keyboardHeight 2000-1140-60 = 800. A 120 navigation
                    // bar makes it 680.
                    keyboardHeight = allHeight - screenHeight - r.top - navBarHeight;
                } else {
                    keyboardHeight = allHeight - screenHeight - r.top;
                }


                if (lastKeyboardHeight == keyboardHeight) {
                    lastKeyboardHeight = keyboardHeight;
                    return;
                }
                lastKeyboardHeight = keyboardHeight;
                // isOpen is true when the visible frame is more than 80% of the decor height. Only
                // the false case updates the margins; for example, 1140/2000 = 0.57 stores the 800
                // above.
                boolean isOpen = screenHeight / (double) allHeight > 0.8;
                if (isOpen && showing) {
                }
                if (!isOpen) {
                    final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    // Only the fixed portrait and landscape requested orientations store and
                    // report a height; other orientations reapply the current params unchanged.
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        portraitMargin = keyboardHeight;
                        if (heightListener != null) {
                            heightListener.onHeightChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portraitMargin);
                        }
                        lp.setMargins(0, 0, 0, portraitMargin);
                    } else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        landscapeMargin = keyboardHeight;
                        if (heightListener != null) {
                            heightListener.onHeightChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscapeMargin);
                        }
                        lp.setMargins(0, 0, 0, landscapeMargin);
                    }
                    rootView.setLayoutParams(lp);
                }

            }
        });
    }

    /**
     * 输入框高度监听接口
     */
    public interface OnHeightChangeListener {
        /**
         * Receives the ActivityInfo orientation constant and the new bottom margin in pixels.
         */
        void onHeightChanged(int orientation, int h);
    }

    /**
     * 输入框内容发送监听接口
     */
    public interface OnSendListener {
        /**
         * When target is non-null, text begins with the "@" + name + ":" prefix.
         */
        void onSend(String text, MentionTarget target);
    }

    /**
     * Called at the start of showEmojiPanel, not from hide.
     */
    public interface OnHideListener {
        void onHide();
    }
}
