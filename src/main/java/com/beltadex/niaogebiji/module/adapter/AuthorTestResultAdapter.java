/*
 * Binds a list of author rows, each showing a bold nickname, avatar, company and position text
 * with an optional verified icon, a strip of badge icons, and a follow or followed button. convert
 * fills each row. It calls updateFollowState for the button state and showBadges for the icons,
 * staging the icons through the shared badges list. Tapping the followed button opens a
 * confirmation dialog that leads to cancelFollow, which sends the unfollow request and then
 * rebinds the row. Tapping the follow button is handed to an outside IndexCallback. onFollowClick
 * stores the clicked bean and uid in fields before cancelFollow reads them.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PersonUserInfoBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reply.callback.IndexCallback;
import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;
import com.socks.library.KLog;
import lib.tools.base.size.DensityUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高阶资料作者列表
 */

public class AuthorTestResultAdapter extends BaseQuickAdapter<PersonUserInfoBean, BaseViewHolder> {


    public AuthorTestResultAdapter(@Nullable List<PersonUserInfoBean> data) {
        // Every row is inflated from author_test_result_item. The list may be null, as the
        // annotation allows.
        super(R.layout.author_test_result_item, data);
    }

    /**
     * Scratch list shared across all rows: each bind clears it and refills it with the current
     * item's badges just before showBadges reads it.
     */
    public List<PersonUserInfoBean.Badges> badges = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, PersonUserInfoBean item) {
        // The adapter position drives both the default button state set here and the analytics
        // event name further down.
        int position = helper.getAdapterPosition();
        // Rows 0 and 1 get a preset button state first. updateFollowState runs later and overrides
        // it whenever a user is logged in and the row is not that user.
        if (position == 0) {
            helper.setVisible(R.id.focus, true);
            helper.setVisible(R.id.focus_aleady, false);
        } else if (position == 1) {
            helper.setVisible(R.id.focus, false);
            helper.setVisible(R.id.focus_aleady, true);
        }

        TextView tv = helper.getView(R.id.sender_name);
        //设置标题满屏幕是否显示加粗效果
        TextPaint tp = tv.getPaint();
        // Fake bold is drawn by the paint, so it applies to the whole nickname.
        tp.setFakeBoldText(true);
        tv.setText(item.getNickname());
        //显示头像
        ImageLoader.loadHeadImage(mContext, item.getAvatar(), helper.getView(R.id.head_icon));

        //刷新关注按钮
        updateFollowState(item, helper);
        //公司与职位
        TextView author_tag = helper.getView(R.id.author_tag);
        KLog.d("tag", "公司名   职位名" + item.getCompany_name() + "  " + item.getPosition());
        // Company and position are joined with no separator, and a null or empty part becomes "".
        // For example, company "A" and position "B" give "AB".
        String tag = (TextUtils.isEmpty(item.getCompany_name()) ? "" : item.getCompany_name()) + (TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition());
        author_tag.setText(tag);

        // Either status equal to "1" counts as verified. Both are compared as strings, so a null
        // status just fails the test.
        if (("1").equals(item.getAuth_email_status()) || ("1").equals(item.getAuth_card_status())) {
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            // setCompoundDrawables draws nothing useful without bounds, so the drawable is sized
            // to its minimum width and height first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            author_tag.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            // The icon is cleared explicitly so a recycled row does not keep the previous author's
            // verified icon.
            author_tag.setCompoundDrawables(null, null, null, null);
        }


        // A null or empty badge list goes to the else branch, which empties the container so old
        // icons from a recycled view disappear.
        if (item.getBadge() != null && !item.getBadge().isEmpty()) {
            badges.clear();
            badges.addAll(item.getBadge());
            LinearLayout linearLayout = helper.getView(R.id.ll_badge);
            showBadges(linearLayout);
        } else {
            ((LinearLayout) helper.getView(R.id.ll_badge)).removeAllViews();
        }

        // The listener is set again on every bind, so it always captures the current item.
        helper.itemView.setOnClickListener(v -> {
            // Repeated taps within AppUtils' fast-click window are ignored.
            if (AppUtils.isFastClick()) return;
            KLog.d("tag", "点击用户的id " + item.getUid());
            // Navigation happens only with a non-empty uid. The analytics event below is sent
            // either way.
            if (!TextUtils.isEmpty(item.getUid())) {
                Navigator.toUserInfo(mContext, item.getUid());
            }
            // The event name uses the 1-based position, so the row at position 0 sends
            // "academy_testresult_author1_2_3_0".
            Analytics.onEvent("academy_testresult_author" + (helper.getAdapterPosition() + 1) + "_2_3_0");
        });
        //关注
        helper.getView(R.id.focus).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            // The position is read at click time, not at bind time, so it matches the row's
            // current place in the list.
            onFollowClick(helper.getAdapterPosition());
        });
        //已关注
        helper.getView(R.id.focus_aleady).setOnClickListener(v -> onFollowClick(helper.getAdapterPosition()));


    }

    /**
     * Builds one ImageView per entry in the shared badges list. Each is 18dp square, centred, with
     * an 8dp right margin. An entry with an empty icon path still adds a blank ImageView that
     * takes up space.
     */
    private void showBadges(LinearLayout linearLayout) {
        if (!badges.isEmpty()) {
            // Old icons are removed before adding new ones so rebinding does not stack duplicates.
            linearLayout.removeAllViews();
            for (int i = 0; i < badges.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                String path = badges.get(i).getIcon();

                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.loadImage(mContext, path, imageView);
                }
                //属性
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DensityUtils.dp2px(18);
                params.height = DensityUtils.dp2px(18);
                params.gravity = Gravity.CENTER;
                params.setMargins(0, 0, DensityUtils.dp2px(8), 0);
                imageView.setLayoutParams(params);
                linearLayout.addView(imageView);
            }
        }
    }

    /*
     * 刷新关注状态
     * @param item
     * @param helper
     * */

    private void updateFollowState(PersonUserInfoBean item, BaseViewHolder helper) {

        // With no logged-in user, or when the row is the user's own, both buttons are left as they
        // already were.
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();

        if (userInfo != null) {
            //如果不是自己，显示关注按钮
            if (!item.getUid().equals(userInfo.getUid())) {
                // The int follow status is turned into a string. 0 shows the follow button, 1
                // shows the followed button, and any other value hides both.
                String followstatus = "" + item.getFollow_status();

                //没有关注
                if (("0").equals(followstatus)) {
                    helper.setVisible(R.id.focus, true);
                    helper.setVisible(R.id.focus_aleady, false);
                } else if (("1").equals(followstatus)) {
                    //已经关注
                    helper.setVisible(R.id.focus, false);
                    helper.setVisible(R.id.focus_aleady, true);
                } else {
                    //隐藏
                    helper.setVisible(R.id.focus, false);
                    helper.setVisible(R.id.focus_aleady, false);
                }
            }
        }
    }


    /**
     * Uid of the row last tapped through onFollowClick. cancelFollow sends this value.
     */
    public String currentUid;

    /**
     * Bean of the row last tapped. It is overwritten on every follow tap.
     */
    public PersonUserInfoBean currentBean;
    /**
     * Receives follow taps on rows whose status is not 1. The adapter does not make the follow
     * request itself.
     */
    public IndexCallback followListener;


    public void onFollowClick(final int position) {

        // The bean and uid must be stored before the dialog shows, because the unfollow request
        // sends currentUid and not a value taken from the position.
        currentBean = mData.get(position);
        currentUid = currentBean.getUid();
        // Status 1 means already followed, so the tap asks for confirmation to unfollow. Any other
        // status is a follow request, which is passed on and silently dropped when no listener is
        // set.
        if (currentBean.getFollow_status() == 1) {
            //头像关注区域如果是自己关注  点击关注时弹出取消关注
            CommonDialog commonDialog = new CommonDialog(mContext).create();
            commonDialog.setPositiveButton("取消关注", v1 -> {
                //请求取消关注接口
                cancelFollow(position);
            }).setNegativeButton("再想想", v12 -> {
            }).setTitle("取消关注?").setCancelable(false);
            commonDialog.show();
        } else {
            if (followListener != null) {
                //关注
                followListener.onSelect(position);
            }
        }
    }


    /*
     * 调用取消关注接口
     * */

    private void cancelFollow(final int position) {

        // The request body holds only follow_uid, which ApiClient.buildParams turns into the json
        // string the service expects.
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", currentUid);
        String json = ApiClient.buildParams(map);

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess can touch the adapter and views.
        ApiClient.getService().unfollowUser(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse bean) {
                AppUtils.showToast("取消关注成功");
                // The row is looked up again by the position captured at tap time.
                PersonUserInfoBean customizedLabelBean = mData.get(position);
                customizedLabelBean.setFollow_status(0);
                // Setting the status to 0 and rebinding makes updateFollowState show the follow
                // button again.
                notifyItemChanged(position);
            }
        });

    }


    /*
     * 关注接口回调
     * */
    public void setFollowListener(IndexCallback followListener) {
        // Replaces any earlier listener. Passing null turns follow taps on unfollowed rows into
        // no-ops.
        this.followListener = followListener;
    }


}
