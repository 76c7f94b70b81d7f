/*
 * Drives the screen for publishing a new cooperation post or editing an existing one: a title, a
 * choice among three request types that shows a provide section, a need section or both, brand
 * details, up to three pictures per section, an expiry date and contact fields. initData loads
 * server config, wires the two picture grids and the date picker, then fills the form from a post
 * passed in the intent or, for a new post, from a saved draft and from remembered brand and
 * contact details. Pictures live in four lists (camera and album for each section), which
 * showProviderPics and showNeederPics mirror into the adapters' display lists. Publishing
 * validates the form, builds a message bean, remembers brand and contact details for next time,
 * hands the bean to a static binder on HomeActivityV2 and finishes. Saving writes the form as a
 * JSON draft through SPUtils.
 */
package com.beltadex.niaogebiji.module.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CooperateSendPicAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateModifyBean;
import com.beltadex.niaogebiji.module.bean.CooperateSaveMsgBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.bean.MulMediaFile;
import com.beltadex.niaogebiji.module.bean.PublishConfigBean;

import app.course.dialog.NormalDialog;
import app.course.dialog.PhotoPickerDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.base.common.support.image.ImagePickerLoader;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CooperateSendActivity extends BaseActivity {

    @BindView(R.id.et_input)
    public EditText et_input;

    @BindView(R.id.listentext)
    public TextView listentext;

    public int titleMaxLength = 20;

    /**
     * Limits for the weighted counts computed by the update*Count methods; going over one only
     * recolours its counter, because checkInput never reads the counts.
     */
    public int providerMaxLength = 500;

    @BindView(R.id.select_pic_recycler)
    public RecyclerView select_pic_recycler;

    @BindView(R.id.add_provider)
    public ImageView add_provider;

    @BindView(R.id.et_input_provider)
    public EditText et_input_provider;

    @BindView(R.id.listentext_provider)
    public TextView listentext_provider;


    @BindView(R.id.select_pic_needer_recycler)
    public RecyclerView select_pic_needer_recycler;

    @BindView(R.id.add_needer)
    public ImageView add_needer;

    @BindView(R.id.et_input_needer)
    public EditText et_input_needer;

    @BindView(R.id.listentext_needer)
    public TextView listentext_needer;

    public int neederMaxLength = 500;

    /**
     * The adapter is built around the providerMedia list object itself, so the grid is refreshed
     * by clearing and refilling that same list rather than assigning a new one.
     */
    public CooperateSendPicAdapter providerAdapter;
    public GridLayoutManager providerLayoutManager;

    public CooperateSendPicAdapter neederAdapter;
    public GridLayoutManager neederLayoutManager;

    /**
     * Display mirror of providerCameraImgs followed by providerAlbumImgs; previewProviderPic
     * relies on this camera-first order so that an adapter position matches the index in the
     * preview list.
     */
    public List<MulMediaFile> providerMedia = new ArrayList<>();

    public List<MulMediaFile> neederMedia = new ArrayList<>();

    @BindView(R.id.remark)
    public TextView remark;

    @BindView(R.id.remark_part)
    public RelativeLayout remark_part;

    //我(你)的品牌信息中 品牌名称
    @BindView(R.id.brand_name)
    public TextView brand_name;

    //我(你)的品牌信息中 行业
    @BindView(R.id.industry_name)
    public TextView industry_name;

    //我(你)的品牌信息中 地区
    @BindView(R.id.location_name)
    public TextView location_name;

    @BindView(R.id.brand_part)
    public RelativeLayout brand_part;

    //我(你)的品牌类型
    @BindView(R.id.brand_type)
    public TextView brand_type;


    @BindView(R.id.res_exchange)
    public TextView res_exchange;

    @BindView(R.id.look_res)
    public TextView look_res;

    @BindView(R.id.look_client)
    public TextView look_client;

    //合作有效时间
    @BindView(R.id.select_time)
    public TextView select_time;

    // 时间选择器
    public com.bigkoo.pickerview.view.TimePickerView timePicker;

    @BindView(R.id.phone_et)
    public EditText phone_et;

    @BindView(R.id.weixin_et)
    public EditText weixin_et;

    @BindView(R.id.qq_et)
    public EditText qq_et;

    @BindView(R.id.email_et)
    public EditText email_et;

    @BindView(R.id.user_text)
    public TextView user_text;

    @BindView(R.id.user_text_2)
    public TextView user_text_2;

    @BindView(R.id.tag_part)
    public LinearLayout tag_part;

    @BindView(R.id.time_hint)
    public TextView time_hint;

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(R.id.checkbox_text)
    public TextView checkbox_text;

    @BindView(R.id.provider_part)
    public LinearLayout provider_part;

    @BindView(R.id.needer_part)
    public LinearLayout needer_part;

    /**
     * Non-null only when an existing post arrives in the intent under "bean"; it puts the screen
     * in edit mode, which makes buildMsg send the post id and sendMsgToService take the modify
     * path.
     */
    public CooperateAllBean.CooperateBean cooperateBean;

    /**
     * Draft cache, filled lazily by getTempMsg from the cooperateTempMsg preference and reset by
     * clearDraft.
     */
    public CooperateSaveMsgBean tempMsg;

    /**
     * Last published message, written by buildMsg on every publish; for a new post only its brand
     * bean and contact block are copied back into the form.
     */
    public CooperateSaveMsgBean brandLinkMsg;
    //绑定品牌中的
    public CooperateModifyBean brandBean;


    /**
     * Set just before the camera is launched; the file name is kept so onActivityResult can
     * rebuild the photo path, since the camera result is not read for a path.
     */
    public Uri providerPhotoUri;
    public String providerPhotoName;

    public Uri neederPhotoUri;
    public String neederPhotoName;

    /**
     * Brand visibility flag sent inside the brand bean: "0" keeps the name secret and "1" shows
     * it; setBrandSecretState is the only method that changes it.
     */
    public String isShowBrand = "0";

    /**
     * onActivityResult matches these as the literals 2 and 22, next to 1 and 564 for the album
     * pickers and 1003 for brand editing, so all five codes must stay distinct.
     */
    public static final int REQUEST_TAKE_PHOTO_PROVIDER = 2;
    public static final int REQUEST_TAKE_PHOTO_NEEDER = 22;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_send;
    }

    @Override
    public void initData() {
        // The config arrives asynchronously and may land after the form has been filled; it only
        // touches the type buttons' labels and tags, the tag banner and the top tip, so that order
        // is harmless.
        loadPublishConfig();
        // The recyclers and the picker must be set up before any fill method runs:
        // showProviderPics and showNeederPics use the layout managers and adapters, and a stored
        // date must overwrite the picker's default label.
        initProviderRecycler();
        initNeederRecycler();
        initTimePicker();


        // getExtras() is dereferenced directly, so callers must always pass an extras bundle, even
        // when "bean" is absent.
        cooperateBean = (CooperateAllBean.CooperateBean) getIntent().getExtras().getSerializable("bean");
        if (cooperateBean != null) {
            //编辑数据
            fillFromBean();
        } else {

            //新增数据
            tempMsg = getTempMsg();
            if (tempMsg != null) {
                // The dialog does not block: execution continues to the brand-link fill below, and
                // if the user later chooses to continue, fillFromTempMsg overwrites the brand and
                // contact fields again with the draft's values.
                showResumeEditDialog();
            } else {
                clearDraft();
            }
            // Brand and contact details from the last publish prefill every new post, whether or
            // not a draft exists.
            brandLinkMsg = getBrandLinkMsg();
            if (brandLinkMsg != null) {

                fillFromBrandLinkMsg();

            }

        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initListener() {

        // RxTextView.textChanges emits the field's current text on subscription and again on every
        // change.
        RxTextView.textChanges(phone_et).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {

                TextUtils.isEmpty(charSequence.toString().trim());
            }
        });
        RxTextView.textChanges(weixin_et).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    com.socks.library.KLog.i("tag", "wx " + "accept: " + charSequence.toString());
                }
            }
        });
        RxTextView.textChanges(qq_et).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    com.socks.library.KLog.i("tag", "qq " + "accept: " + charSequence.toString());
                }
            }
        });
        RxTextView.textChanges(email_et).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    com.socks.library.KLog.i("tag", "email " + "accept: " + charSequence.toString());
                }
            }
        });
        // Trimmed-empty input short-circuits to "0", so updateTitleCount only ever sees non-blank
        // text; leading and trailing spaces never count.
        RxTextView.textChanges(et_input).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String msg = charSequence.toString().trim();
                if (TextUtils.isEmpty(msg) || msg.length() == 0) {
                    listentext.setText("0");
                } else {
                    updateTitleCount(msg);
                }
            }
        });

        // Same trimming rule as the title; the logged length is untrimmed, while the counter uses
        // the trimmed text.
        RxTextView.textChanges(et_input_provider).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String msg = charSequence.toString().trim();
                com.socks.library.KLog.i("tag", "accept: " + charSequence.toString() + " 字符长度 " + charSequence.length());
                if (TextUtils.isEmpty(msg) || msg.length() == 0) {
                    listentext_provider.setText("0");
                } else {
                    updateProviderCount(msg);
                }
            }
        });

        RxTextView.textChanges(et_input_needer).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String msg = charSequence.toString().trim();
                com.socks.library.KLog.i("tag", "accept: " + charSequence.toString() + " 字符长度 " + charSequence.length());
                if (TextUtils.isEmpty(msg) || msg.length() == 0) {
                    listentext_needer.setText("0");
                } else {
                    updateNeederCount(msg);
                }
            }
        });
    }

    /**
     * The grid starts with three columns, but showNeederPics and the delete handler reset the span
     * count to the number of pictures, so a single row is always split evenly among the pictures
     * shown.
     */
    private void initNeederRecycler() {
        neederLayoutManager = new GridLayoutManager(this, 3);
        select_pic_needer_recycler.setLayoutManager(neederLayoutManager);
        neederAdapter = new CooperateSendPicAdapter(neederMedia);
        select_pic_needer_recycler.setAdapter(neederAdapter);
        select_pic_needer_recycler.setNestedScrollingEnabled(true);
        select_pic_needer_recycler.setHasFixedSize(true);
        setupNeederPicListeners();
    }

    /**
     * A deleted tile must leave both the display list and the source list it came from; the tile's
     * origin tag, set by showNeederPics to the camera or the album marker, decides which source
     * list is searched by path.
     */
    private void setupNeederPicListeners() {
        neederAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            com.socks.library.KLog.i("tag", "点击删除的是 " + position);
            String lastType = neederMedia.get(position).getLastType();
            String path = neederMedia.get(position).getMediaFile().getPath();
            if ("相册".equals(lastType)) {

                if (neederAlbumImgs != null && !neederAlbumImgs.isEmpty()) {
                    for (int i = 0; i < neederAlbumImgs.size(); i++) {

                        if (path.equals(neederAlbumImgs.get(i).getPath())) {

                            neederAlbumImgs.remove(i);
                        }
                    }
                }

            } else if ("拍照".equals(lastType)) {

                if (neederCameraImgs != null && !neederCameraImgs.isEmpty()) {
                    for (int i = 0; i < neederCameraImgs.size(); i++) {

                        if (path.equals(neederCameraImgs.get(i).getPath())) {

                            neederCameraImgs.remove(i);
                        }
                    }
                }


            }
            // The display list loses the tile by position after the source list has lost it by
            // path, which keeps the grid in step with what buildMsg, updateUploadTotal and preview
            // later read from the source lists.
            neederMedia.remove(position);

            // When both source lists are empty, the grid is hidden instead of being left with zero
            // tiles.
            if (neederAlbumImgs.size() == 0 && neederCameraImgs.size() == 0) {
                neederMedia.clear();
                select_pic_needer_recycler.setVisibility(View.GONE);
            }

            // GridLayoutManager rejects a span count below one, so the span is only resized while
            // pictures remain.
            if (!neederMedia.isEmpty()) {
                neederLayoutManager.setSpanCount(neederMedia.size());
            }

            // Any deletion leaves fewer than three pictures, so the add button is always shown
            // again.
            add_needer.setVisibility(View.VISIBLE);
            neederAdapter.notifyDataSetChanged();
        });
        // Only items of view type 1 open the preview; every item built by showNeederPics carries
        // that type.
        neederAdapter.setOnItemClickListener((adapter, view, position) -> {

            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType == 1) {
                previewNeederPic(position);
            }
        });
    }

    /**
     * Same setup as initNeederRecycler, for the provide section's grid and list.
     */
    private void initProviderRecycler() {
        providerLayoutManager = new GridLayoutManager(this, 3);
        select_pic_recycler.setLayoutManager(providerLayoutManager);
        providerAdapter = new CooperateSendPicAdapter(providerMedia);
        select_pic_recycler.setAdapter(providerAdapter);
        select_pic_recycler.setNestedScrollingEnabled(true);
        select_pic_recycler.setHasFixedSize(true);
        setupProviderPicListeners();
    }

    /**
     * Same delete and preview handling as setupNeederPicListeners, working on the provider lists.
     */
    private void setupProviderPicListeners() {

        providerAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            com.socks.library.KLog.i("tag", "点击删除的是 " + position);

            String lastType = providerMedia.get(position).getLastType();
            String path = providerMedia.get(position).getMediaFile().getPath();
            if ("相册".equals(lastType)) {

                if (providerAlbumImgs != null && !providerAlbumImgs.isEmpty()) {
                    for (int i = 0; i < providerAlbumImgs.size(); i++) {

                        if (path.equals(providerAlbumImgs.get(i).getPath())) {

                            providerAlbumImgs.remove(i);
                        }
                    }
                }

            } else if ("拍照".equals(lastType)) {

                if (providerCameraImgs != null && !providerCameraImgs.isEmpty()) {
                    for (int i = 0; i < providerCameraImgs.size(); i++) {

                        if (path.equals(providerCameraImgs.get(i).getPath())) {

                            providerCameraImgs.remove(i);
                        }
                    }
                }
            }

            providerMedia.remove(position);

            if (providerAlbumImgs.size() == 0 && providerCameraImgs.size() == 0) {
                providerMedia.clear();
                select_pic_recycler.setVisibility(View.GONE);
            }

            if (!providerMedia.isEmpty()) {
                providerLayoutManager.setSpanCount(providerMedia.size());
            }

            add_provider.setVisibility(View.VISIBLE);
            providerAdapter.notifyDataSetChanged();

        });
        providerAdapter.setOnItemClickListener((adapter, view, position) -> {

            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType == 1) {
                com.socks.library.KLog.i("tag", "预览");
                previewProviderPic(position);
            }
        });
    }

    /**
     * The label starts at today plus seven days, and the picker is preselected to the same day
     * using the same DAY_OF_YEAR arithmetic as formatDateOffset.
     */
    private void initTimePicker() {
        String date = formatDateOffset(7);
        select_time.setText(date);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.DAY_OF_YEAR, selectedDate.get(Calendar.DAY_OF_YEAR) + 7);

        // The chosen Date is written as yyyy-MM-dd because checkInput parses the label back with
        // that pattern before comparing it with today; choosing a date also swaps the hint for the
        // date label.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date1, v) -> {//选中事件回调
            com.socks.library.KLog.i("tag ", "pvTime onTimeSelect");

            if (select_time != null) {
                String format = "yyyy-MM-dd";
                String dateStr = TimeUtils.date2String(date1, format);
                select_time.setVisibility(View.VISIBLE);
                time_hint.setVisibility(View.GONE);
                select_time.setText(dateStr);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(getResources().getColor(R.color.text_first_color))
                .setSubmitColor(getResources().getColor(R.color.text_first_color))
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker is wrapped in a Dialog; its container is stretched to full
        // width and anchored to the bottom, and the window slides in from the bottom with a light
        // dim.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Clears the highlight from all three type buttons so that selectNeedType can then highlight
     * exactly one.
     */
    private void resetTypeBackgrounds() {
        look_client.setBackgroundResource(R.drawable.bg_corners_6_f0f1f5);
        look_res.setBackgroundResource(R.drawable.bg_corners_6_f0f1f5);
        res_exchange.setBackgroundResource(R.drawable.bg_corners_6_f0f1f5);
    }


    /**
     * Weighted length in which every two ASCII letters or digits count as one character and all
     * other characters count fully. For "ab12" followed by two Chinese characters, the length is 6
     * with 4 letters and digits, so 6 - 4/2 = 4. Integer division rounds an odd letter and digit
     * count in the text's favour: "abc" gives 3 - 1 = 2.
     */
    public void updateTitleCount(String s) {


        char[] chars = s.toCharArray();
        int letterCount = 0;
        int numberCount = 0;
        for (int i = 0; i < chars.length; i++) {

            if (chars[i] >= 'A' && chars[i] <= 'Z' || chars[i] >= 'a' && chars[i] <= 'z') {
                letterCount++;
            } else if (chars[i] >= '0' && chars[i] <= '9') {
                numberCount++;
            }
        }

        int countNumber = (letterCount + numberCount) / 2;
        int result = s.length() - countNumber;
        listentext.setText(result + "");


        if (result > titleMaxLength) {
            listentext.setTextColor(Color.parseColor("#FFFF5040"));
        } else {

            listentext.setTextColor(Color.parseColor("#818386"));
        }

    }


    /**
     * Same weighting as updateTitleCount, checked against neederMaxLength.
     */
    public void updateNeederCount(String s) {

        char[] chars = s.toCharArray();
        int letterCount = 0;
        int numberCount = 0;
        for (int i = 0; i < chars.length; i++) {

            if (chars[i] >= 'A' && chars[i] <= 'Z' || chars[i] >= 'a' && chars[i] <= 'z') {
                letterCount++;
            } else if (chars[i] >= '0' && chars[i] <= '9') {
                numberCount++;
            }
        }

        int countNumber = (letterCount + numberCount) / 2;
        int result = s.length() - countNumber;
        listentext_needer.setText(result + "");


        if (result > neederMaxLength) {
            listentext_needer.setTextColor(Color.parseColor("#FFFF5040"));
        } else {

            listentext_needer.setTextColor(Color.parseColor("#818386"));
        }
    }

    /**
     * Same weighting again, checked against providerMaxLength; otherCount is used only in the log
     * line.
     */
    public void updateProviderCount(String s) {

        char[] chars = s.toCharArray();
        int letterCount = 0;
        int numberCount = 0;
        int otherCount = 0;
        for (int i = 0; i < chars.length; i++) {

            if (chars[i] >= 'A' && chars[i] <= 'Z' || chars[i] >= 'a' && chars[i] <= 'z') {
                letterCount++;
            } else if (chars[i] >= '0' && chars[i] <= '9') {
                numberCount++;
            } else {
                otherCount++;
            }
        }

        int countNumber = (letterCount + numberCount) / 2;
        int result = s.length() - countNumber;

        com.socks.library.KLog.d("tag", new Object[]{"原始长度 " + s.length() + " 长度 " + result});
        listentext_provider.setText(result + "");


        if (result > providerMaxLength) {
            listentext_provider.setTextColor(Color.parseColor("#FFFF5040"));
        } else {

            listentext_provider.setTextColor(Color.parseColor("#818386"));
        }

        com.socks.library.KLog.i("tag", "字母有：" + letterCount + "个  数字有：" + numberCount + "个 其他的有：" + otherCount + "个");
    }

    @OnClick({R.id.iv_back, R.id.look_client, R.id.look_res, R.id.res_exchange, R.id.brand_ll, R.id.checkbox_text, R.id.checkbox, R.id.remark_delete, R.id.cooperate_send, R.id.cooperate_save, R.id.add_provider, R.id.add_needer, R.id.time_part})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.time_part:
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.res_exchange:
                // Each type button passes its fixed slot ("1" to "3"), which picks the highlight
                // and the visible sections, plus the id tagged on it by applyPublishConfig; before
                // the config arrives, or when it did not hold exactly three types, the tag is null
                // and the slot number serves as the id.
                if (findViewById(R.id.res_exchange).getTag() != null) {
                    selectNeedType("1", findViewById(R.id.res_exchange).getTag().toString());
                } else {
                    selectNeedType("1", "1");
                }
                break;
            case R.id.look_res:
                if (findViewById(R.id.look_res).getTag() != null) {
                    selectNeedType("2", findViewById(R.id.look_res).getTag().toString());
                } else {
                    selectNeedType("2", "2");
                }
                break;
            case R.id.look_client:

                if (findViewById(R.id.look_client).getTag() != null) {
                    selectNeedType("3", findViewById(R.id.look_client).getTag().toString());
                } else {
                    selectNeedType("3", "3");
                }
                break;

            // The tag that goes with setBrandSecretState(false) marks the brand name as shown:
            // tapping in that state asks for confirmation before hiding it, while tapping in the
            // hidden state reveals it at once. Taps are ignored until a brand bean exists.
            case R.id.checkbox_text:

                if (brandBean != null) {
                    if ("未保密".equals(checkbox_text.getTag())) {

                        showBrandSecretDialog();
                    } else {
                        setBrandSecretState(false);
                        showBrandName();
                        checkbox_text.setTag("未保密");
                    }
                }

                break;

            // Mirrors the checkbox as "0" or "1"; the value goes into both published and draft
            // messages.
            case R.id.checkbox:
                if (checkbox.isChecked()) {
                    tagFlag = "1";

                } else {
                    tagFlag = "0";
                }

                break;
            default:
                break;
            case R.id.add_provider:
                showProviderPickDialog();
                break;
            case R.id.add_needer:
                showNeederPickDialog();

                break;

            case R.id.remark_delete:
                remark_part.setVisibility(View.GONE);
                break;

            // Saving a draft skips checkInput, so an incomplete form can be stored, and the toast
            // is shown whatever is saved.
            case R.id.cooperate_save:
                buildAndSaveMsg();

                AppUtils.showToast("保存成功");
                break;
            case R.id.cooperate_send:

                // checkInput shows its own toast for the first rule that fails, so nothing more
                // needs reporting here; the analytics event is sent only for accepted input.
                if (checkInput()) {
                    doPublish();
                    Analytics.onEvent("coop_pub_pub_btn_2_8_0");
                }

                break;

            case R.id.iv_back:

                Analytics.onEvent("coop_pub_cancel_2_8_0");
                // When hasPreviousActivity reports false, the main screen is started before this
                // one finishes, so back navigation still has a destination.
                boolean needShow = hasPreviousActivity();
                if (!needShow) {

                    Navigator.toMain(this, 0);
                }
                finish();
                break;
            case R.id.brand_ll:
                // Opens the brand editor with the current brand bean, which can still be null for
                // a new post.
                Navigator.openBrandEdit(this, brandBean);
                break;
        }

    }

    /**
     * Not cancellable, so the user must choose: continuing loads the cached draft into the form,
     * while starting afresh deletes the stored draft.
     */
    public void showResumeEditDialog() {

        NormalDialog dialog = new NormalDialog(this).build();
        dialog.setPositiveButton("继续编辑", v -> fillFromTempMsg())
                .setNegativeButton("写新的内容", v -> clearDraft())
                .setMessage("你有未发布的内容，是否要继续编辑")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Rules run in order and stop at the first failure, each with its own toast: title, identity
     * text, industry, brand name (unless the identity is the personal one), section text for
     * needType, a date not before today, then at least one contact field. Emptiness is tested on
     * untrimmed text, so a title made only of spaces passes here.
     */
    private boolean checkInput() {

        if (TextUtils.isEmpty(et_input.getText().toString())) {
            AppUtils.showToast("标题不能为空");
            return false;
        }
        if (TextUtils.isEmpty(brand_type.getText().toString())) {
            AppUtils.showToast("品牌信息不能为空");
            return false;
        }
        if (TextUtils.isEmpty(industry_name.getText().toString())) {
            AppUtils.showToast("品牌信息不能为空");
            return false;
        } else {
            // The personal label compared here is the one fillFromBean assigns for identity "2",
            // whose brand-name row applyBrandInfo hides.
            if (!"个人".equals(brand_type.getText().toString())) {
                if (TextUtils.isEmpty(brand_name.getText().toString())) {

                    AppUtils.showToast("品牌名不能为空");
                    return false;
                }
            }
        }

        // needType "1" needs both texts, "2" only the needer text and "3" only the provider text;
        // pictures are never required.
        if ("1".equals(needType)) {
            if (TextUtils.isEmpty(et_input_provider.getText().toString())) {
                AppUtils.showToast("提供的内容不能为空");
                return false;
            }
            if (TextUtils.isEmpty(et_input_needer.getText().toString())) {
                AppUtils.showToast("需要的内容不能为空");
                return false;
            }
        }
        if ("2".equals(needType)) {
            if (TextUtils.isEmpty(et_input_needer.getText().toString())) {
                AppUtils.showToast("需要的内容不能为空");
                return false;
            }
        }
        if ("3".equals(needType)) {
            if (TextUtils.isEmpty(et_input_provider.getText().toString())) {
                AppUtils.showToast("提供的内容不能为空");
                return false;
            }
        }



        if (TextUtils.isEmpty(select_time.getText().toString())) {

            AppUtils.showToast("合作有效时间必填");
            return false;
        } else {


            if (!TextUtils.isEmpty(select_time.getText().toString())) {
                String current = select_time.getText().toString();
                String currentTime = formatDateOffset(0);

                // Both dates are parsed at day precision with the pattern the picker writes, so a
                // label equal to today passes and one for yesterday fails.
                long timell = TimeUtils.string2Millis(current, "yyyy-MM-dd");
                long currentTimel = TimeUtils.string2Millis(currentTime, "yyyy-MM-dd");

                com.socks.library.KLog.i("tag", "timell " + timell + " currentTime " + currentTimel);
                if (timell < currentTimel) {

                    AppUtils.showToast("合作有效时间不能比当前时间小");
                    return false;
                }

            }

        }


        // Any single non-empty field satisfies the rule; the fields are checked untrimmed.
        if (TextUtils.isEmpty(phone_et.getText().toString()) && TextUtils.isEmpty(weixin_et.getText().toString()) && TextUtils.isEmpty(qq_et.getText().toString()) && TextUtils.isEmpty(email_et.getText().toString())) {

            AppUtils.showToast("联系方式必须填一项");
            return false;
        }

        return true;
    }

    /**
     * Option 0 takes a photo and option 1 opens the album. Each first checks its permission; when
     * it is missing, the method only requests it (request codes 1 and 2) and goes no further.
     */
    private void showNeederPickDialog() {
        PhotoPickerDialog dialog = new PhotoPickerDialog(this).createDialog();
        dialog.setOnDialogItemClickListener(position -> {


            if (position == 0) {
                // 判断是否有相机权限 PERMISSION_GRANTED 有权限 PERMISSION_DENIED 无权限
                int hasCameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {

                    //没有权限,则申请
                    ActivityCompat.requestPermissions(CooperateSendActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    takeNeederPhoto();

                }
            } else if (1 == position) {
                // 判断是否有读写文件权限
                int hasWriteFilePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteFilePermission != PackageManager.PERMISSION_GRANTED) {

                    //没有权限,则申请
                    ActivityCompat.requestPermissions(CooperateSendActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    pickNeederAlbum();

                }

            }
        });
        dialog.show();
    }

    /**
     * Same flow as showNeederPickDialog for the provide section, leading to takeProviderPhoto or
     * pickProviderAlbum.
     */
    private void showProviderPickDialog() {
        PhotoPickerDialog dialog = new PhotoPickerDialog(this).createDialog();
        dialog.setOnDialogItemClickListener(position -> {


            if (position == 0) {
                // 判断是否有相机权限 PERMISSION_GRANTED 有权限 PERMISSION_DENIED 无权限
                int hasCameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {

                    //没有权限,则申请
                    ActivityCompat.requestPermissions(CooperateSendActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    takeProviderPhoto();

                }
            } else if (1 == position) {
                // 判断是否有读写文件权限
                int hasWriteFilePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteFilePermission != PackageManager.PERMISSION_GRANTED) {

                    //没有权限,则申请
                    ActivityCompat.requestPermissions(CooperateSendActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    pickProviderAlbum();

                }

            }
        });
        dialog.show();
    }

    private void doPublish() {

        publish();
    }

    /**
     * Per-section cap shared by the camera and album lists: the album picker is allowed
     * maxPicCount minus the camera photos already taken, and showProviderPics and showNeederPics
     * hide the add button once there are exactly three tiles.
     */
    public int maxPicCount = 3;
    // 提供的图片分为相册 拍照
    public ArrayList<com.xzh.imagepicker.bean.MediaFile> providerCameraImgs = new ArrayList<>();
    /**
     * Replaced as a whole by the album picker's result rather than added to, so after a pick it
     * holds exactly the picker's latest selection.
     */
    public ArrayList<com.xzh.imagepicker.bean.MediaFile> providerAlbumImgs = new ArrayList<>();
    /**
     * Matched as the literal 1 in onActivityResult.
     */
    public int REQUEST_ALBUM_PROVIDER = 1;


    // 需要的图片分为相册 拍照
    public ArrayList<com.xzh.imagepicker.bean.MediaFile> neederCameraImgs = new ArrayList<>();
    public ArrayList<com.xzh.imagepicker.bean.MediaFile> neederAlbumImgs = new ArrayList<>();
    /**
     * Matched as the literal 564 in onActivityResult.
     */
    public int REQUEST_ALBUM_NEEDER = 564;

    /**
     * "0" or "1" from the checkbox; fillFromTempMsg and fillFromBean restore it only when the
     * stored tag is "1".
     */
    public String tagFlag = "0";

    /**
     * Builds the message, sizes the upload progress total, hands the message off and finishes with
     * a result; buildMsg also stores the brand-link copy as a side effect.
     */
    private void publish() {

        CooperateSaveMsgBean msgBean = buildMsg();
        if (msgBean != null) {

            updateUploadTotal(msgBean);
            sendMsgToService(msgBean);
            finishWithResult();
        }

    }

    /**
     * The progress maximum is 100 per picture path across all four lists, whatever needType is:
     * two provider album pictures plus one needer photo give 300. With no pictures it falls back
     * to 100, so the maximum is never zero.
     */
    private void updateUploadTotal(CooperateSaveMsgBean msgBean) {


        List<String> temp = new ArrayList<>();
        temp.clear();
        if (providerAlbumImgs != null && !providerAlbumImgs.isEmpty()) {

            for (com.xzh.imagepicker.bean.MediaFile img : providerAlbumImgs) {
                temp.add(img.getPath());
            }
        }
        if (providerCameraImgs != null && !providerCameraImgs.isEmpty()) {

            for (com.xzh.imagepicker.bean.MediaFile img : providerCameraImgs) {
                temp.add(img.getPath());
            }

        }


        if (neederAlbumImgs != null && !neederAlbumImgs.isEmpty()) {

            for (com.xzh.imagepicker.bean.MediaFile img : neederAlbumImgs) {
                temp.add(img.getPath());
            }
        }
        if (neederCameraImgs != null && !neederCameraImgs.isEmpty()) {

            for (com.xzh.imagepicker.bean.MediaFile img : neederCameraImgs) {
                temp.add(img.getPath());
            }

        }


        if (!temp.isEmpty()) {
            BaseActivity.uploadProgressMax = temp.size() * 100;
        } else {

            BaseActivity.uploadProgressMax = 100;
        }

    }

    /**
     * The album allowance shrinks by the camera photos already taken: with one camera photo and
     * the cap of 3, the picker allows 2. The current album list is passed in, and the picker's
     * result replaces it in onActivityResult under 564.
     */
    private void pickNeederAlbum() {

        int currentCount = neederCameraImgs.size();
        int maxCount = maxPicCount - currentCount;

        com.socks.library.KLog.i("tag", "剩余选择的条数是 " + maxCount);
        com.xzh.imagepicker.ImagePicker.getInstance()
                .setTitle("相册")
                .setImagePaths(neederAlbumImgs)
                .showImage(true)
                .showCamera(false)
                .setMaxCount(maxCount)
                .setImageLoader(new ImagePickerLoader())
                .start(CooperateSendActivity.this, REQUEST_ALBUM_NEEDER);

    }

    /**
     * Same allowance rule as pickNeederAlbum, but this picker also offers videos; its result
     * arrives under request code 1.
     */
    private void pickProviderAlbum() {

        int currentCount = providerCameraImgs.size();
        int maxCount = maxPicCount - currentCount;

        com.socks.library.KLog.i("tag", "剩余选择的条数是 " + maxCount);

        com.xzh.imagepicker.ImagePicker.getInstance()
                .setTitle("相册与视频")
                .setImagePaths(providerAlbumImgs)
                .showImage(true)
                .showVideo(true)
                .showCamera(false)
                .setMaxCount(maxCount)
                .setImageLoader(new ImagePickerLoader())
                .start(CooperateSendActivity.this, REQUEST_ALBUM_PROVIDER);


    }

    /**
     * Returns result code 200 with tempMsg under "key" before closing; tempMsg is the draft cached
     * when the screen opened, or null.
     */
    private void finishWithResult() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", tempMsg);
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();

    }

    /**
     * Publishing payload. Unlike buildAndSaveMsg, it carries the post id when editing, includes
     * only the sections that needType calls for, and leaves the brand bean out when none is set.
     * The finished bean is also saved as the brand-link message, so the next new post starts with
     * the same brand and contact details.
     */
    private CooperateSaveMsgBean buildMsg() {

        CooperateSaveMsgBean msgBean = new CooperateSaveMsgBean();
        if (cooperateBean != null) {
            msgBean.setCoop_id(cooperateBean.getId()); // 修改：发出所改合作的 id
        }

        msgBean.setNeed_type(needType);
        msgBean.setTag(tagFlag);
        if (!TextUtils.isEmpty(et_input.getText().toString())) {

            String content = et_input.getText().toString().trim();
            msgBean.setTitle(content);
        }

        if (brandBean != null) {


            // Writing isShowBrand into brandBean changes the shared bean in place, so the form's
            // current secrecy choice is what gets sent.
            brandBean.setIs_show_brand(isShowBrand);
            msgBean.setModifyBean(brandBean);
        }


        if ("1".equals(needType)) {
            CooperateSaveMsgBean.Provider provider = new CooperateSaveMsgBean.Provider();
            if (!TextUtils.isEmpty(et_input_provider.getText().toString())) {

                String content = et_input_provider.getText().toString().trim();
                provider.setProvider_title(content);
            }


            provider.setProvider_imgs_camera(providerCameraImgs);
            provider.setProvider_imgs_album(providerAlbumImgs);


            msgBean.setProvider(provider);


            CooperateSaveMsgBean.Needer needer = new CooperateSaveMsgBean.Needer();


            if (!TextUtils.isEmpty(et_input_needer.getText().toString())) {

                String content = et_input_needer.getText().toString().trim();

                needer.setNeeder_title(content);

            }

            needer.setNeeder_imgs_camera(neederCameraImgs);
            needer.setNeeder_imgs_album(neederAlbumImgs);


            msgBean.setNeeder(needer);
        } else if ("2".equals(needType)) {

            CooperateSaveMsgBean.Needer needer = new CooperateSaveMsgBean.Needer();


            if (!TextUtils.isEmpty(et_input_needer.getText().toString())) {

                String content = et_input_needer.getText().toString().trim();

                needer.setNeeder_title(content);

            }

            needer.setNeeder_imgs_camera(neederCameraImgs);
            needer.setNeeder_imgs_album(neederAlbumImgs);


            msgBean.setNeeder(needer);
        } else if ("3".equals(needType)) {

            CooperateSaveMsgBean.Provider provider = new CooperateSaveMsgBean.Provider();
            if (!TextUtils.isEmpty(et_input_provider.getText().toString())) {

                String content = et_input_provider.getText().toString().trim();
                provider.setProvider_title(content);
            }


            provider.setProvider_imgs_camera(providerCameraImgs);
            provider.setProvider_imgs_album(providerAlbumImgs);


            msgBean.setProvider(provider);
        }


        // The date label and all four contact fields are sent untrimmed.
        CooperateSaveMsgBean.CooperateCall cooperateCall = new CooperateSaveMsgBean.CooperateCall();
        cooperateCall.setCooperate_time(select_time.getText().toString());
        cooperateCall.setCooperate_phone(phone_et.getText().toString());
        cooperateCall.setCooperate_wx(weixin_et.getText().toString());
        cooperateCall.setCooperate_qq(qq_et.getText().toString());
        cooperateCall.setCooperate_email(email_et.getText().toString());


        msgBean.setCooperateCall(cooperateCall);

        saveBrandLinkMsg(msgBean);
        return msgBean;
    }

    /**
     * Draft payload. It always stores both sections whatever needType is, so switching type after
     * resuming still finds both texts and picture sets. It always attaches a brand bean, a new
     * empty one when none is set, carrying isShowBrand. No post id is stored, and drafts are only
     * offered for new posts.
     */
    private void buildAndSaveMsg() {

        CooperateSaveMsgBean msgBean = new CooperateSaveMsgBean();

        msgBean.setNeed_type(needType);
        msgBean.setTag(tagFlag);
        if (!TextUtils.isEmpty(et_input.getText().toString())) {

            String content = et_input.getText().toString().trim();
            msgBean.setTitle(content);
        }
        CooperateModifyBean modifyBean = new CooperateModifyBean();
        if (brandBean != null) {
            // Because brandBean itself is reused, the secrecy flag below is written into the
            // shared bean.
            modifyBean = brandBean;
        }

        modifyBean.setIs_show_brand(isShowBrand);
        msgBean.setModifyBean(modifyBean);

        CooperateSaveMsgBean.Provider provider = new CooperateSaveMsgBean.Provider();
        if (!TextUtils.isEmpty(et_input_provider.getText().toString())) {

            String content = et_input_provider.getText().toString().trim();
            provider.setProvider_title(content);
        }


        provider.setProvider_imgs_camera(providerCameraImgs);
        provider.setProvider_imgs_album(providerAlbumImgs);


        msgBean.setProvider(provider);


        CooperateSaveMsgBean.Needer needer = new CooperateSaveMsgBean.Needer();


        if (!TextUtils.isEmpty(et_input_needer.getText().toString())) {

            String content = et_input_needer.getText().toString().trim();

            needer.setNeeder_title(content);

        }

        needer.setNeeder_imgs_camera(neederCameraImgs);
        needer.setNeeder_imgs_album(neederAlbumImgs);


        msgBean.setNeeder(needer);


        CooperateSaveMsgBean.CooperateCall cooperateCall = new CooperateSaveMsgBean.CooperateCall();
        cooperateCall.setCooperate_time(select_time.getText().toString());
        cooperateCall.setCooperate_phone(phone_et.getText().toString());
        cooperateCall.setCooperate_wx(weixin_et.getText().toString());
        cooperateCall.setCooperate_qq(qq_et.getText().toString());
        cooperateCall.setCooperate_email(email_et.getText().toString());


        msgBean.setCooperateCall(cooperateCall);

        // Overwrites any earlier draft under cooperateTempMsg; the cached tempMsg field keeps its
        // old value.
        saveTempMsg(msgBean);

    }


    private void takeProviderPhoto() {

        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();

        providerPhotoName = System.currentTimeMillis() + ".png";

        File outputImage = new File(path, providerPhotoName);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            providerPhotoUri = FileProvider.getUriForFile(
                    CooperateSendActivity.this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", outputImage);
        } else {
            providerPhotoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerPhotoUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_PROVIDER);

    }

    /**
     * Same as takeProviderPhoto, but the name and URI go into the needer fields and the result
     * returns under request code 22.
     */
    private void takeNeederPhoto() {

        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();

        neederPhotoName = System.currentTimeMillis() + ".png";

        File outputImage = new File(path, neederPhotoName);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            neederPhotoUri = FileProvider.getUriForFile(
                    CooperateSendActivity.this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", outputImage);
        } else {
            neederPhotoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, neederPhotoUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_NEEDER);

    }


    /**
     * Routes by request code to brand editing (1003), camera photos (2 for provider, 22 for
     * needer) and album selections (1 for provider, 564 for needer); every branch acts only on
     * RESULT_OK, so a cancelled picker leaves the lists untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            //编辑品牌信息回调
            case 1003:
                if (resultCode == RESULT_OK) {


                    // brandBean is replaced even when the returned extra is null, but the brand
                    // rows are refreshed only for a non-null bean.
                    Bundle extras = data.getExtras();
                    CooperateModifyBean modifyBean = (CooperateModifyBean) extras.getSerializable("modifybean");
                    brandBean = modifyBean;
                    if (modifyBean != null) {

                        applyBrandInfo(modifyBean);
                    }
                }
                break;

            case 2:

                if (resultCode == RESULT_OK) {


                    // The camera wrote into the file prepared in takeProviderPhoto, so the path is
                    // rebuilt from the same directory and stored name instead of being read from
                    // data, which can be null for an image capture with EXTRA_OUTPUT.
                    String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();

                    String finalPath = path + "/" + providerPhotoName;
                    com.socks.library.KLog.i("tag", "真实路径 " + finalPath);

                    if (!TextUtils.isEmpty(finalPath)) {

                        com.xzh.imagepicker.bean.MediaFile imageItem = new com.xzh.imagepicker.bean.MediaFile();
                        imageItem.setPath(finalPath);
                        // Each new photo is appended, then the grid is rebuilt from both lists.
                        providerCameraImgs.add(imageItem);


                        if (providerCameraImgs != null && !providerCameraImgs.isEmpty()) {
                            showProviderPics(providerAlbumImgs, providerCameraImgs);
                        }
                    }

                }
                break;
            case 22:

                if (resultCode == RESULT_OK) {


                    String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();

                    String finalPath = path + "/" + neederPhotoName;
                    com.socks.library.KLog.i("tag", "真实路径 " + finalPath);

                    if (!TextUtils.isEmpty(finalPath)) {

                        com.xzh.imagepicker.bean.MediaFile imageItem = new com.xzh.imagepicker.bean.MediaFile();
                        imageItem.setPath(finalPath);
                        neederCameraImgs.add(imageItem);



                        if (neederCameraImgs != null && !neederCameraImgs.isEmpty()) {
                            showNeederPics(neederAlbumImgs, neederCameraImgs);
                        }
                    }

                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {

                    // The picker's list replaces the album list, and showProviderPics is called
                    // only for a non-empty result, which keeps the grid's span count at one or
                    // more.
                    ArrayList<com.xzh.imagepicker.bean.MediaFile> result = (ArrayList<com.xzh.imagepicker.bean.MediaFile>) data.getSerializableExtra("selectItems");
                    providerAlbumImgs = result;

                    if (providerAlbumImgs != null && !providerAlbumImgs.isEmpty()) {
                        showProviderPics(providerAlbumImgs, providerCameraImgs);
                    }
                }

                break;
            case 564:
                if (resultCode == RESULT_OK) {

                    ArrayList<com.xzh.imagepicker.bean.MediaFile> result = (ArrayList<com.xzh.imagepicker.bean.MediaFile>) data.getSerializableExtra("selectItems");
                    neederAlbumImgs = result;

                    if (neederAlbumImgs != null && !neederAlbumImgs.isEmpty()) {
                        showNeederPics(neederAlbumImgs, neederCameraImgs);
                    }
                }

                break;
        }


    }

    /**
     * Selected request type id, "1" by default. checkInput and buildMsg recognise only "1", "2"
     * and "3", so the ids tagged by applyPublishConfig must use those values for the section
     * checks and payloads to apply.
     */
    public String needType = "1";

    /**
     * Only masks the label; the real name stays in brandBean.
     */
    private void showBrandSecret() {

        brand_name.setText("*已保密*");
    }

    private void showBrandName() {

        if (brandBean != null) {

            brand_name.setText(brandBean.getBrand_name());
        }
    }

    /**
     * type picks the highlighted button and the visible sections ("1" both, "2" needer only, "3"
     * provider only), while id becomes needType; the restore paths pass the same stored value as
     * both.
     */
    private void selectNeedType(String type, String id) {

        resetTypeBackgrounds();
        needType = id;
        if ("1".equals(type)) {
            res_exchange.setBackgroundResource(R.drawable.bg_corners_6_yellow);
            provider_part.setVisibility(View.VISIBLE);
            needer_part.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            look_res.setBackgroundResource(R.drawable.bg_corners_6_yellow);
            provider_part.setVisibility(View.GONE);
            needer_part.setVisibility(View.VISIBLE);

        } else if ("3".equals(type)) {
            look_client.setBackgroundResource(R.drawable.bg_corners_6_yellow);
            needer_part.setVisibility(View.GONE);
            provider_part.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps isShowBrand and the checkbox icon together: secret gives "0" with the checked icon,
     * shown gives "1" with the unchecked one.
     */
    private void setBrandSecretState(boolean isSecret) {

        if (isSecret) {
            isShowBrand = "0";
            Drawable drawable_divider_m = mContext.getResources().getDrawable(R.mipmap.icon_login_cb);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable_divider_m.setBounds(0, 0, drawable_divider_m.getMinimumWidth(), drawable_divider_m.getMinimumHeight());
            checkbox_text.setCompoundDrawables(drawable_divider_m, null, null, null);

        } else {

            isShowBrand = "1";
            Drawable drawable_divider_m = mContext.getResources().getDrawable(R.mipmap.icon_login_cb_false);
            drawable_divider_m.setBounds(0, 0, drawable_divider_m.getMinimumWidth(), drawable_divider_m.getMinimumHeight());
            checkbox_text.setCompoundDrawables(drawable_divider_m, null, null, null);
        }
    }

    /**
     * Pushes a brand bean into the brand rows. Brand type "2" hides the name row and the secrecy
     * toggle; any other type shows them and applies is_show_brand, leaving the toggle as it was
     * for values other than "0" and "1".
     */
    private void applyBrandInfo(CooperateModifyBean modifyBean) {


        if (modifyBean != null) {

            brand_type.setText(modifyBean.getIdentity_title());

            //个人时隐藏品牌名称
            if (!"2".equals(modifyBean.getBrand_type())) {

                brand_name.setText(modifyBean.getBrand_name());
                brand_part.setVisibility(View.VISIBLE);
                checkbox_text.setVisibility(View.VISIBLE);

                //品牌保密状态 0保密 1不保密
                if ("0".equals(modifyBean.getIs_show_brand())) {

                    showBrandSecret();
                    setBrandSecretState(true);
                    checkbox_text.setTag("保密");
                } else if ("1".equals(modifyBean.getIs_show_brand())) {

                    showBrandName();
                    setBrandSecretState(false);
                    checkbox_text.setTag("未保密");
                }


            } else {

                brand_part.setVisibility(View.GONE);
                checkbox_text.setVisibility(View.GONE);
            }

            // Each industry overwrites the label in turn, so only the last one iterated remains
            // shown.
            if (modifyBean.getIndustrys() != null) {

                if (!modifyBean.getIndustrys().isEmpty()) {

                    for (CooperateTopBean top : modifyBean.getIndustrys()) {

                        industry_name.setText(top.getTitle());
                    }


                }
            }


            if (modifyBean.getAreas() != null && !modifyBean.getAreas().isEmpty()) {


                // Titles are joined with a trailing comma that is then cut off: areas A and B
                // build "A,B," and display "A,B". The list is known to be non-empty here, so the
                // substring end never goes negative.
                StringBuffer areaBuff = new StringBuffer();

                for (CooperateTopBean bean : modifyBean.getAreas()) {

                    areaBuff.append(bean.getTitle()).append(",");

                }
                String s = areaBuff.substring(0, areaBuff.length() - 1);
                location_name.setText(s);
            } else {

                // With no area list, the single-area field is used instead; when that is null too,
                // the label keeps its previous text.
                CooperateTopBean area = modifyBean.getOneArea();
                if (area != null) {

                    location_name.setText(area.getTitle());
                }
            }


        }

    }

    /**
     * Lazy loader: it reads the JSON draft from SPUtils only while the field is null, caches the
     * parsed bean and returns null when nothing is stored. Because of the cache, clearDraft must
     * null the field as well as remove the key.
     */
    public CooperateSaveMsgBean getTempMsg() {

        synchronized (this) {

            if (tempMsg == null) {

                String tempMsgStr = SPUtils.getInstance().getString("cooperateTempMsg");
                if (!TextUtils.isEmpty(tempMsgStr)) {

                    Gson gson = new Gson();
                    tempMsg = gson.fromJson(tempMsgStr, CooperateSaveMsgBean.class);
                }
            }

            return tempMsg;
        }
    }


    /**
     * Same load-and-cache pattern for the brand-link message; clearBrandLinkMsg resets both the
     * field and the stored key.
     */
    public CooperateSaveMsgBean getBrandLinkMsg() {

        synchronized (this) {

            if (brandLinkMsg == null) {

                String brandLinkMsgStr = SPUtils.getInstance().getString("cooperateBrandLinkMsg");
                if (!TextUtils.isEmpty(brandLinkMsgStr)) {

                    Gson gson = new Gson();
                    brandLinkMsg = gson.fromJson(brandLinkMsgStr, CooperateSaveMsgBean.class);
                }
            }

            return brandLinkMsg;
        }
    }

    /**
     * New posts and edits go to different binder calls, chosen by whether cooperateBean is set,
     * and the home fragment gets the matching notice. Both rely on static references on
     * HomeActivityV2; when the binder is null, nothing is handed over.
     */
    public void sendMsgToService(CooperateSaveMsgBean msgBean) {


        if (cooperateBean == null) {

            if (HomeActivityV2.sendBinder != null) {

                HomeActivityV2.sendBinder.sendCooperate(msgBean);

                HomeActivityV2.homeFragment.onCooperatePublish();
            }
        } else {

            if (HomeActivityV2.sendBinder != null) {

                HomeActivityV2.sendBinder.sendModifiedCooperate(msgBean);

                HomeActivityV2.homeFragment.onCooperateModify();
            }
        }
    }

    /**
     * Serialises the whole bean, picture lists included, as JSON under the key that getTempMsg
     * reads.
     */
    public void saveTempMsg(CooperateSaveMsgBean msgBean) {

        SPUtils.getInstance().put("cooperateTempMsg", new Gson().toJson(msgBean));
    }

    /**
     * Written on every publish by buildMsg and read back by getBrandLinkMsg.
     */
    public void saveBrandLinkMsg(CooperateSaveMsgBean msgBean) {

        SPUtils.getInstance().put("cooperateBrandLinkMsg", new Gson().toJson(msgBean));
    }


    public void clearBrandLinkMsg() {

        brandLinkMsg = null;
        SPUtils.getInstance().remove("cooperateBrandLinkMsg");
    }


    /**
     * Copies only the brand bean and the contact block (date and four contact fields) from the
     * last publish; title, type and pictures are left for the user to enter.
     */
    private void fillFromBrandLinkMsg() {

        if (brandLinkMsg != null) {

            if (brandLinkMsg.getModifyBean() != null) {

                brandBean = brandLinkMsg.getModifyBean();

                applyBrandInfo(brandBean);

            }


            if (brandLinkMsg.getCooperateCall() != null) {

                CooperateSaveMsgBean.CooperateCall cooperateCall = brandLinkMsg.getCooperateCall();

                // An empty stored date keeps the picker's default label of today plus seven days.
                if (!TextUtils.isEmpty(cooperateCall.getCooperate_time())) {
                    select_time.setVisibility(View.VISIBLE);
                    time_hint.setVisibility(View.GONE);
                    select_time.setText(cooperateCall.getCooperate_time());
                }
                phone_et.setText(cooperateCall.getCooperate_phone());
                weixin_et.setText(cooperateCall.getCooperate_wx());
                qq_et.setText(cooperateCall.getCooperate_qq());
                email_et.setText(cooperateCall.getCooperate_email());
            }
        }
    }

    /**
     * Restores a draft into the form: tag checkbox, type, title with the cursor at its end, brand
     * rows, section texts with their pictures, then the contact block.
     */
    private void fillFromTempMsg() {

        if (tempMsg != null) {


            if ("1".equals(tempMsg.getTag())) {

                checkbox.setChecked(true);
                tagFlag = "1";
            }

            if (!TextUtils.isEmpty(tempMsg.getNeed_type())) {
                selectNeedType(tempMsg.getNeed_type(), tempMsg.getNeed_type());
            }

            et_input.setText(tempMsg.getTitle());
            if (!TextUtils.isEmpty(tempMsg.getTitle())) {
                // The cursor goes to the trimmed length, while setText kept the untrimmed text, so
                // a title with trailing spaces leaves the cursor before them.
                et_input.setSelection(et_input.getText().toString().trim().length());
            }

            if (tempMsg.getModifyBean() != null) {

                brandBean = tempMsg.getModifyBean();

                applyBrandInfo(brandBean);

            }

            if (tempMsg.getProvider() != null) {

                CooperateSaveMsgBean.Provider provider = tempMsg.getProvider();

                et_input_provider.setText(provider.getProvider_title());

                // The grid is drawn from the draft's own lists, then those pictures are appended
                // to the live camera and album lists that publishing, deletion and preview read.
                if (provider.getProvider_imgs_camera() != null && !provider.getProvider_imgs_camera().isEmpty()) {
                    showProviderPics(provider.getProvider_imgs_album(), provider.getProvider_imgs_camera());
                    providerCameraImgs.addAll(provider.getProvider_imgs_camera());
                }

                if (provider.getProvider_imgs_album() != null && !provider.getProvider_imgs_album().isEmpty()) {
                    showProviderPics(provider.getProvider_imgs_album(), provider.getProvider_imgs_camera());
                    providerAlbumImgs.addAll(provider.getProvider_imgs_album());
                }
            }

            if (tempMsg.getNeeder() != null) {

                CooperateSaveMsgBean.Needer needer = tempMsg.getNeeder();

                et_input_needer.setText(needer.getNeeder_title());

                if (needer.getNeeder_imgs_camera() != null && !needer.getNeeder_imgs_camera().isEmpty()) {
                    showNeederPics(needer.getNeeder_imgs_album(), needer.getNeeder_imgs_camera());
                    neederCameraImgs.addAll(needer.getNeeder_imgs_camera());
                }

                if (needer.getNeeder_imgs_album() != null && !needer.getNeeder_imgs_album().isEmpty()) {
                    showNeederPics(needer.getNeeder_imgs_album(), needer.getNeeder_imgs_camera());
                    neederAlbumImgs.addAll(needer.getNeeder_imgs_album());
                }
            }

            if (tempMsg.getCooperateCall() != null) {

                CooperateSaveMsgBean.CooperateCall cooperateCall = tempMsg.getCooperateCall();

                if (!TextUtils.isEmpty(cooperateCall.getCooperate_time())) {
                    select_time.setVisibility(View.VISIBLE);
                    time_hint.setVisibility(View.GONE);
                    select_time.setText(cooperateCall.getCooperate_time());
                }
                phone_et.setText(cooperateCall.getCooperate_phone());
                weixin_et.setText(cooperateCall.getCooperate_wx());
                qq_et.setText(cooperateCall.getCooperate_qq());
                email_et.setText(cooperateCall.getCooperate_email());
            }
        }
    }

    /**
     * Edit mode: maps the flat fields of an existing post onto the form. Brand details are rebuilt
     * into a CooperateModifyBean, and the post's picture paths are loaded as camera items, so they
     * count against the album allowance and show as camera tiles.
     */
    private void fillFromBean() {

        if (cooperateBean != null) {

            if ("1".equals(cooperateBean.getTag())) {

                checkbox.setChecked(true);
                tagFlag = "1";
            }

            if (!TextUtils.isEmpty(cooperateBean.getType())) {
                selectNeedType(cooperateBean.getType(), cooperateBean.getType());
            }

            et_input.setText(cooperateBean.getTitle());
            if (!TextUtils.isEmpty(cooperateBean.getTitle())) {
                et_input.setSelection(et_input.getText().toString().trim().length());
            }

            CooperateModifyBean modifyBean = new CooperateModifyBean();
            modifyBean.setBrand_name(cooperateBean.getBrand());
            modifyBean.setIs_show_brand(cooperateBean.getIs_show_brand());
            // The identity code doubles as the brand type, so identity "2" also makes
            // applyBrandInfo hide the brand-name row, while identity "1" is additionally set to
            // brand type "1" explicitly.
            modifyBean.setBrand_type(cooperateBean.getIdentity());
            if ("1".equals(cooperateBean.getIdentity())) {
                modifyBean.setIdentity_title("品牌方/公司");
                modifyBean.setBrand_type("1");
            } else if ("2".equals(cooperateBean.getIdentity())) {
                modifyBean.setIdentity_title("个人");
            } else if ("3".equals(cooperateBean.getIdentity())) {
                modifyBean.setIdentity_title("代理");
            }

            // 地区与行业的 id 与名称按逗号分隔、一一对应
            Set<CooperateTopBean> areas = new HashSet<>();
            // Ids and titles are paired by index after splitting on commas: area "3,7" with
            // show_area "A,B" gives (3, A) and (7, B). titles must have at least as many parts as
            // ids, or the loop throws ArrayIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(cooperateBean.getArea()) && !TextUtils.isEmpty(cooperateBean.getShow_area())) {
                String[] ids = cooperateBean.getArea().split(",");
                String[] titles = cooperateBean.getShow_area().split(",");
                for (int i = 0; i < ids.length; i++) {
                    areas.add(new CooperateTopBean(ids[i], titles[i]));
                }
            }
            modifyBean.setAreas(areas);

            Set<CooperateTopBean> industrys = new HashSet<>();
            if (!TextUtils.isEmpty(cooperateBean.getIndustry()) && !TextUtils.isEmpty(cooperateBean.getShow_industry())) {
                String[] ids = cooperateBean.getIndustry().split(",");
                String[] titles = cooperateBean.getShow_industry().split(",");
                for (int i = 0; i < ids.length; i++) {
                    industrys.add(new CooperateTopBean(ids[i], titles[i]));
                }
            }
            modifyBean.setIndustrys(industrys);

            applyBrandInfo(modifyBean);
            brandBean = modifyBean;

            if (!"2".equals(cooperateBean.getIdentity())) {
                "1".equals(cooperateBean.getIs_show_brand());
            }

            et_input_provider.setText(cooperateBean.getProvide_title());
            if (cooperateBean.getProvide_img() != null && !cooperateBean.getProvide_img().isEmpty()) {
                List<com.xzh.imagepicker.bean.MediaFile> imgs = new ArrayList<>();
                for (int i = 0; i < cooperateBean.getProvide_img().size(); i++) {
                    com.xzh.imagepicker.bean.MediaFile imageItem = new com.xzh.imagepicker.bean.MediaFile();
                    imageItem.setPath(cooperateBean.getProvide_img().get(i));
                    imgs.add(imageItem);
                }
                // Passing null for the album list shows these pictures as camera tiles only.
                showProviderPics(null, imgs);
                providerCameraImgs.addAll(imgs);
            }

            et_input_needer.setText(cooperateBean.getNeed_title());
            if (cooperateBean.getNeed_img() != null && !cooperateBean.getNeed_img().isEmpty()) {
                List<com.xzh.imagepicker.bean.MediaFile> imgs = new ArrayList<>();
                for (int i = 0; i < cooperateBean.getNeed_img().size(); i++) {
                    com.xzh.imagepicker.bean.MediaFile imageItem = new com.xzh.imagepicker.bean.MediaFile();
                    imageItem.setPath(cooperateBean.getNeed_img().get(i));
                    imgs.add(imageItem);
                }
                showNeederPics(null, imgs);
                neederCameraImgs.addAll(imgs);
            }

            if (!TextUtils.isEmpty(cooperateBean.getExpiration())) {
                select_time.setVisibility(View.VISIBLE);
                time_hint.setVisibility(View.GONE);
                select_time.setText(cooperateBean.getExpiration());
            }
            phone_et.setText(cooperateBean.getMobile());
            weixin_et.setText(cooperateBean.getWechat());
            qq_et.setText(cooperateBean.getQq());
            email_et.setText(cooperateBean.getEmail());
        }
    }


    /**
     * Drops the draft from both the cached field and the preferences, as required by getTempMsg's
     * caching.
     */
    @Override
    public void clearDraft() {

        tempMsg = null;
        SPUtils.getInstance().remove("cooperateTempMsg");
    }

    /**
     * Rebuilds the display list from scratch, camera items first and album items after, tagging
     * each with its origin so the delete handler can find it again. The span count equals the
     * number of tiles, and GridLayoutManager rejects zero, so callers pass at least one non-empty
     * list. The parameters shadow the fields of the same names, so the lists passed in are the
     * ones shown.
     */
    private void showProviderPics(List<com.xzh.imagepicker.bean.MediaFile> providerAlbumImgs, List<com.xzh.imagepicker.bean.MediaFile> providerCameraImgs) {


        select_pic_recycler.setVisibility(View.VISIBLE);
        providerMedia.clear();


        if (providerCameraImgs != null && !providerCameraImgs.isEmpty()) {

            for (int i = 0; i < providerCameraImgs.size(); i++) {

                MulMediaFile media = new MulMediaFile();
                media.setMediaFile(providerCameraImgs.get(i));
                media.setLastType("拍照");
                media.setItemType(1);
                providerMedia.add(media);
            }

        }
        if (providerAlbumImgs != null && !providerAlbumImgs.isEmpty()) {


            for (int i = 0; i < providerAlbumImgs.size(); i++) {

                MulMediaFile media = new MulMediaFile();
                media.setMediaFile(providerAlbumImgs.get(i));
                media.setLastType("相册");
                media.setItemType(1);
                providerMedia.add(media);
            }

        }

        providerLayoutManager.setSpanCount(providerMedia.size());

        if (providerMedia.size() == 3) {

            add_provider.setVisibility(View.GONE);
        }

        if (providerAdapter != null) {

            providerAdapter.setNewData(providerMedia);

        }
    }

    /**
     * Same rebuild as showProviderPics, for the need section's grid.
     */
    private void showNeederPics(List<com.xzh.imagepicker.bean.MediaFile> neederAlbumImgs, List<com.xzh.imagepicker.bean.MediaFile> neederCameraImgs) {


        select_pic_needer_recycler.setVisibility(View.VISIBLE);
        neederMedia.clear();


        if (neederCameraImgs != null && !neederCameraImgs.isEmpty()) {

            for (int i = 0; i < neederCameraImgs.size(); i++) {

                MulMediaFile media = new MulMediaFile();
                media.setMediaFile(neederCameraImgs.get(i));
                media.setLastType("拍照");
                media.setItemType(1);
                neederMedia.add(media);
            }

        }
        if (neederAlbumImgs != null && !neederAlbumImgs.isEmpty()) {


            for (int i = 0; i < neederAlbumImgs.size(); i++) {

                MulMediaFile media = new MulMediaFile();
                media.setMediaFile(neederAlbumImgs.get(i));
                media.setLastType("相册");
                media.setItemType(1);
                neederMedia.add(media);
            }

        }

        neederLayoutManager.setSpanCount(neederMedia.size());

        if (neederMedia.size() == 3) {

            add_needer.setVisibility(View.GONE);
        }

        if (neederAdapter != null) {

            neederAdapter.setNewData(neederMedia);

        }
    }

    /**
     * Builds the path list in the same camera-then-album order as showProviderPics, so the clicked
     * adapter position points at the right picture: with one camera photo and two album pictures,
     * position 2 opens the second album picture.
     */
    private void previewProviderPic(int clickPosition) {

        ArrayList<String> previewPics = new ArrayList<>();
        for (int i = 0; i < providerCameraImgs.size(); i++) {

            previewPics.add(providerCameraImgs.get(i).getPath());
        }
        for (int i = 0; i < providerAlbumImgs.size(); i++) {

            previewPics.add(providerAlbumImgs.get(i).getPath());
        }

        if (!previewPics.isEmpty()) {

            Navigator.toImagePreview(mContext, previewPics, clickPosition, false);
        }
    }

    /**
     * Needer counterpart of previewProviderPic, with the same ordering rule.
     */
    private void previewNeederPic(int clickPosition) {

        ArrayList<String> previewPics = new ArrayList<>();
        for (int i = 0; i < neederCameraImgs.size(); i++) {

            previewPics.add(neederCameraImgs.get(i).getPath());
        }
        for (int i = 0; i < neederAlbumImgs.size(); i++) {

            previewPics.add(neederAlbumImgs.get(i).getPath());
        }

        if (!previewPics.isEmpty()) {

            Navigator.toImagePreview(mContext, previewPics, clickPosition, false);
        }
    }

    /**
     * Reached only while the name is shown: the positive button confirms secrecy and the negative
     * keeps the name visible, and each sets the label, flag and tag together. The dialog is set
     * non-cancelable.
     */
    private void showBrandSecretDialog() {

        NormalDialog dialog = new NormalDialog(this).build();
        dialog.setPositiveButton("继续发布", v -> {

            showBrandSecret();
            setBrandSecretState(true);
            checkbox_text.setTag("保密");
        }).setNegativeButton("展示品牌名", v -> {
            showBrandName();
            setBrandSecretState(false);
            checkbox_text.setTag("未保密");
        }).setMessage("选择保密后，您的品牌名将不会公开展示。请慎重考虑，保密后将大大减少合作机会")
                .setCancelable(false);
        dialog.show();

    }

    /**
     * Requests the publishing config with an empty parameter map on the io scheduler and delivers
     * it on the main thread; AutoDispose disposes the subscription at the matching lifecycle end
     * event, so a late response is dropped.
     */
    private void loadPublishConfig() {

        Map<String, Object> map = new HashMap<>();
        String params = ApiClient.buildParams(map);
        ApiClient.getService().getPublishConfig(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<PublishConfigBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<PublishConfigBean> response) {
                        PublishConfigBean config = response.getReturn_data();
                        applyPublishConfig(config);
                    }
                });
    }

    /**
     * The type buttons are relabelled and tagged with server ids only when exactly three types
     * arrive, mapped in list order to the exchange, look-res and look-client buttons; otherwise
     * the layout's defaults stay and clicks fall back to slot numbers as ids.
     */
    private void applyPublishConfig(PublishConfigBean config) {

        if (config != null) {

            if (config.getType_list().size() == 3) {

                res_exchange.setText(config.getType_list().get(0).getTitle());
                res_exchange.setTag(config.getType_list().get(0).getId());
                look_res.setText(config.getType_list().get(1).getTitle());
                look_res.setTag(config.getType_list().get(1).getId());
                look_client.setText(config.getType_list().get(2).getTitle());
                look_client.setTag(config.getType_list().get(2).getId());
            }


            if (config.getTag() != null) {

                if ("1".equals(config.getTag().getIs_show())) {

                    tag_part.setVisibility(View.VISIBLE);
                    user_text.setText(config.getTag().getTitle1());
                    user_text_2.setText(config.getTag().getTitle2());
                    // The colour string comes from the server, and Color.parseColor throws
                    // IllegalArgumentException for a value it cannot parse.
                    user_text_2.setTextColor(Color.parseColor(config.getTag().getColor()));
                } else {

                    tag_part.setVisibility(View.GONE);
                }
            }


            // A non-empty second title turns the tip into a highlighted, clickable link through
            // showTopTip; otherwise only the first title is shown as plain text.
            if (config.getTop_tip() != null) {

                if (!TextUtils.isEmpty(config.getTop_tip().getTitle2())) {
                    showTopTip(config.getTop_tip());
                } else {

                    remark.setText(config.getTop_tip().getTitle1());

                }

            }
        }
    }

    /**
     * The second title is appended to the first, and both spans cover exactly its range: "Read "
     * plus "rules" gives text of length 10 and spans from 5 to 10. LinkMovementMethod is required
     * for the ClickableSpan to receive taps. If either title is empty, the whole tip row is
     * hidden.
     */
    private void showTopTip(PublishConfigBean.TopTip top_tip) {

        if (TextUtils.isEmpty(top_tip.getTitle1()) || TextUtils.isEmpty(top_tip.getTitle2())) {

            remark_part.setVisibility(View.GONE);
        } else {


            String text = top_tip.getTitle1() + top_tip.getTitle2();
            SpannableString spannableString = new SpannableString(text);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBA20")), text.length() - top_tip.getTitle2().length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {

                    if (!TextUtils.isEmpty(top_tip.getLink())) {
                        Navigator.openLink(mContext, top_tip.getLink());
                    }
                }

                // Overriding without calling super skips ClickableSpan's default link colour and
                // underline, so the ForegroundColorSpan colour shows and no underline is drawn.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//去除下划线
                    ds.clearShadowLayer();
                }
            }, text.length() - top_tip.getTitle2().length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            remark.setMovementMethod(LinkMovementMethod.getInstance());
            remark.setText(spannableString);
        }


    }

    /**
     * Returns today plus offset days as yyyy-MM-dd. Setting DAY_OF_YEAR past the end of the year
     * relies on Calendar being lenient by default, which rolls into the next year: day 362 of a
     * 365-day year plus 7 becomes day 4 of the next. An offset of 0 gives today, which checkInput
     * uses as its lower bound.
     */
    public static String formatDateOffset(int offset) {

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.DAY_OF_YEAR, selectedDate.get(Calendar.DAY_OF_YEAR) + offset);

        Date date = selectedDate.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formatDate = sdf.format(date);

        com.socks.library.KLog.i("tag", formatDate);
        return formatDate;
    }

}
