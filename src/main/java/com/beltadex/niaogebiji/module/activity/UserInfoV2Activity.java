/*
 * Shows a user's profile page for the "uid" extra. initView picks the self or other header by
 * comparing the uid with the logged-in user and sets up two tabs of fragments for that uid;
 * initData fetches the profile and bindUser fills the header, certification hint, badges and
 * follow buttons. Follow and unfollow share one request path, and a successful change updates both
 * pairs of follow buttons and posts a FollowChangeEvent. Both requests are tied to the activity
 * lifecycle through AutoDispose.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.PersonUserInfoBean;
import com.beltadex.niaogebiji.module.fragment.UserCircleFragment;
import com.beltadex.niaogebiji.module.fragment.UserFlashFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.FollowChangeEvent;
import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;
import app.ui.view.CoursePagerAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户主页：头像、昵称、公司职位、徽章，关注/取消关注（自己的主页显示"编辑资料"），
 * 下面的页签列出 TA 发的内容。extra "uid"。
 */
public class UserInfoV2Activity extends BaseActivity {

    public LinearLayout part3333;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public ImageView iv_right;
    public ImageView iv_right_1;
    public RelativeLayout other_view;
    public RelativeLayout self_view;
    public TextView fans_text;
    public TextView follow_text;
    public CircleImageView head_icon;
    public TextView toUserModify_text;
    public TextView iv_text;
    public TextView name_author_tag;
    public TextView sender_name;
    public TextView user_des;
    public TextView medal_count;
    public LinearLayout ll_badge;
    public LinearLayout part1111_1;
    public LinearLayout part2222_2;
    public TextView sender_not_verticity;
    public TextView noFocus;
    public TextView alreadFocus;
    public TextView himcloseme;
    public TextView tv_title;
    public ImageView small_head_icon;
    public LinearLayout part_small_head;
    public TextView focus;
    public TextView already_focus;
    public TextView fans_num;
    public LinearLayout rl_author;
    public CircleImageView head_author_icon;
    public TextView author_name;
    public TextView author_desc;
    public TextView hint_num;
    public ImageView author_type;
    public TextView name_vertify;
    public ImageView guanjian;

    /**
     * Read from the "uid" extra at the start of initView; the tabs and all requests use it.
     */
    public String uid;
    /**
     * Null until the profile request returns data.
     */
    public PersonUserInfoBean user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_v2;
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        // With no logged-in user this is false, so the page shows the other-user header with
        // follow buttons.
        boolean self = AppUtils.getUserInfo() != null && TextUtils.equals(uid, AppUtils.getUserInfo().getUid());
        self_view.setVisibility(self ? View.VISIBLE : View.GONE);
        other_view.setVisibility(self ? View.GONE : View.VISIBLE);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tab order matches the titles list: posts first, circles second.
        fragments.add(UserFlashFragment.newInstance(uid, "动态"));
        titles.add("动态");
        fragments.add(UserCircleFragment.newInstance(uid, "圈子"));
        titles.add("圈子");
        // Fragments and titles are two parallel lists, so each title belongs to the fragment at
        // the same index.
        mViewPager.setAdapter(new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // AutoDispose ends the subscription with the activity lifecycle, so a reply arriving after
        // the page closes does not reach the views.
        ApiClient.getService().getUserInfoV2(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<PersonUserInfoBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<PersonUserInfoBean> response) {
                        user = response.getReturn_data();
                        // An empty return_data leaves the header in its layout state.
                        if (user != null) {
                            bindUser(user);
                        }
                    }
                });
    }

    private void bindUser(PersonUserInfoBean user) {
        ImageLoader.loadHeadImage(this, user.getAvatar(), head_icon);
        sender_name.setText(user.getNickname());
        tv_title.setText(user.getNickname());
        // Joins company and position with a space, e.g. "X" and "Editor" give "X Editor", only a
        // position gives "Editor", and only a company gives "X " with a trailing space.
        String company = (TextUtils.isEmpty(user.getCompany_name()) ? "" : user.getCompany_name() + " ")
                + (TextUtils.isEmpty(user.getPosition()) ? "" : user.getPosition());
        // Either email or card certification being "1" counts as certified.
        boolean certified = "1".equals(user.getAuth_email_status()) || "1".equals(user.getAuth_card_status());
        // When both company and position are empty the line shows the "not yet certified"
        // placeholder instead.
        user_des.setText(TextUtils.isEmpty(company) ? "TA 还未职业认证" : company);
        sender_not_verticity.setVisibility(certified ? View.GONE : View.VISIBLE);
        // Old badge views are cleared first so rebinding does not add the icons twice.
        ll_badge.removeAllViews();
        if (user.getBadge() != null) {
            for (PersonUserInfoBean.Badges badge : user.getBadge()) {
                ImageView icon = new ImageView(this);
                ImageLoader.loadImage(this, badge.getIcon(), icon);
                ll_badge.addView(icon);
            }
        }
        // The count is the number of badges, with a null list shown as 0.
        medal_count.setText(String.valueOf(user.getBadge() == null ? 0 : user.getBadge().size()));
        // Any non-zero follow_status counts as following.
        showFollowState(user.getFollow_status() != 0);
    }

    /**
     * The page has two pairs of follow buttons, and both are switched together so they never
     * disagree.
     */
    private void showFollowState(boolean following) {
        noFocus.setVisibility(following ? View.GONE : View.VISIBLE);
        focus.setVisibility(following ? View.GONE : View.VISIBLE);
        alreadFocus.setVisibility(following ? View.VISIBLE : View.GONE);
        already_focus.setVisibility(following ? View.VISIBLE : View.GONE);
    }

    public void clicks(View view) {
        // The fast-click guard runs before the switch, so it also drops a quick second tap on
        // back.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.noFocus:
            case R.id.focus:
                // Following or unfollowing needs a login; needLogin returning true stops the
                // click.
                if (AppUtils.needLogin()) return;
                follow(true);
                break;
            case R.id.alreadFocus:
            case R.id.already_focus:
                if (AppUtils.needLogin()) return;
                follow(false);
                break;
            default:
        }
    }

    /**
     * Sends a follow or unfollow request for this profile's uid; both endpoints get the same
     * parameters, including an empty message.
     */
    private void follow(boolean follow) {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", uid);
        map.put("message", "");
        String data = ApiClient.buildParams(map);
        (follow ? ApiClient.getService().followUser(data) : ApiClient.getService().unfollowUser(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The buttons change only after the server succeeds, so a failed request
                        // leaves them as they were.
                        AppUtils.showToast(follow ? "关注成功" : "已取消关注");
                        showFollowState(follow);
                        // The event carries 1 for follow and 0 for unfollow plus the uid, so other
                        // screens can update that user's follow state.
                        EventBus.getDefault().post(new FollowChangeEvent(follow ? 1 : 0, uid));
                    }
                });
    }
}
