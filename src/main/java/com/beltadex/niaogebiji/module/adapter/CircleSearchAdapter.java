/*
 * Binds circle search results to one of five row layouts chosen by each item's view type. The
 * constructor maps each type constant to a layout. convert fills the fields every row shares (post
 * text, author line and verified badge), then switches on the view type to fill the image, link or
 * article parts. toggleLike and showDeleteDialog both change the adapter's data and then tell the
 * list to redraw. Both rely on mContext, and toggleLike casts it to a LifecycleOwner.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.MultiCircleNewsBean;

import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import androidx.lifecycle.LifecycleOwner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleSearchAdapter extends BaseMultiItemQuickAdapter<MultiCircleNewsBean, BaseViewHolder> {


    /**
     * View type keys registered in the constructor. Types 2 and 5 get only the shared fields in
     * convert, because their switch branches bind nothing extra.
     */
    public static final int TYPE_IMAGES = 1;
    public static final int TYPE_ITEM_TWO = 2;
    public static final int TYPE_LINK = 3;
    public static final int TYPE_ARTICLE = 4;
    public static final int TYPE_ALL = 5;

    /**
     * Each item's reported type must be one of the keys registered here, so the library can
     * inflate the matching layout.
     */
    public CircleSearchAdapter(List<MultiCircleNewsBean> data) {
        super(data);
        addItemType(TYPE_IMAGES, R.layout.first_circle_search_item1);
        addItemType(TYPE_ITEM_TWO, R.layout.first_circle_search_item2);
        addItemType(TYPE_LINK, R.layout.first_circle_search_item3);
        addItemType(TYPE_ARTICLE, R.layout.first_circle_search_item4);
        addItemType(TYPE_ALL, R.layout.first_circle_search_itemall);

    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiCircleNewsBean item) {
        // The author line joins name, company name and position with no separator, for example
        // "Li" + "Acme" + "PM" gives "LiAcmePM". It is written only when user_info is present.
        final CircleBean circleBean = item.getCircleBean();
        helper.setText(R.id.content, circleBean.getBlog());
        TextView textView = helper.getView(R.id.name);
        if(circleBean.getUser_info()!=null){
            textView.setText(circleBean.getName()+circleBean.getCompany_name()+circleBean.getPosition());
        }
        // An is_auth of "0" clears the compound drawables and "1" puts the company badge at the
        // end of the name. Any other value leaves the drawables as they are.
        if ("0".equals(circleBean.getIs_auth())) {
            textView.setCompoundDrawables(null, null, null, null);
        } else if("1".equals(circleBean.getIs_auth())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            // setCompoundDrawables draws only drawables that already have bounds, so the bounds
            // are set to the drawable's own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }

        helper.itemView.setOnClickListener(v -> circleBean.getId());


        switch (helper.getItemViewType()) {
            case TYPE_IMAGES:
                //处理图片
                bindImages(helper, circleBean.getImages());
                break;
            case TYPE_ITEM_TWO:
                break;
            case TYPE_LINK:
                helper.setText(R.id.link_text, circleBean.getLink_title());
                helper.setText(R.id.link_http, circleBean.getLink());
                helper.setImageResource(R.id.link_img, R.mipmap.icon_link_logo);
                break;
            case TYPE_ARTICLE:
                // Clearing the image when there is no URL stops a recycled row from still showing
                // the previous article's picture.
                if (!TextUtils.isEmpty(circleBean.getArticle_image())) {
                    ImageLoader.loadImage(mContext, circleBean.getArticle_image(), (ImageView) helper.getView(R.id.article_img));
                } else {
                    helper.setImageDrawable(R.id.article_img, null);
                }
                helper.setText(R.id.acticle_title, circleBean.getArticle_title());
                break;
            default:
                break;
        }
    }


    /**
     * The requested state is the flip of is_like: 0 sends like=1, and 1 or any other value sends
     * like=0. The local count changes only after the server call succeeds.
     */
    private void toggleLike(CircleBean circleBean, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", circleBean.getId());
        boolean isLike = "0".equals("" + circleBean.getIs_like());
        int like = 0;
        if (isLike) {
            like = 1;
        } else if ("1".equals("" + circleBean.getIs_like())) {
            like = 0;
        }
        map.put("like", "" + like);

        // The parameter map is turned into the single string that likeBlog takes.
        String sing = ApiClient.buildParams(map);
        // The request runs on the io scheduler and delivers its result on the main thread.
        // AutoDispose ends the subscription with mContext's lifecycle, so mContext must be a
        // LifecycleOwner or the cast throws.
        ApiClient.getService().likeBlog(sing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse circleMineBlogBean) {
                        // like_num must parse as an integer. For example, "12" with is_like 0
                        // becomes "13" with is_like 1. Only this row is then redrawn.
                        if (circleBean.getIs_like() == 0) {
                            circleBean.setIs_like(1);
                            circleBean.setLike_num("" + (Integer.parseInt(circleBean.getLike_num()) + 1));
                        } else {
                            circleBean.setIs_like(0);
                            circleBean.setLike_num("" + (Integer.parseInt(circleBean.getLike_num()) - 1));
                        }
                        notifyItemChanged(position);
                    }
                });
    }

    /**
     * Fills up to three thumbnail slots and adds the same image-processing query to each URL. One
     * URL fills slot one, two URLs fill slots one and two, and three or more fill all three and
     * ignore the rest. An empty list changes nothing.
     */
    private void bindImages(BaseViewHolder helper, List<String> imagesPicture) {
        int length = imagesPicture.size();
        if (length < 3) {
            if (1 == length) {
                ImageLoader.loadImage(mContext, imagesPicture.get(0)+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.one_img_imgs));
                // Visibility is set every time because a recycled holder may last have shown a
                // different number of images.
                helper.setVisible(R.id.one_img_imgs, true);
                helper.setVisible(R.id.two_img_imgs, false);
                helper.setVisible(R.id.three_img_imgs, false);
            }

            if (2 == length) {
                ImageLoader.loadImage(mContext, imagesPicture.get(0)+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.one_img_imgs));
                ImageLoader.loadImage(mContext, imagesPicture.get(1)+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.two_img_imgs));
                helper.setVisible(R.id.one_img_imgs, true);
                helper.setVisible(R.id.two_img_imgs, true);
                helper.setVisible(R.id.three_img_imgs, false);


            }

        } else {
            ImageLoader.loadImage(mContext, imagesPicture.get(0)+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.one_img_imgs));
            ImageLoader.loadImage(mContext, imagesPicture.get(1)+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.two_img_imgs));
            ImageLoader.loadImage(mContext, imagesPicture.get(2)+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.three_img_imgs));
            helper.setVisible(R.id.one_img_imgs, true);
            helper.setVisible(R.id.two_img_imgs, true);
            helper.setVisible(R.id.three_img_imgs, true);
        }

    }


    /**
     * Deletion happens only in the local list once the positive button is tapped, followed by a
     * full refresh and a toast. The position is captured now, so it must still point to the same
     * item when the user confirms.
     */
    private void showDeleteDialog(int position) {
        ConfirmDialog2 commonDialog2 = new ConfirmDialog2(mContext).create();
        commonDialog2.setPositiveButton("删除", v -> {
            getData().remove(position);
            notifyDataSetChanged();
            AppUtils.showToast("删除成功");
        }).setNegativeButton("取消", v -> {

        })
                .setMessage("确定要删除这条动态？")
                .setCancelable(false);
        commonDialog2.show();
    }


}
