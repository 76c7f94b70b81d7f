/*
 * After a blog post is published, lets the user attach one topic to it. initData takes the blog id
 * from the intent's bean, then loadTopics fetches topics and buildTopicList trims them into
 * displayTopics, which renderTopicTags shows as tags. Tapping a tag sets selectedTopic and
 * highlights it through highlightTag, while the trailing "more" tag opens a topic picker whose
 * result, handled in onActivityResult, rebuilds the list. Send calls addTopicToBlog with the blog
 * and topic ids; success, cancel and back each post a CircleSendRecord on EventBus and finish.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.CircleSendOkBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.CircleSendRecord;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 获得blog id 为blog选择并添加话题 添加后发送刷新事件
 */

public class CircleSumbitTopicActivity extends BaseActivity {

    @BindView(R.id.flowlayout)
    public TagFlowLayout mTagFlowLayout;//整个分集布局
    @BindView(R.id.send)
    public TextView send;
    @BindView(R.id.cancel)
    public ImageView cancel;

    public String cateId = "0";//接口需要的cateId 该界面没有默认为0
    /**
     * Raw server list, kept so onActivityResult can rebuild the display from it.
     */
    public List<TopicBean> topics;
    /**
     * Server topics last shown, without the custom and "more" entries; onActivityResult uses it to
     * tell a custom topic from a server one.
     */
    public List<TopicBean> topicsBackup = new ArrayList<>();
    public TopicBean selectedTopic;//发送blog时选中的话题

    public List<TopicBean> displayTopics = new ArrayList<>();//显示集合

    /**
     * Filled together by getView, one entry each per call, so a layout and its title share an
     * index; both are cleared on each render.
     */
    public List<LinearLayout>  tagLayouts = new ArrayList<>();
    public List<String>  tagNames = new ArrayList<>();
    /**
     * Extra topic from the picker; buildTopicList appends it once and then resets it to null.
     */
    public TopicBean customTopic;//自定义话题

    public boolean topicMatched;//话题是否匹配

    public String selectedTopicName;//选中的话题名称
    public String selectedTopicId;//选中的话题iD
    public String selectedTopicIcon;


    public CircleSendOkBean sendOkBean;
    public String blogId = "";

    /**
     * onActivityResult handles only results with this request code and RESULT_OK.
     */
    public static final int topicRequestCode = 4;

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_submit_topic;
    }

    @Override
    public void initView() {

    }


    /**
     * 从Intent中获取发布成功的bean
     */
    @Override
    public void initData() {
        // getExtras() is dereferenced directly, so the intent must carry extras; if the bean is
        // null, blogId stays "".
        sendOkBean = (CircleSendOkBean) this.getIntent().getExtras().getSerializable("bean");
        if (sendOkBean != null) {
            blogId = sendOkBean.getId();//获得创建成功的blogId
        }
        // Loads asynchronously; tags appear only after the response arrives.
        loadTopics();

        //选择话题 上传话题
        send.setOnClickListener(v -> {
            // Send does nothing until a tag has been tapped or a topic has come back from the
            // picker.
            if (selectedTopic != null) {
                KLog.d("tag", "上传的话题名称是 " + selectedTopic.getName());

                // The id is concatenated with "" to pass it as a string parameter.
                addTopicToBlog(selectedTopic.getId() + "");
            }
        });

        //取消和返回事件
        cancel.setOnClickListener(v -> {
            finishWithRefresh();
        });
    }

    /**
     * 拿到话题后 执行操作
     */
    private void loadTopics() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", cateId);
        String params = ApiClient.buildParams(map);
        // Runs the request on the io scheduler and delivers on the main thread; AutoDispose ends
        // the subscription with the activity's lifecycle.
        ApiClient.getService().getTopicListByCate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> response) {
                        // Stored before building so a later picker result can rebuild from the
                        // same list.
                        topics = response.getReturn_data();
                        buildTopicList(topics);
                    }

                    @Override
                    public void showToast(String msg) {

                    }
                });
    }

    /**
     * 添加布局演示
     */
    private void renderTopicTags() {
        // Clearing the parallel lists here restarts their indexes at 0 to match the new adapter's
        // positions.
        mTagFlowLayout.removeAllViews();
        tagLayouts.clear();
        tagNames.clear();
        mTagFlowLayout.setAdapter(new TagAdapter<TopicBean>(displayTopics) {
            @Override
            public View getView(FlowLayout parent, int position, TopicBean bean) {
                LinearLayout tabView = (LinearLayout) LayoutInflater.from(CircleSumbitTopicActivity.this).inflate(R.layout.tag_topic_layout, mTagFlowLayout, false);
                TextView tagTv = tabView.findViewById(R.id.tag_name);
                ImageView tagImg = tabView.findViewById(R.id.one_img_imgs);

                LinearLayout  tagLayout = (LinearLayout) tabView.findViewById(R.id.part1);

                tagLayouts.add(tagLayout);//tag布局 保存

                tagNames.add(bean.getTitle());

                //刷新的情况下 界面的状态保持
                if (!TextUtils.isEmpty(selectedTopicName)){
                    highlightTag(selectedTopicName);//高亮
                }

                // The "more" entry has no icon and no "#" prefix; both branches set the raw title
                // as the view tag, which the click handler and highlightTag compare against.
                if ("更多圈子小组…".equals(bean.getTitle())) {
                    tagImg.setVisibility(View.GONE);
                    tagTv.setText(bean.getTitle());
                    tagLayout.setTag(bean.getTitle());//设置tag
                } else {
                    tagImg.setVisibility(View.VISIBLE);
                    tagTv.setText("#" + bean.getTitle());
                    tagLayout.setTag(bean.getTitle());//设置title作为tag
                }

                //设置icon
                ImageLoader.loadImage(CircleSumbitTopicActivity.this, bean.getIcon(), tagImg);

                //设置事件
                tagLayout.setOnClickListener(v -> {

                    // The tag, not the bean, decides whether this is the "more" entry.
                    if ("更多圈子小组…".equals(v.getTag())) {
                        //跳转到选择话题界面
                        Navigator.toTopicSelect(CircleSumbitTopicActivity.this, "");
                        overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
                    } else {
                        // Remembered for the send button; highlightTag also enables it.
                        selectedTopic = bean;
                        highlightTag(bean.getTitle());
                    }
                });
                return tabView;
            }
        });
    }


    //点击高亮文本
    private void highlightTag(String tag){
        //将tags 中的内容恢复成默认的color
        for (LinearLayout tabView : tagLayouts) {
            // Resets every tag to gray before one is marked.
            tabView.setBackgroundResource(R.drawable.bg_corners_8_gray);
        }

        //选中的设置为 yellow
        int selectedIndex = 0;

        // First title that matches wins. For example, with names [A, B, more] and tag "B", the
        // index is 1; with no match the index stays 0 and the first layout is highlighted.
        for (int i = 0; i < tagNames.size(); i++) {
            if (tag.equals(tagNames.get(i))) {
                selectedIndex = i;
                break;
            }
        }

        //设置选中背景
        LinearLayout tabView = tagLayouts.get(selectedIndex);
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.bg_corners_8_yellow);
        }

        // Turns the send button active and yellow once any tag is highlighted.
        send.setEnabled(true);
        send.setTextColor(getResources().getColor(R.color.text_first_color));
        send.setBackgroundResource(R.drawable.bg_corners_6_yellow);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == topicRequestCode) && (resultCode == RESULT_OK)) {
            // data is dereferenced without a check, so the picker must return extras.
            selectedTopicName = data.getExtras().getString("topicName");
            selectedTopicId = data.getExtras().getString("topicId");
            selectedTopicIcon = data.getExtras().getString("topicIcon");
            KLog.d("tag", "话题 " + selectedTopicName + " id " + selectedTopicId);

            //遍历集合 查是否存在话题名称相同的
            for (TopicBean s : displayTopics) {
                KLog.d("tag","每个集合的名称 "+s.getTitle());
                if (selectedTopicName.equals(s.getTitle())) {
                    topicMatched = true;
                    selectedTopic = s;
                    // A match absent from the backup is the custom topic added earlier; keeping it
                    // here makes the rebuild append it again.
                    if (!topicsBackup.contains(s)) {
                        customTopic = s;//保留已显示的自定义话题
                    }
                    break;
                } else {
                    topicMatched = false;
                }
            }

            //经过遍历 话题名称没有一致 则走自定义创建默认的话题布局
            if (!topicMatched){
                // No displayed topic matched, so a new bean is built from the returned name and
                // icon.
                customTopic = new TopicBean();//创建一个新对象

                //填充数据
                customTopic.setTitle(selectedTopicName);
                customTopic.setIcon(selectedTopicIcon);

                if (!TextUtils.isEmpty(selectedTopicId)){
                    // The id is parsed only when non-empty; Long.parseLong throws
                    // NumberFormatException for a non-numeric value.
                    customTopic.setId(Long.parseLong(selectedTopicId));
                }

                selectedTopic = customTopic;
            }

            //刷新列表条目 topics 更新整个集合
            buildTopicList(topics);
        }
    }

    /**
     * 添加话题
     */
    private void addTopicToBlog(String topicId) {
        KLog.d("tag", "话题id " + topicId);
        Map<String, String> map = new HashMap<>();
        // blogId is "" when the intent carried no bean.
        map.put("blog_id", blogId);
        map.put("topic_id", topicId);
        String params = ApiClient.buildParams(map);
        ApiClient.getService().changeBlog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {

                        AppUtils.showToast("添加成功");
                        CircleSendRecord refreshMsg = new CircleSendRecord();
                        // Same refresh event as finishWithRefresh, but the activity finishes
                        // without its exit animation.
                        EventBus.getDefault().post(refreshMsg);//发送刷新事件
                        finish();
                    }

                    @Override
                    public void showServerError(String code, String msg) {

                    }
                });
    }

    /**
     * 过滤掉id为58的话题 取前6个 再加上自定义话题和“更多”
     * @param list
     */
    @RequiresApi(api = 24)
    private void buildTopicList(List<TopicBean> list) {
        displayTopics.clear();
        topicsBackup.clear();
        if (list != null && !list.isEmpty()) {
            // The id is compared as a string, keeping server order. For example, with 8 topics,
            // one of id 58, 7 remain and the first 6 are shown.
            List<TopicBean> tempData = list.stream().filter(topicBean -> !((topicBean.getId() + "").equals("58"))).collect(Collectors.toList());
            if (tempData.size() <= 6) {
                displayTopics.addAll(tempData);
            } else {
                displayTopics.addAll(tempData.subList(0,6));
            }
        }


        //备份显示集合
        topicsBackup.addAll(displayTopics);

        if (customTopic != null){
            displayTopics.add(customTopic);
            // Reset so the custom topic is appended once per rebuild; onActivityResult sets it
            // again when it is still in use.
            customTopic = null;
        }

        //手动添加更多到 displayTopics
        TopicBean topicBean = new TopicBean();
        // The "more" bean carries only a title, no id or icon.
        topicBean.setTitle("更多圈子小组…");
        displayTopics.add(topicBean);

        renderTopicTags();
    }

    //重写返回和取消按钮
    @Override
    public void onBackPressed() {
        // Back takes the same path as the cancel button.
        finishWithRefresh();
    }

    //发送刷新事件后关闭界面
    private void finishWithRefresh(){
        // A refresh event is posted even when no topic was added.
        CircleSendRecord refreshMsg = new CircleSendRecord();
        EventBus.getDefault().post(refreshMsg);
        finish();
        // Applies the slide-down exit animation after finish().
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
    }
}
