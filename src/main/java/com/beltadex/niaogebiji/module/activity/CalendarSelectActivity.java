/*
 * Shows a picker screen with two parts: channel names from the launching Intent, sorted into four
 * tag flow layouts by their season value, and a three-column grid of categories loaded from the
 * server. initView blurs a bitmap held statically by MartketCalendarActivity to use as the
 * background, sets up the grid and starts the category request. initData splits the "list" extra
 * into season buckets and builds each tag layout. Tapping a tag posts its text on EventBus and
 * closes the screen, and tapping a category opens it through Navigator. onDestroy clears the
 * shared static bitmap and cache.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CategoryAdapter;
import com.beltadex.niaogebiji.module.bean.CateAllBean;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.model.OptionalTextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarSelectActivity extends BaseActivity {


    /**
     * Each flow layout shows one season bucket, in matching order with tagsSeason1 to tagsSeason4.
     */
    @BindView(R.id.flowlayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R.id.flowlayout2)
    public TagFlowLayout mTagFlowLayout2;
    @BindView(R.id.flowlayout3)
    public TagFlowLayout mTagFlowLayout3;
    @BindView(R.id.flowlayout4)
    public TagFlowLayout mTagFlowLayout4;

    /**
     * Season buckets of channel names, filled by initData; each one backs the TagAdapter of the
     * flow layout with the same number.
     */
    public List<String> tagsSeason1= new ArrayList<>();
    public List<String> tagsSeason2= new ArrayList<>();
    public List<String> tagsSeason3= new ArrayList<>();
    public List<String> tagsSeason4= new ArrayList<>();

    /**
     * The backing list is shared with categoryAdapter. addCategories appends server results here
     * and hands this same list back to the adapter.
     */
    public List<CateAllBean.CateBean> cateList= new ArrayList<>();
    @BindView(R.id.bg_total)
    public LinearLayout bg_total;
    /**
     * Channels read from the "list" Intent extra. initData iterates over it with no null check, so
     * the extra must be present.
     */
    public ArrayList<ChannelBean> channelList;
    public CategoryAdapter categoryAdapter;
    public GridLayoutManager gridLayoutManager;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_catogory;
    }


    @Override
    public void initListener() {

    }

    /**
     * Uses the same fade-in and slide-down pair as closeActivity, so the back key and the close
     * button animate alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_alpha_enter,R.anim.activity_exit_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static references so the parent's background bitmap is not kept after this
        // screen goes away. backgroundCache is cleared only when backgroundBitmap was non-null.
        if(MartketCalendarActivity.backgroundBitmap!=null){
            MartketCalendarActivity.backgroundBitmap=null;
            MartketCalendarActivity.backgroundCache=null;
        }
    }

    @Override
    public void initData() {
        // The extra must really be an ArrayList of ChannelBean; any other Serializable throws
        // ClassCastException on this cast.
        channelList = (ArrayList<ChannelBean>) getIntent().getSerializableExtra("list");
        // Clearing first keeps a repeated call from showing every tag twice.
        tagsSeason1.clear();
        tagsSeason2.clear();
        tagsSeason3.clear();
        tagsSeason4.clear();
        // Season is compared as a string. A bean whose season is "5", empty or null matches no
        // branch and appears in no layout.
        for (ChannelBean bean:channelList){
            if("1".equals(bean.getSeason())){
                tagsSeason1.add(bean.getChaname());
            }else if("2".equals(bean.getSeason())){
                tagsSeason2.add(bean.getChaname());
            }else if("3".equals(bean.getSeason())){
                tagsSeason3.add(bean.getChaname());
            }else if("4".equals(bean.getSeason())){
                tagsSeason4.add(bean.getChaname());
            }
        }
        initTagLayout1();
        initTagLayout2();
        initTagLayout3();
        initTagLayout4();
    }

    @Override
    public void initView() {
        // With no bitmap left by MartketCalendarActivity, the blur is skipped and the layout keeps
        // its own background.
        if(MartketCalendarActivity.backgroundBitmap!=null) {
            // 25f is the largest radius ScriptIntrinsicBlur accepts; setRadius rejects values
            // outside the range above 0 up to 25.
            Bitmap bitmap = blurBitmap(CalendarSelectActivity.this, MartketCalendarActivity.backgroundBitmap, 25f);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            bg_total.setBackground(drawable);
        }
        initRecycler();
        loadCategories();
    }

//    显示分类
    private void loadCategories() {
        // The request carries only what ApiClient.buildParams derives from an empty parameter map.
        Map<String, String> params = new HashMap<>();
        String sign = ApiClient.buildParams(params);
        // The network call runs on the io scheduler and the result arrives on the main thread,
        // because addCategories touches the adapter. AutoDispose ends the subscription at the
        // lifecycle event opposite to the one where it started.
        ApiClient.getService().allCategory(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CateAllBean> data) {
                        CateAllBean cateAllBean = data.getReturn_data();
                        // A null payload leaves the grid as it was.
                        if (cateAllBean != null) {
                            addCategories(cateAllBean.getList());
                        }
                    }
                });
    }

    /**
     * Blurs through RenderScript. The input and output bitmaps are wrapped in allocations, the
     * blur script reads allIn and writes allOut, copyTo moves the pixels back into outBitmap, and
     * the RenderScript context is destroyed before returning. U8_4 means four 8-bit channels per
     * pixel.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        blurScript.setRadius(radius);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }

    @OnClick({R.id.toDown})
    public void clicks(View view){
        switch (view.getId()){
            case R.id.toDown:
                closeActivity();
                break;
        }
    }

    private void closeActivity() {
        // overridePendingTransition is called after finish() so the transition applies to this
        // exit.
        finish();
        overridePendingTransition(R.anim.activity_alpha_enter,R.anim.activity_exit_bottom);
    }


    private void initTagLayout1() {
        // Removes views left from any earlier call before the new adapter adds its own.
        mTagFlowLayout.removeAllViews();
        TagAdapter tagAdapter = new TagAdapter<String>(tagsSeason1) {
            @Override
            public View getView(FlowLayout parent, int position, final String s) {
                // Inflates against the flow layout with attachToRoot false. The parent's layout
                // params apply, while TagFlowLayout adds the view itself.
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(CalendarSelectActivity.this).inflate(R.layout.calendar_tag_layout,
                        mTagFlowLayout, false);
                TextView tv = tagLayout.findViewById(R.id.tag_name);
                tv.setText(s);
                tv.setOnClickListener(view -> {
                    // Sends the chosen name as an OptionalTextHolder event to any registered
                    // EventBus subscriber, then closes the screen.
                    EventBus.getDefault().post(new OptionalTextHolder(s));
                    closeActivity();
                });
                return tagLayout;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
    }
    /**
     * Same as initTagLayout1, but for season "2" in the second flow layout.
     */
    private void initTagLayout2() {
        mTagFlowLayout2.removeAllViews();
        TagAdapter tagAdapter = new TagAdapter<String>(tagsSeason2) {
            @Override
            public View getView(FlowLayout parent, int position, final String s) {
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(CalendarSelectActivity.this).inflate(R.layout.calendar_tag_layout,
                        mTagFlowLayout2, false);
                TextView tv = tagLayout.findViewById(R.id.tag_name);
                tv.setText(s);
                tv.setOnClickListener(view -> {
                    EventBus.getDefault().post(new OptionalTextHolder(s));
                    closeActivity();
                });
                return tagLayout;
            }
        };
        mTagFlowLayout2.setAdapter(tagAdapter);
    }

    /**
     * Same as initTagLayout1, but for season "3" in the third flow layout.
     */
    private void initTagLayout3() {
        mTagFlowLayout3.removeAllViews();
        TagAdapter tagAdapter = new TagAdapter<String>(tagsSeason3) {
            @Override
            public View getView(FlowLayout parent, int position, final String s) {
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(CalendarSelectActivity.this).inflate(R.layout.calendar_tag_layout,
                        mTagFlowLayout3, false);
                TextView tv = tagLayout.findViewById(R.id.tag_name);
                tv.setText(s);
                tv.setOnClickListener(view -> {
                    EventBus.getDefault().post(new OptionalTextHolder(s));
                    closeActivity();
                });
                return tagLayout;
            }
        };
        mTagFlowLayout3.setAdapter(tagAdapter);
    }
    /**
     * Same as initTagLayout1, but for season "4" in the fourth flow layout.
     */
    private void initTagLayout4() {
        mTagFlowLayout4.removeAllViews();
        TagAdapter tagAdapter = new TagAdapter<String>(tagsSeason4) {
            @Override
            public View getView(FlowLayout parent, int position, final String s) {
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(CalendarSelectActivity.this).inflate(R.layout.calendar_tag_layout,
                        mTagFlowLayout4, false);
                TextView tv = tagLayout.findViewById(R.id.tag_name);
                tv.setText(s);
                tv.setOnClickListener(view -> {
                    EventBus.getDefault().post(new OptionalTextHolder(s));
                    closeActivity();
                });
                return tagLayout;
            }
        };
        mTagFlowLayout4.setAdapter(tagAdapter);
    }

    private void initRecycler() {
        // Three equal columns, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        categoryAdapter = new CategoryAdapter(cateList);
        mRecyclerView.setAdapter(categoryAdapter);
        // Must run after categoryAdapter exists, because the listener is registered on that
        // adapter.
        initItemClick();
    }

    private void initItemClick() {
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d("tag", "点击的索引 " + position);
            // The item is read from the adapter's current data at the clicked position. The int
            // catid becomes a string for Navigator; for example, 12 becomes "12".
            int id = categoryAdapter.getData().get(position).getCatid();
            String name = categoryAdapter.getData().get(position).getCat();
            Navigator.openCategory(this, id + "", name);
        });
    }
    private void addCategories(List<CateAllBean.CateBean> categories) {

        // A null or empty result leaves cateList unchanged, but the adapter is still refreshed.
        // Because cateList is never cleared, each successful load appends: two loads of 6 items
        // show 12 cells.
        if (categories != null && !categories.isEmpty()) {
            cateList.addAll(categories);
        }

        categoryAdapter.setNewData(cateList);
    }
}
