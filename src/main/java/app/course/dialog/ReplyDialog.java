/*
 * A full-width reply dialog pinned to the bottom of the screen. onCreate inflates the layout,
 * looks up the view fields, shows the keyboard and attaches listeners. The chainable setters that
 * touch views therefore work only after the dialog has been created. Each edit recomputes a
 * weighted character count against maxLength and enables or disables the send button. Sending
 * reports both checkbox states and then the index and trimmed text. Cancelling hands the trimmed
 * text back as a draft, and both paths hide the keyboard and dismiss.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SPUtils;

public class ReplyDialog extends Dialog
{
	public ReplyDialog(Context context){
		super(context, R.style.MyDialog);
		this.context = context;
	}
	public ReplyDialog(Context context, int themeResId){
		super(context, themeResId);
		this.context = context;
	}
	public ReplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public CheckBox checkBox,nimingCheckBox;
	public CheckCallback checkCallback;
	public TextView inputText, sendButton, cancelButton, titleText, countText, maxText;

	/**
	 * Passed back unchanged to SendCallback.onSend, and stays -1 unless setIndex is called.
	 */
	public int index = -1;
	public DraftCallback draftCallback;
	public SendCallback sendCallback;
	public TextCallback textChangeCallback;
	public NimingCallback nimingCallback;

	public Context context;
	public String text;
	public Display display;

	/**
	 * Like the other view-touching setters, this needs onCreate to have run, because the view
	 * fields stay null until findViews fills them.
	 */
	public ReplyDialog hideCheckBox(){
		checkBox.setVisibility(View.GONE);
		return this;
	}
	public ReplyDialog showNimingCheckBox(){
		nimingCheckBox.setVisibility(View.VISIBLE);
		return this;
	}

	public ReplyDialog setDraft(String hint){
		// Null or empty drafts are ignored. updateCount first sets the send state from the
		// weighted count, then the raw trimmed length below replaces it. With maxLength 4, the
		// draft "abcdef" weighs 3 but has length 6, so send ends disabled.
		if (!TextUtils.isEmpty(hint)){
			KLog.d("tag", new Object[]{"草稿 " + hint});
			inputText.setText(hint);
			updateCount(hint);

			if (hint.trim().length() > maxLength){
				setSendEnabled(false);
			}else{
				setSendEnabled(true);
			}
		}

		return this;
	}

	public ReplyDialog setReplyTo(String nick){
		if (!TextUtils.isEmpty(nick)){
			// Names longer than 8 characters are cut to their first 8 followed by an ellipsis, so
			// "abcdefghij" shows "abcdefgh..." after the prefix.
			if (nick.length() > 8){
				nick = "回复 " + nick.substring(0, 8) + "...";
			}else{
				nick = "回复 " + nick;
			}
			titleText.setText(nick);
		}
		return this;
	}

	public ReplyDialog setHint(String hint){
		inputText.setHint(hint);
		return this;
	}

	public void setIndex(int index){
		this.index = index;
	}

	public void setSendCallback(SendCallback sendCallback){
		this.sendCallback = sendCallback;
	}

	public void setTextChangeCallback(TextCallback textChangeCallback){
		this.textChangeCallback = textChangeCallback;
	}

	public void setDraftCallback(DraftCallback draftCallback){
		this.draftCallback = draftCallback;
	}

	public void setCheckCallback(CheckCallback checkCallback){
		this.checkCallback = checkCallback;
	}

	public void setNimingCallback(NimingCallback nimingCallback){
		this.nimingCallback = nimingCallback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_all_talk);
		this.setCanceledOnTouchOutside(true);
		// findViews must run before initInput and bindListeners, which both use the view fields.
		findViews();
		initInput();
		bindListeners();
	}

	private void findViews(){
		sendButton = findViewById(R.id.send);
		cancelButton = findViewById(R.id.cancel);
		inputText = findViewById(R.id.et_input);
		titleText = findViewById(R.id.title);
		checkBox = findViewById(R.id.checkbox);
		nimingCheckBox = findViewById(R.id.checkbox_niming);
		countText = findViewById(R.id.listentext);
		maxText = findViewById(R.id.listentext2);
	}

	private void bindListeners(){
		nimingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// This runs on both checking and unchecking, and the flag reads as true when absent.
			// The tip keeps appearing until its positive button stores false under that key.
			boolean isFirstClickNiming = SPUtils.getInstance().getBoolean("isFirstClickNiming",
					true);
			KLog.i("tag", "是否是第一次点击匿名 " + isFirstClickNiming);
			if (isFirstClickNiming){
				showNimingTip();
			}
		});

		cancelButton.setOnClickListener(view -> {
			if (draftCallback != null){
				// The draft is trimmed and is passed even when empty.
				draftCallback.onDraft(inputText.getText().toString().trim());
			}
			KeyboardUtils.hideSoftInput(inputText);
			dismiss();
		});

		inputText.addTextChangedListener(new android.text.TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){
				// updateCount sets the send state from the weighted count, then the raw trimmed
				// length check below overrides it.
				updateCount(s.toString());
				if (textChangeCallback != null){
					textChangeCallback.onText(inputText.getText().toString().trim());
				}

				if (s.toString().trim().length() == 0 || s.toString().trim().length() > maxLength){
					setSendEnabled(false);
				}else{
					setSendEnabled(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s){
				// Because this runs after onTextChanged, its updateCount call decides the final
				// send state for non-empty text. Whitespace-only text trims to a count of 0 and
				// ends enabled, which is why the send handler rechecks for empty trimmed text.
				if (!TextUtils.isEmpty(s.toString())){
					updateCount(s.toString());
				}else{
					setSendEnabled(false);
					countText.setText("0");
				}
			}
		});

		// Callbacks fire in order: anonymous state, then the other checkbox, then the index and
		// trimmed text. The keyboard is hidden before dismiss.
		sendButton.setOnClickListener(view -> {
			if (TextUtils.isEmpty(inputText.getText().toString().trim())){
				return;
			}
			if (nimingCallback != null){
				nimingCallback.onCheckedChange(nimingCheckBox.isChecked());
			}
			if (checkCallback != null){
				checkCallback.onCheckedChange(checkBox.isChecked());
			}
			if (sendCallback != null){
				sendCallback.onSend(index, inputText.getText().toString().trim());
			}
			KeyboardUtils.hideSoftInput(inputText);

			dismiss();
		});
	}

	public void setMaxLength(int max){
		// Must be called after onCreate because it writes to maxText. The limit applies both to
		// the weighted count from updateCount and to the raw length checks.
		maxLength = max;
		maxText.setText("/" + max);
	}

	/**
	 * Stays at 4 until setMaxLength changes it.
	 */
	public int maxLength = 4;

	private void initInput(){
		KeyboardUtils.showSoftInput(inputText);
		setupWindow();
	}

	private void setupWindow(){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay(); // 为获取屏幕宽高
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Multiplying by 1.0 keeps the full display width; together with bottom gravity this makes
		// the dialog a full-width bottom sheet.
		lp.width = (int) (display.getWidth() * 1.0F); // 宽度为屏幕宽度
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
	}

	public ReplyDialog resetCheck(){
		checkBox.setChecked(false);
		return this;
	}

	private void showNimingTip(){
		TitleDialog titleDialog = new TitleDialog(context).build();
		// Touching outside cannot close the tip, and only its positive button clears the
		// first-click flag.
		titleDialog.setPositiveButton("我了解了", v -> SPUtils.getInstance().put(
				"isFirstClickNiming", false))
				.setTitle("你选择了匿名发布内容")
				.setMessage(
						"选择“匿名”之后，你发布的内容将匿名展示。匿名发布的信息，不会出现在你的个人页面。但有人回复你的匿名信息后，你将收到提醒。回复信息时，将默认以“匿名”状态回复\n你可以随时取消匿名")
				.setCanceledOnTouchOutside(false);
		titleDialog.show();
	}

	/**
	 * Keeps the enabled state, the selected state and the text colour of the send button in step.
	 */
	private void setSendEnabled(boolean enabled){
		if (!enabled){
			sendButton.setEnabled(false);
			sendButton.setSelected(false);
			sendButton.setTextColor(0xCC818386);
		}else{
			sendButton.setEnabled(true);
			sendButton.setSelected(true);
			sendButton.setTextColor(Color.parseColor("#242629"));
		}
	}

	// 英文字母和数字按半个字计数
	private void updateCount(String s){
		// Counts ASCII letters and digits together, halves that with integer division and
		// subtracts the result from the trimmed length. "ab12你好" gives 6 - 4/2 = 4, and "a你" gives
		// 2 - 0 = 2 because an odd leftover counts in full. The trimmed text is stored in the text
		// field as a side effect.
		text = s.trim();
		char[] chars = text.toCharArray();
		int shufu = 0, shuzi = 0;
		for (int i = 0; i < chars.length; i++)
		{
			if (chars[i] >= 'A' && chars[i] <= 'Z' || chars[i] >= 'a' && chars[i] <= 'z')
			{
				shufu++;
			}else if (chars[i] >= 48 && chars[i] <= 57){
				shuzi++;
			}
		}
		int count = (shuzi + shufu) / 2;
		count = text.length() - count;
		countText.setText(count + "");
		// Above the limit the counter turns red and send is disabled, otherwise both are reset.
		if (count > maxLength){
			countText.setTextColor(Color.parseColor("#FFFF5040"));
			setSendEnabled(false);
		}else{
			countText.setTextColor(Color.parseColor("#818386"));
			setSendEnabled(true);
		}
	}

	@Override
	public void dismiss(){
		// The keyboard is hidden before super.dismiss, while the focused view still has a window
		// token. This happens only when focus is on a TextView, which includes the input field.
		final View currentFocus = getCurrentFocus();
		if (currentFocus instanceof TextView){
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
		super.dismiss();
	}
	/**
	 * Receives the index set through setIndex and the trimmed input.
	 */
	public interface SendCallback{
		void onSend(int index, String value);
	}

	public interface TextCallback{
		void onText(String withoutFormat);
	}

	public interface DraftCallback{
		void onDraft(String draft);
	}

	public interface CheckCallback{
		void onCheckedChange(boolean isChecked);
	}

	public interface NimingCallback{
		void onCheckedChange(boolean isChecked);
	}
}
