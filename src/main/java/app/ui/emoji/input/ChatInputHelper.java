/*
 * Static helpers for a chat input area: they show and hide the soft keyboard, read the platform's
 * navigation-bar resources, and store panel heights through SPUtils. Only two keys are stored,
 * keyboard_height and emoji_height. The chat getter and setter read and write the keyboard key,
 * and the question getter and setter use the emoji key. So saving a chat height overwrites the
 * keyboard height, and saving a question height overwrites the emoji height. The Context
 * parameters of the height methods are not read.
 */
package app.ui.emoji.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.SPUtils;

/**
 * 输入框辅助：软键盘开关、导航栏，以及记下的键盘/表情面板高度（竖屏、横屏各一个）
 */
public class ChatInputHelper {

    public static void showSoftInput(View view, Activity activity) {
        // Focus is requested first so the keyboard attaches to this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideSoftInput(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by window token, so any view in the same window may be passed, not only the
            // focused one.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean hasNavigationBar(Context context) {
        // Looks up the framework's config_showNavigationBar boolean by name. An id of 0 means the
        // resource was not found and gives false.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the framework dimension in pixels, or 0 if it is missing. It does not check that
        // a bar is actually showing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getKeyboardHeight(Context context) {
        // 0 means no keyboard height has been saved yet.
        return SPUtils.getInstance().getInt("keyboard_height", 0);
    }

    public static void saveKeyboardHeight(Context context, int height) {
        SPUtils.getInstance().put("keyboard_height", height);
    }

    public static int getEmojiHeight(Context context) {
        return SPUtils.getInstance().getInt("emoji_height", 0);
    }

    public static void saveEmojiHeight(Context context, int height) {
        SPUtils.getInstance().put("emoji_height", height);
    }

    /**
     * Same stored value as the keyboard height.
     */
    public static int getChatHeight(Context context) {
        return getKeyboardHeight(context);
    }

    public static void saveChatHeight(Context context, int height) {
        saveKeyboardHeight(context, height);
    }

    /**
     * Same stored value as the emoji height.
     */
    public static int getQuestionHeight(Context context) {
        return getEmojiHeight(context);
    }

    public static void saveQuestionHeight(Context context, int height) {
        saveEmojiHeight(context, height);
    }
}
