/*
 * Shows a radio show's program list in a window pinned to the bottom of the screen. onCreate reads
 * the serialized radio bean from the intent extras, sizes the window, fills a horizontal list and
 * wires the close, avatar and share buttons. Tapping a list item stores it in currentProgram and
 * copies its fields into the header views. When a group leader exists, the header starts with that
 * leader's details. The share button fetches share data off the main thread, then opens a dialog
 * whose first two items build pendingShare and pass it to WeixinShareTarget along with the icon
 * that Glide loads.
 */
package com.beltadex.niaogebiji.module.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.RadioShowProgramAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.ShowProgramBean;

import app.course.dialog.ShareDialog4;
import app.course.dialog.ShareDialog5;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.stats.ids.Analytics;
import app.core.shared.feature.share.WeixinShareTarget;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 展示节目单的Activity
 */

public class ShowProgramActivityV2 extends Activity {

    /**
     * These views stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.icon_delete)
    public ImageView icon_delete;//关闭图标

    @BindView(R.id.head_author_icon)
    public ImageView head_author_icon;//节目负责人头像

    @BindView(R.id.author_name)
    public TextView author_name;//负责人名称

    @BindView(R.id.author_desc)
    public TextView author_desc;//负责人的职位

    @BindView(R.id.show_program_zhuti)
    public TextView show_program_zhuti;//分享的标题

    @BindView(R.id.show_program_des)
    public TextView show_program_des;//分享的内容

    @BindView(R.id.share_radio_program)
    public TextView share_radio_program;//分项

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    /**
     * The intent must carry extras with a RadioShowBean under "radioBean", because onCreate
     * dereferences both without a null check.
     */
    public RadioShowBean radioBean;

    public LinearLayoutManager layoutManager;
    public RadioShowProgramAdapter adapter;

    public String tag;

    /**
     * initData fills this list before initRecycler hands it to the adapter, which then renders it.
     */
    public List<ShowProgramBean> programs = new ArrayList<>();

    /**
     * This stays null until a list item is tapped. Until then the avatar click does nothing, even
     * while the header shows the group leader.
     */
    public ShowProgramBean currentProgram; //当前分享的节目
    public ShareBean shareBean; //从网络获取的需要分享的数据
    public RadioShowBean.GroupLeader groupLeader; //群聊负责人
    /**
     * Each share choice in the dialog replaces this with a new bean.
     */
    public ShareBean pendingShare = null; //待分享的数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_program_v2);
        setFinishOnTouchOutside(true);
        // Binding has to come before the listener setup below, or every view field would still be
        // null.
        ButterKnife.bind(this);

        radioBean = (RadioShowBean) getIntent().getExtras().getSerializable("radioBean");
        groupLeader = radioBean.getGroup_leader();
        tag = getIntent().getExtras().getString("tag");

        // This uses the same exit animation pair as onBackPressed, so closing looks the same
        // either way.
        icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
            }
        });

        head_author_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentProgram!=null){
                    //跳转到个人详情页
                    Navigator.toUserInfo(ShowProgramActivityV2.this,currentProgram.getUid());
                }

            }
        });


        // Full width, height reduced by 199dp. For example, a 2000px-tall screen at density 3
        // gives 2000 - 597 = 1403px.
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window w = getWindow();
        WindowManager.LayoutParams p = w.getAttributes();  //获取对话框当前的参值
        p.width = (int) (d.getWidth() * 1.0f);  //宽度设置为屏幕
        int height = (int) ((d.getHeight() * 1.0f) - com.blankj.utilcode.util.SizeUtils.dp2px(199.0f)); //高度设置为屏幕减去一个值

        p.height = height;        //高度设置为屏幕屏幕减去一个值 ，此处减去一个值
        p.gravity = Gravity.BOTTOM; //设置靠底部对齐
        w.setAttributes(p);     //设置生效
        // Runs after the window is sized. initData also sets the group leader header, so it must
        // follow the view binding.
        initData();
        bindShareClick();

    }

    /**
     * 当前节目
     */
    private void showProgram(ShowProgramBean currentProgram) {
        // A null program leaves the header unchanged.
        if (currentProgram != null) {
            ImageLoader.loadHeadImage(this, currentProgram.getAvatar(), head_author_icon);
            author_name.setText(currentProgram.getNickname());
            author_desc.setText(currentProgram.getPosition());
            show_program_zhuti.setText(currentProgram.getTitle());
            show_program_des.setText(currentProgram.getMemo());

        }

    }


    private void bindShareClick() {

        share_radio_program.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged on every click, before the request runs and whatever its
                // result.
                Analytics.onEvent("index_program_share_2_5_5");
                requestShareInfo();
            }
        });

    }

    private void requestShareInfo() {

        // No request parameters are added; buildParams derives the signature from this empty map.
        HashMap<String, String> params = new HashMap<>();

        String sign = ApiClient.buildParams(params);

        // The network call runs on the IO scheduler and the callback runs on the main thread, so
        // the dialog can be shown from onSuccess.
        ApiClient.getService()
                .getChatRoomShare(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<ShareBean>> (){
                    @Override
                    public void onSuccess(ApiResponse<ShareBean> response) {
                        shareBean = response.getReturn_data();

                        // A response with no return data opens no dialog.
                        if (shareBean != null) {
                            showShareDialog(shareBean);
                        }

                    }

                    // Server errors are consumed here: no dialog opens and the screen stays as it
                    // was.
                    @Override
                    public void showServerError(String code, String errorMsg) {
                    }
                });
    }

    private void initData() {
        // A null program list leaves programs empty, so the recycler shows no items.
        if (radioBean.getProgram_list() != null) {
            programs.addAll(radioBean.getProgram_list());
        }
        initRecycler();

    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RadioShowProgramAdapter(programs);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Item changes don't alter the RecyclerView's own size, so layout can skip re-measuring
        // it.
        mRecyclerView.setHasFixedSize(true);

        //条目点击事件处理
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentProgram = (ShowProgramBean) adapter.getData().get(position);
                showProgram(currentProgram);
            }
        });

        //添加点击事件
        adapter.setItemClickListener(new RadioShowProgramAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ShowProgramBean item) {
                currentProgram = item;
                showProgram(currentProgram);
            }
        });

        // Only the avatar, name and description come from the leader. The position and title views
        // keep their layout defaults until a program is tapped.
        if(groupLeader!=null){
            ImageLoader.loadHeadImage(this, groupLeader.getAvatar(), head_author_icon);
            author_name.setText(groupLeader.getNickname());
            show_program_des.setText(groupLeader.getMemo());
        }
    }

    /**
     * 分享dialog 对话框
     */
    private void showShareDialog(final ShareBean shareBean) {
        // builder() returns the dialog that is configured and then shown below.
        ShareDialog5 dialog = new ShareDialog5(this).builder();

        dialog.setTitle("分享到");

        dialog.initLayout();

        dialog.setOnDialogItemClickListener(new ShareDialog4.ItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Choice 0 builds a "circle_link" share with no content text; choice 1
                        // builds a "weixin_link" share that also carries share_content. Any other
                        // value does nothing.
                        switch (which) {
                            case 0:
                                pendingShare = new ShareBean();
                                pendingShare.setShareType("circle_link");
                                pendingShare.setLink(shareBean.getShare_url());
                                pendingShare.setTitle(shareBean.getShare_title());
                                pendingShare.setImg(shareBean.getShare_icon());
                                // Glide loads the share icon into a WeixinShareTarget that holds
                                // pendingShare, so the share is handed over together with the
                                // loaded image.
                                com.bumptech.glide.Glide.with(ShowProgramActivityV2.this).load(shareBean.getShare_icon()).into(new WeixinShareTarget(ShowProgramActivityV2.this, pendingShare));
                                break;
                            case 1:
                                com.socks.library.KLog.i("tag", "微信 朋友 分享");
                                pendingShare = new ShareBean();
                                pendingShare.setShareType("weixin_link");
                                pendingShare.setLink(shareBean.getShare_url());
                                pendingShare.setTitle(shareBean.getShare_title());
                                pendingShare.setContent(shareBean.getShare_content());
                                pendingShare.setImg(shareBean.getShare_icon());
                                com.bumptech.glide.Glide.with(ShowProgramActivityV2.this).load(shareBean.getShare_icon()).into(new WeixinShareTarget(ShowProgramActivityV2.this, pendingShare));
                                break;

                        }
                    }
                });
        dialog.show();
    }

    //Activity finish overridePendingTransition
    @Override
    public void onBackPressed() {
        // super finishes the activity first; the override then replaces the default transition
        // with the bottom exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
    }
}
