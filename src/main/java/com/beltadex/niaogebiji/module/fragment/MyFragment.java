/*
 * Shows the logged-in user's profile header and three grids of entries: a three-column balance
 * row, four cooperation entries and two personal entries. showUser reads the stored user through
 * AppUtils.getUserInfo. It runs in initView and again on every onVisible, so the header catches up
 * with a login or logout made elsewhere. Grid taps are handled by item listeners. Plain views go
 * through clicks, which checks for fast taps and login before routing to a Navigator screen.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.activity.FeatherActivity;
import com.beltadex.niaogebiji.module.adapter.MyBlanceAdapter;
import com.beltadex.niaogebiji.module.adapter.MyCooItemAdapter;
import com.beltadex.niaogebiji.module.adapter.MyItemAdapter;
import com.beltadex.niaogebiji.module.bean.MyBean;
import com.beltadex.niaogebiji.module.bean.MyBlanceBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.common.ImageLoader;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的（首页第四个 tab）：登录用户的头像、昵称、职位、羽毛数；我的钱包、我的分销、我的购买，合作和"我的"各页的入口，设置。
 * 视图由 MyFragment_ViewBinding 绑定。
 */
public class MyFragment extends BaseFragment {

    public LinearLayout toPositonAuthen;
    public TextView toTextModify;
    public TextView toExchange;
    public TextView name;
    public TextView no_login;
    public FrameLayout red_point;
    public TextView red_num;
    public TextView read_time;
    public TextView acticle_count;
    public TextView medal_count;
    public TextView feather_count;
    public TextView name_vertify;
    public TextView name_author_tag;
    public TextView name_vertify_no;
    public LinearLayout part_ll_acticle;
    public ImageView toVip;
    public TextView vip_text;
    public RecyclerView mRecyclerView;
    public RecyclerView recycler_coo;
    public CircleImageView head_icon;
    public TextView vip_time;
    public TextView vip_right;
    public LinearLayout ll_badge;
    public RecyclerView recycler1111;
    public LinearLayout ll_product;
    public TextView id_name;
    public RecyclerView recycler_blance;
    public RelativeLayout toVip_part;
    public LinearLayout all_part1111;
    public RelativeLayout toQue;
    public LinearLayout about_ll;
    public LinearLayout link_ll;
    public LinearLayout setting_ll;
    public LinearLayout advice_ll;
    public LinearLayout part1111_1;
    public MyBlanceAdapter blanceAdapter;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        // Three spans fit the three balance rows that showUser builds.
        recycler_blance.setLayoutManager(new GridLayoutManager(mContext, 3));

        // The order here fixes the positions 0 to 3 that the click listener below switches on.
        List<MyBean> cooRows = Arrays.asList(new MyBean(getString(R.string.my_coo_create), R.mipmap.icon_my_coo_create),
                new MyBean(getString(R.string.my_coo_collect), R.mipmap.icon_my_coo_collect),
                new MyBean(getString(R.string.my_coo_called), R.mipmap.icon_my_coo_called),
                new MyBean(getString(R.string.my_coo_comment), R.mipmap.icon_my_coo_comment));
        MyCooItemAdapter cooAdapter = new MyCooItemAdapter(cooRows);
        cooAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops repeated taps; when either check returns true, the tap is ignored.
            if (AppUtils.isFastClick() || AppUtils.needLogin()) {
                return;
            }
            if (position == 0) {
                Navigator.toMyCooperates(mContext);
            } else if (position == 1) {
                Navigator.toCooperateCollection(mContext);
            } else if (position == 2) {
                Navigator.toMyContacts(mContext);
            } else if (position == 3) {
                Navigator.toMyComments(mContext);
            }
        });
        recycler_coo.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler_coo.setAdapter(cooAdapter);

        // 我的课程：树里没有它的页面，点了不动（README）
        List<MyBean> myRows = Arrays.asList(new MyBean(getString(R.string.my_course), R.mipmap.icon_my_course),
                new MyBean(getString(R.string.my_read_history), R.mipmap.icon_my_read_history));
        MyItemAdapter myAdapter = new MyItemAdapter(myRows);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Unlike the cooperation grid, reading history opens without a login check.
            if (!AppUtils.isFastClick() && position == 1) {
                Navigator.toReadingHistory(mContext);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(myAdapter);

        // Routing through clicks gives settings the same fast-tap and login guards as the other
        // entries.
        setting_ll.setOnClickListener(this::clicks);
        showUser();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-reads the user each time the tab becomes visible, since login state may have changed
        // while it was hidden.
        showUser();
    }

    /** 显示登录用户；未登录时只显示"点击登录" */
    private void showUser() {
        // A null user means nobody is logged in; both the balance rows and the header are filled
        // from this one read.
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        // 行里没有余额时不写金额（MyBlanceAdapter），所以每次换新的行，退出登录后不留上一个用户的余额
        blanceAdapter = new MyBlanceAdapter(new ArrayList<>(Arrays.asList(new MyBlanceBean(getString(R.string.my_wallet), user == null ? "" : user.getAnd_account(), R.mipmap.icon_my_wallet),
                new MyBlanceBean(getString(R.string.my_fission), "", R.mipmap.icon_my_fission),
                new MyBlanceBean(getString(R.string.my_purchases), "", R.mipmap.icon_my_purchases))));
        // Only the wallet row carries a value: the user's and_account, or an empty string when
        // logged out. The other two rows always get an empty string. Arrays.asList is fixed-size,
        // so copying into an ArrayList gives the adapter a list that can grow or shrink.
        recycler_blance.setAdapter(blanceAdapter);
        // When logged out, the header is reset to a blank default (empty job line, zero feathers,
        // default avatar) and the logged-in fields below are skipped.
        if (user == null) {
            no_login.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            id_name.setText("");
            feather_count.setText("0");
            head_icon.setImageResource(R.mipmap.icon_head_default);
            return;
        }
        no_login.setVisibility(View.GONE);
        name.setVisibility(View.VISIBLE);
        name.setText(user.getNickname());
        // Company and position are joined with a space, e.g. company "X" and position "Editor"
        // give "X Editor"; with no company, only the position shows.
        id_name.setText(AppUtils.isNotEmpty(user.getCompany_name()) ? user.getCompany_name() + " " + user.getPosition() : user.getPosition());
        // An empty point value shows as "0".
        feather_count.setText(AppUtils.isNotEmpty(user.getPoint()) ? user.getPoint() : "0");
        ImageLoader.loadHeadImage(mContext, user.getAvatar(), head_icon);
    }

    public void clicks(View view) {
        // Every target below is reached only when neither guard returns true.
        if (AppUtils.isFastClick() || AppUtils.needLogin()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.part2222_2) {
            Navigator.openPage(mContext, "my");
        } else if (id == R.id.part3333_3) {
            Navigator.toMyPurchases(mContext);
        } else if (id == R.id.toUserModify || id == R.id.toUserModify_part) {
            Navigator.toEditProfile(mContext);
        } else if (id == R.id.toExchange) {
            Navigator.toEarnFeather(mContext, FeatherActivity.TAB_EXCHANGE);
        } else if (id == R.id.head_icon || id == R.id.toUserInfo) {
            // Reads the user again instead of using a field, and opens the profile page for the
            // current uid.
            Navigator.toUserInfo(mContext, AppUtils.getUserInfo().getUid());
        } else if (id == R.id.ll_badge) {
            Navigator.toMyBadge(mContext);
        } else if (id == R.id.rl_newmsg) {
            // Opens the message-center web page and passes an extra label string to toWebView.
            Navigator.toWebView(mContext, AppUtils.getWebUrl("messagecenter"), "显示一键已读消息");
        } else if (id == R.id.toVip || id == R.id.rl_vip_time) {
            Navigator.toVip(mContext);
        } else if (id == R.id.toPositonAuthen) {
            Navigator.toWebView(mContext, AppUtils.getWebUrl("certificatecenter"), "");
        } else if (id == R.id.setting_ll) {
            Navigator.toSetting(mContext);
        }
    }
}
