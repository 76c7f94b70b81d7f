/*
 * Pager adapter for a banner. A list of ready-made Views is shown one page per view. A list of
 * image addresses loops instead: the page count is 2000 times the list size, and each page's item
 * is picked by position modulo size. instantiateItem builds or reuses the page view and attaches
 * it to the pager; destroyItem detaches it.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 轮播图适配器：传入现成的 View 时逐页展示；传入图片地址时循环展示（页数放大，位置取模）
 */
public class BannerPagerAdapter extends PagerAdapter {

    public Context context;
    public List<?> items;

    public BannerPagerAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Loop mode depends only on the first element: any non-View first item means addresses. An
     * empty list never loops.
     */
    public boolean isLoop() {
        return !items.isEmpty() && !(items.get(0) instanceof View);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        // Example: 3 addresses give 6000 pages, and page 4001 shows item 4001 % 3 = 2.
        return isLoop() ? items.size() * 2000 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = items.get(position % items.size());
        View view;
        if (item instanceof View) {
            view = (View) item;
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // String.valueOf turns any non-View item into the address that Glide loads.
            Glide.with(context).load(String.valueOf(item)).into(imageView);
            view = imageView;
        }
        // A View from the list may still be attached from an earlier page, so it is detached
        // first. addView throws if the child already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
