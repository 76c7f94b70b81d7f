/*
 * Shows a list of poster images from URL strings, and sizes each ImageView to the picture's own
 * aspect ratio once it has loaded. convert asks Glide for a reduced JPEG through a query string
 * added to the URL. Only in the load callback does it know the real size and pick a portrait or
 * landscape rule for the view's width and height. The ImageView must sit in a RelativeLayout,
 * because its layout params are cast to that type. The two overridden holder methods only delegate
 * to the base adapter.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CirclePicPosterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CirclePicPosterAdapter(List<String> data) {
        super(R.layout.item_circle_pic_poster, data);
    }

    /**
     * Stores the value in the public position field; convert does not read it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int position;


    @Override
    public void convert(final BaseViewHolder helper, final String item) {
        KLog.i("tag", item);
        // The suffix is added to every item unchanged, so an item URL that already has a query
        // string gets a second "?".
        Glide.with(mContext)
                .load(item+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p")
                //缓存的控制
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        KLog.i("tag", "哈哈哈哈  宽度 " + resource.getIntrinsicWidth() + " 高度 " + resource.getIntrinsicHeight());


                        int resourceWidth = resource.getIntrinsicWidth();//实际宽度
                        int resourceHeight = resource.getIntrinsicHeight();//实际高度

                        //二者相比，得到对应的宽高比（正常值一般小于1）
                        float temp;
                        // A square image counts as portrait, since the test is >=.
                        if (resourceHeight >= resourceWidth) {
                            //竖图：宽度固定为156dp，高度按比例缩放
                            temp = (float) (resourceWidth * 1.0 / resourceHeight);
                            int pxValue = SizeUtils.dp2px(156.0F);

                            float pxReallyHeight = pxValue / temp;
                            KLog.i("tag", "宽高比是 " + temp + " 得到对应的高度是 " + pxReallyHeight);
                            ImageView imageView = helper.getView(R.id.pic);
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            // The float height is truncated to whole pixels, not rounded.
                            linearParams.height = (int) pxReallyHeight;
                            linearParams.width = pxValue;

                            imageView.setLayoutParams(linearParams);


                        } else {
                            //横图：宽度为屏幕宽度减去60dp，高度按比例缩放
                            temp = (float) (resourceHeight * 1.0 / resourceWidth);
                            int pxValue = SizeUtils.dp2px(60.0F);
                            int screenWidth = ScreenUtils.getScreenWidth();
                            int imageWidth = screenWidth - pxValue;

                            float pxReallyHeight = imageWidth * temp;
                            KLog.i("tag", "高宽比是 " + temp + " 得到对应的高度是 " + pxReallyHeight);
                            ImageView imageView = helper.getView(R.id.pic);
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            linearParams.height = (int) pxReallyHeight;
                            linearParams.width = imageWidth;

                            imageView.setLayoutParams(linearParams);


                        }
                        // The drawable is set after the params, so it is laid out at the new size.
                        helper.setImageDrawable(R.id.pic, resource);
                    }

                });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
