/*
 * Drives the live radio room: initView stops the floating-window service, sets up the chat list
 * with its adapter callbacks and adds the rules notice as the first row; initData seeds the
 * gag-time options, loads the room header and, for logged-in users, joins the room and fetches the
 * gag status. Outgoing text, replies and pictures are built by newMyMessage, sent by pushMessage
 * and appended only after the server accepts them. Manager tools, sharing and the floating window
 * are reached through clicks and dialogs, and every server call goes through request, which
 * delivers successes on the main thread and is disposed with the screen's lifecycle.
 */
package com.beltadex.niaogebiji.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.service.MyRadioViewService;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.RadioShowChatAdapter;
import com.beltadex.niaogebiji.module.bean.GasStatusBean;
import com.beltadex.niaogebiji.module.bean.MulRadioShowChatBean;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.RadioShowChatBean;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.widget.ExtendTextView;
import com.beltadex.niaogebiji.module.widget.MyViewFlipper;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.course.dialog.ChatInputDialog;
import app.course.dialog.ExitRadioDialog;
import app.course.dialog.GagTimeDialog;
import app.course.dialog.MemberSpeakDialog;
import app.course.dialog.ShareDialog3;
import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 电台直播间：当前节目与在线人数、历史消息轮播、聊天列表（发文字/回复/图片，空消息不发），
 * 管理员的成员管理与禁言，分享、文件、节目单；关闭时可缩成悬浮窗（MyRadioViewService）。
 */
public class RadioShowActivity extends BaseActivity {

    /**
     * Request code for the single-image picker started from rl_pic_upload; onActivityResult
     * ignores any other code.
     */
    public static final int REQUEST_PIC = 101;
    /** 禁言时长选项（RadioShowMemberAdapter 也从这里读） */
    public static final String KEY_GAG_TIMES = "jinyantime";
    /**
     * Stored in preferences joined with commas and split on commas when the gag dialog opens, so
     * no option may itself contain a comma.
     */
    public static final String[] DEFAULT_GAG_TIMES = {"1分钟", "30分钟", "1小时", "永久禁言"};

    public ImageView show_status_pic;
    public TextView show_status;
    public TextView living_now_people;
    public ImageView bg_img;
    public LinearLayout ll_radio_share;
    public RelativeLayout ll_radio_report;
    public ImageView head_icon;
    public TextView show_name;
    public FrameLayout red_point;
    public LinearLayout part_shows;
    public ImageView radio_show_bg;
    public ImageView icon_who_at_you;
    public ImageView icon_new_chat_msg;
    public RecyclerView lv_chat;
    public RelativeLayout default_bottom;
    public RelativeLayout ll_close;
    public RelativeLayout gonggao;
    public ExtendTextView tv_notice;
    public RelativeLayout part_top;
    public MyViewFlipper viewflipper;
    public LottieAnimationView show_program_status;
    public LottieAnimationView live_dynamic;
    public TextView listentext;
    public TextView listentext2;
    public TextView send;
    public RelativeLayout passivereply_part;
    public TextView passivereplyconetnt;
    public ImageView icon_reply_delete;
    public LinearLayout ll_view_text;
    public TextView ll_view_text_content;
    public EditText et_input;
    public LinearLayout radio_show_chat_input;
    public LinearLayout chat_view;
    public JzvdStd jz_video;
    public SurfaceView mSurfaceView;
    public TextView text_chat_content;
    public RelativeLayout rl_pic_upload;
    public RelativeLayout rl_container;

    /**
     * Null until loadRoom returns; openProgram does nothing while it is null, and the gag-record
     * screen receives it as is.
     */
    public RadioShowBean radioBean;
    /**
     * Null until loadGagStatus returns or for guests; sendText treats null as not gagged, and the
     * manage dialog receives it as is.
     */
    public GasStatusBean gasStatus;
    /**
     * Rebuilt from the latest share response each time a share target is picked.
     */
    public ShareBean shareBean;
    public RadioShowChatAdapter adapter;
    /**
     * Handed to the chat adapter as its data; rows are added with adapter.addData and read back
     * with adapter.getData().
     */
    public List<MulRadioShowChatBean> messages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio_show;
    }

    @Override
    protected void initView() {
        // 回到直播间时收起悬浮窗
        stopService(new Intent(this, MyRadioViewService.class));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lv_chat.setLayoutManager(layoutManager);
        adapter = new RadioShowChatAdapter(messages);
        lv_chat.setAdapter(adapter);
        // Long-press menu actions, re-edit taps on recalled messages and video taps each route to
        // a method below.
        adapter.setActionListener(this::onMessageAction);
        adapter.setBeanClickListener(this::reEdit);
        adapter.setBeanActionListener(this::playVideo);
        adapter.setOnReplyTextClickListener(text -> {
            ll_view_text_content.setText(text);
            ll_view_text.setVisibility(View.VISIBLE);
        });
        ll_view_text.setOnClickListener(v -> ll_view_text.setVisibility(View.GONE));
        // Hides the new-message icon once the list can no longer scroll down, which means the last
        // row is in view.
        lv_chat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!recyclerView.canScrollVertically(1)) {
                    icon_new_chat_msg.setVisibility(View.GONE);
                }
            }
        });
        // 第一条是直播间公约
        RadioShowChatBean notice = new RadioShowChatBean();
        addMessage(RadioShowChatAdapter.TYPE_NOTICE, notice);
    }

    @Override
    protected void initData() {
        // Defaults are written only when nothing is stored, so options saved earlier are kept.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(KEY_GAG_TIMES))) {
            SPUtils.getInstance().put(KEY_GAG_TIMES, TextUtils.join(",", DEFAULT_GAG_TIMES));
        }
        loadRoom();
        // Joining the room and reading the gag status need a logged-in user; the join response
        // itself is not read.
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            request(ApiClient.getService().chatroomJoin(ApiClient.buildParams(new HashMap<>())), response -> {
            });
            loadGagStatus();
        }
    }

    private void loadRoom() {
        request(ApiClient.getService().getHomepage(ApiClient.buildParams(new HashMap<>())), response -> {
            // radioBean is replaced even when the data is null, but the header is only redrawn for
            // a non-null room.
            radioBean = response.getReturn_data();
            if (radioBean != null) {
                showRoom(radioBean);
            }
        });
    }

    private void loadGagStatus() {
        request(ApiClient.getService().queryGagStatus(ApiClient.buildParams(new HashMap<>())),
                response -> gasStatus = response.getReturn_data());
    }

    private void showRoom(RadioShowBean bean) {
        RadioShowBean.CurrentProgram program = bean.getCurrent_program();
        // Only the exact string "1" counts as on air; null or any other value shows the resting
        // label.
        boolean onAir = "1".equals(bean.getFm_show());
        if (program != null) {
            show_name.setText(program.getTitle());
            ImageLoader.loadHeadImage(this, program.getAvatar(), head_icon);
        }
        show_status.setText(onAir ? "直播中" : "休息中");
        if (onAir) {
            live_dynamic.loop(true);
            live_dynamic.playAnimation();
            show_program_status.loop(true);
            show_program_status.playAnimation();
        }
        // The now-playing bar is shown only when on air with a non-empty programme title; this
        // method never hides it.
        if (onAir && program != null && !TextUtils.isEmpty(program.getTitle())) {
            tv_notice.setText("正在直播：" + program.getTitle());
            gonggao.setVisibility(View.VISIBLE);
        }
        // A missing member count is shown as 0.
        String count = bean.getChatroom_num() == null ? "0" : bean.getChatroom_num();
        // A non-empty, non-zero rate scales the count and the product is truncated: rate "1.5"
        // with count "21" gives 31.5 and shows "31人". Both strings must parse as numbers here,
        // otherwise Double.parseDouble throws NumberFormatException.
        if (!TextUtils.isEmpty(bean.getNumber_rate()) && !"0".equals(bean.getNumber_rate())) {
            int sum = (int) (Double.parseDouble(bean.getNumber_rate()) * Double.parseDouble(count));
            living_now_people.setText(sum + "人");
        } else {
            living_now_people.setText(count + "人");
        }
        // Cleared first so reloading the room does not stack a second copy of the history.
        viewflipper.removeAllViews();
        if (bean.getMsg_history() != null) {
            for (String text : bean.getMsg_history()) {
                View item = LayoutInflater.from(this).inflate(R.layout.home_flipper_item_radio_history, viewflipper, false);
                TextView history = item.findViewById(R.id.radio_history_text);
                history.setText(text);
                history.setTextColor(getResources().getColor(R.color.white));
                viewflipper.addView(item);
            }
        }
        // Flipping starts only with two or more history lines; one line simply stays in place.
        if (viewflipper.getChildCount() > 1) {
            viewflipper.startFlipping();
        }
    }

    /**
     * Click handler for the room's controls; the report button opens the manager menu for managers
     * and the member list for everyone else.
     */
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                showExitDialog();
                break;
            case R.id.ll_radio_share:
                loadShare();
                break;
            case R.id.ll_radio_report:
                if (isManager()) {
                    showManageDialog();
                } else {
                    startActivity(new Intent(this, RadioShowMemberActivity.class));
                }
                break;
            case R.id.show_program_status:
                openProgram(ShowProgramActivity.class);
                break;
            case R.id.group_leader:
                openProgram(ShowProgramActivityV2.class);
                break;
            case R.id.icon_who_at_you:
                scrollToMention();
                icon_who_at_you.setVisibility(View.GONE);
                break;
            case R.id.icon_new_chat_msg:
                scrollToBottom();
                icon_new_chat_msg.setVisibility(View.GONE);
                break;
            case R.id.text_chat_content:
                showInput(null);
                break;
            case R.id.rl_pic_upload:
                // The picker opens only when needLogin returns false; it allows one photo from the
                // album without camera, and its result arrives in onActivityResult under
                // REQUEST_PIC.
                if (!AppUtils.needLogin()) {
                    com.xzh.imagepicker.ImagePicker.getInstance().setTitle("相册").showImage(true).showCamera(false)
                            .setMaxCount(1).start(this, REQUEST_PIC);
                }
                break;
            case R.id.icon_small_close:
                gonggao.setVisibility(View.GONE);
                break;
            case R.id.ll_upload:
                startActivity(new Intent(this, RadioShowFileActivity.class));
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ chat

    /** 输入框；replyTo 不为空时是回复那条消息（以“@昵称 ”开头） */
    private void showInput(@Nullable RadioShowChatBean replyTo) {
        if (AppUtils.needLogin()) {
            return;
        }
        ChatInputDialog dialog = new ChatInputDialog(this);
        // replyTo is sent only if the dialog reports the "@name " prefix still present; deleting
        // it turns the message into plain text.
        dialog.setSendListener((text, hasPrefix) -> sendText(text, hasPrefix ? replyTo : null));
        dialog.show();
        dialog.setMaxLength(500);
        if (replyTo != null) {
            dialog.setPrefixRequired(true).setDraftPrefix("@" + replyTo.getName() + " ");
        }
    }

    /** 撤回的消息点“重新编辑” */
    private void reEdit(RadioShowChatBean bean) {
        if (AppUtils.needLogin()) {
            return;
        }
        ChatInputDialog dialog = new ChatInputDialog(this);
        // Re-edited text is always sent as a plain message, never as a reply.
        dialog.setSendListener((text, hasPrefix) -> sendText(text, null));
        dialog.show();
        // The dialog receives the recalled bean, whose original text recall saved as raw content.
        dialog.setReplyHidden(true).setChatBean(bean);
    }

    public void sendText(String text, @Nullable RadioShowChatBean replyTo) {
        // Null, empty and whitespace-only input such as "   " is rejected before any check of gag
        // state.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            AppUtils.showToast("请先输入内容");
            return;
        }
        // Managers are never blocked; others are blocked only when the gag status is loaded and
        // equals "1".
        if (!isManager() && gasStatus != null && "1".equals(gasStatus.getGag_status())) {
            AppUtils.showToast("你已被禁言");
            return;
        }
        // The type becomes the "type" sent to the server: "reply" when replying, otherwise "text".
        RadioShowChatBean bean = newMyMessage(replyTo == null ? "text" : "reply");
        bean.setContent(text.trim());
        bean.setRawContent(text.trim());
        // The quoted author, text and uid are copied from the message being answered.
        if (replyTo != null) {
            RadioShowChatBean.ReplyUser replyUser = new RadioShowChatBean.ReplyUser();
            replyUser.setRepleName(replyTo.getName());
            replyUser.setRepleContennt(replyTo.getContent());
            replyUser.setReplyUserId(replyTo.getUid());
            replyUser.setReplyType("RC:TxtMsg");
            bean.setReplyUser(replyUser);
        }
        pushMessage(bean);
    }

    private RadioShowChatBean newMyMessage(String type) {
        RadioShowChatBean bean = new RadioShowChatBean();
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        // Without stored user info the sender fields stay unset but the message is still built.
        if (user != null) {
            bean.setUid(user.getUid());
            bean.setName(user.getNickname());
            bean.setAvatar(user.getAvatar());
        }
        bean.setType(type);
        bean.setTextStatus("3");
        bean.setPicStatus("3");
        return bean;
    }

    /** 消息交给服务器，成功后出现在列表底部 */
    private void pushMessage(RadioShowChatBean bean) {
        // Only content and type are posted; the row is appended after the server answers, so a
        // failed send adds nothing to the list.
        Map<String, String> params = new HashMap<>();
        params.put("content", bean.getContent());
        params.put("type", bean.getType());
        request(ApiClient.getService().pushMessage(ApiClient.buildParams(params)), response -> {
            // Every accepted outgoing message is added as TYPE_MY_CHAT and the list scrolls to it.
            addMessage(RadioShowChatAdapter.TYPE_MY_CHAT, bean);
            scrollToBottom();
        });
    }

    /**
     * Wraps a bean in the multi-type row the adapter expects and appends it to the end.
     */
    private void addMessage(int itemType, RadioShowChatBean bean) {
        MulRadioShowChatBean item = new MulRadioShowChatBean();
        item.setItemType(itemType);
        item.setRadioShowChatBean(bean);
        adapter.addData(item);
    }

    /** 长按菜单：0 回复、2 禁言、4 撤回、5 撤回并禁言、6 复制（1 举报由 adapter 自己提交） */
    private void onMessageAction(int action, int pos) {
        // A position outside the current data is ignored rather than throwing
        // IndexOutOfBoundsException.
        if (pos < 0 || pos >= adapter.getData().size()) {
            return;
        }
        RadioShowChatBean bean = adapter.getData().get(pos).getRadioShowChatBean();
        switch (action) {
            case 0:
                showInput(bean);
                break;
            case 1:
                adapter.report(pos);
                break;
            case 2:
                showGagDialog(bean);
                break;
            case 4:
                recall(pos, bean);
                break;
            // Recalls the message locally first, then opens the gag dialog for its sender.
            case 5:
                recall(pos, bean);
                showGagDialog(bean);
                break;
            case 6:
                AppUtils.copyText(bean.getContent());
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the local row; a uid match picks the wording, so the user's own message reads
     * "你撤回了一条消息" and anyone else's, or any message when no user info is stored, reads
     * "管理员撤回了一条消息".
     */
    private void recall(int pos, RadioShowChatBean bean) {
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        boolean mine = user != null && TextUtils.equals(user.getUid(), bean.getUid());
        // The text before recall is saved as raw content, so re-editing can start from it.
        bean.setRawContent(bean.getContent());
        bean.setContent(mine ? "你撤回了一条消息" : "管理员撤回了一条消息");
        // Switching the row type makes the adapter draw it as a recalled message on the next bind.
        adapter.getData().get(pos).setItemType(RadioShowChatAdapter.TYPE_RECALLED);
        adapter.notifyItemChanged(pos);
    }

    private void showGagDialog(RadioShowChatBean bean) {
        // The member to gag is built from the message's sender uid, name and avatar.
        RadioShowMemberBean member = new RadioShowMemberBean();
        member.uid = bean.getUid();
        member.nickname = bean.getName();
        member.avatar = bean.getAvatar();
        List<RadioShowBean.GagConfig> configs = new ArrayList<>();
        // Options come from preferences, falling back to the defaults; "1分钟,30分钟" yields two
        // choices.
        for (String time : SPUtils.getInstance().getString(KEY_GAG_TIMES, TextUtils.join(",", DEFAULT_GAG_TIMES)).split(",")) {
            configs.add(new RadioShowBean.GagConfig(time));
        }
        GagTimeDialog dialog = new GagTimeDialog(this).create();
        dialog.setGagConfigs(configs);
        dialog.setMember(member);
        dialog.setNegativeButton("再想想", v -> {
        }).setPositiveButton("对TA禁言", v -> {
        });
        dialog.show();
    }

    private void playVideo(RadioShowChatBean bean) {
        // Messages without a video URL are ignored.
        if (TextUtils.isEmpty(bean.getVideoUrl())) {
            return;
        }
        jz_video.setVisibility(View.VISIBLE);
        jz_video.setUp(bean.getVideoUrl(), "");
        jz_video.startVideo();
    }

    private void scrollToBottom() {
        // An empty list is skipped because position -1 is not valid.
        if (adapter.getItemCount() > 0) {
            lv_chat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** 滚到最近一条 @我 的消息 */
    private void scrollToMention() {
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        if (user == null) {
            return;
        }
        // Searches from the newest row back, so the latest message containing "@" plus the user's
        // nickname is chosen; with no match the list stays put.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            String content = adapter.getData().get(i).getRadioShowChatBean().getContent();
            if (content != null && content.contains("@" + user.getNickname())) {
                lv_chat.scrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and missing data all return without sending.
        if (requestCode != REQUEST_PIC || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the first picked file is used, matching the picker's limit of one.
        ArrayList<?> files = (ArrayList<?>) data.getSerializableExtra(com.xzh.imagepicker.ImagePicker.EXTRA_RESULT);
        if (files == null || files.isEmpty()) {
            return;
        }
        String path = ((com.xzh.imagepicker.bean.MediaFile) files.get(0)).getPath();
        // Lowercasing with Locale.ROOT keeps the check independent of the device language, so
        // "PHOTO.GIF" is also sent as "gif".
        RadioShowChatBean bean = newMyMessage(path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif") ? "gif" : "pic"); // a GIF goes as the adapter's "gif" message
        bean.setPic(Uri.fromFile(new java.io.File(path)).toString()); // a file URI, as Fresco (GIF preview) and Glide both load
        // The fixed content text is what reaches the server, since pushMessage posts only content
        // and type.
        bean.setContent("[图片]");
        pushMessage(bean);
    }

    // ------------------------------------------------------------------ room actions

    public boolean isManager() {
        // Manager rights require stored user info whose chatroom_manage is exactly "1".
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        return user != null && "1".equals(user.getChatroom_manage());
    }

    /** 管理员菜单：0 成员管理、1 禁言记录、2 分享、3 全员禁言、4 解除全员禁言 */
    private void showManageDialog() {
        MemberSpeakDialog dialog = new MemberSpeakDialog(this).build();
        dialog.setGasStatus(gasStatus);
        dialog.setOnDialogItemClickListener(position -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(this, RadioShowMemberActivity.class));
                    break;
                case 1:
                    Intent intent = new Intent(this, RadioShowJinYanRecordActivity.class);
                    intent.putExtra("radioBean", radioBean);
                    startActivity(intent);
                    break;
                case 2:
                    loadShare();
                    break;
                case 3:
                    // After a gag-all or lift succeeds the gag status is reloaded, so sendText and
                    // the next manage dialog see the change.
                    request(ApiClient.getService().gagAll(ApiClient.buildParams(new HashMap<>())), response -> {
                        AppUtils.showToast("已开启全员禁言");
                        loadGagStatus();
                    });
                    break;
                case 4:
                    request(ApiClient.getService().removegagAll(ApiClient.buildParams(new HashMap<>())), response -> {
                        AppUtils.showToast("已解除全员禁言");
                        loadGagStatus();
                    });
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    /** 节目单（ShowProgramActivity，tag 为正在播的节目，选中它）/ 主理人（ShowProgramActivityV2） */
    private void openProgram(Class<? extends Activity> screen) {
        if (radioBean == null) {
            return;
        }
        RadioShowBean.CurrentProgram current = radioBean.getCurrent_program();
        Intent intent = new Intent(this, screen);
        intent.putExtra("radioBean", radioBean);
        // The tag is the current programme id, or empty when there is none.
        intent.putExtra("tag", current == null ? "" : current.getProgram_id());
        startActivity(intent);
    }

    private void loadShare() {
        request(ApiClient.getService().getChatRoomShare(ApiClient.buildParams(new HashMap<>())), response -> {
            ShareBean share = response.getReturn_data();
            // No share data means no dialog is shown.
            if (share == null) {
                return;
            }
            ShareDialog3 dialog = new ShareDialog3(this).builder();
            dialog.showTitle().setTitle("分享直播间");
            dialog.setOnDialogItemClickListener(position -> {
                shareBean = new ShareBean();
                // Position 0 shares as "circle_link"; any other position shares as "weixin_link".
                shareBean.setShareType(position == 0 ? "circle_link" : "weixin_link");
                shareBean.setLink(share.getShare_url());
                shareBean.setTitle(share.getShare_title());
                shareBean.setContent(share.getShare_content());
                shareBean.setImg(share.getShare_icon());
                AppUtils.share(this, shareBean);
            });
            dialog.show();
        });
    }

    /** 关闭：缩成悬浮窗（0）或退出直播间（1） */
    private void showExitDialog() {
        ExitRadioDialog dialog = new ExitRadioDialog(this).build();
        dialog.setOnDialogItemClickListener(position -> {
            // Position 0 minimizes; any other position stops the floating-window service and
            // leaves the room.
            if (position == 0) {
                minimize();
            } else {
                stopService(new Intent(this, MyRadioViewService.class));
                finish();
            }
        });
        dialog.show();
    }

    private void minimize() {
        // On API 23 and above the floating window needs the overlay permission; without it the
        // settings page opens and the room stays open, so the user must tap close again after
        // granting it.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            AppUtils.showToast("请允许鸟哥笔记显示悬浮窗");
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        // The service is started before finishing; reopening the room stops it again in initView.
        startService(new Intent(this, MyRadioViewService.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZVideo player when the screen goes to the background, including one
        // started from the chat.
        Jzvd.releaseAllVideos();
    }

    // ------------------------------------------------------------------ network

    interface OnData<T> {
        /**
         * Success-only callback used by request.
         */
        void onData(T response);
    }

    /**
     * Subscribes on the IO scheduler, delivers on the main thread and disposes through AutoDispose
     * at the lifecycle event matching the one at subscription; only onSuccess is forwarded, so
     * errors get ResponseSubscriber's default handling.
     */
    private <T extends ApiResponse> void request(Observable<T> call, OnData<T> onData) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<T>() {
                    @Override
                    public void onSuccess(T response) {
                        onData.onData(response);
                    }
                });
    }
}
