/*
 * Supplies the ViewPager pages that preview a list of picked media items. For each position it
 * inflates either a video page with a play button or an image page, hands the path to the
 * configured image loader, and attaches the view to the container. The view itself serves as the
 * page key, so destroyItem removes it and isViewFromObject matches it by identity.
 */
package app.picker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.xzh.imagepicker.R;
import com.xzh.imagepicker.manager.ImagePickerProvider;

import app.picker.model.ImageItem;
import app.picker.manager.PickerConfig;

import java.io.File;
import java.util.List;

/**
 * 图片预览viewpager的适配器
 */

public class PreviewPagerAdapter extends PagerAdapter {
    public Context context;
    public List<ImageItem> items;

    public PreviewPagerAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageItem item = items.get(position);
        // 判断图片文件还是视频文件
        View view;
        long duration = item.getDuration();
        final String path = item.getPath();
        // A positive duration marks the item as a video; zero or a negative value falls through to
        // the image layout.
        if (duration > 0) {
            // Inflated with no parent so that the view is attached only once, by addView below.
            view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_video, null);
            ((ImageView) view.findViewById(R.id.iv_item_play)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent videoPlayIntent = new Intent(Intent.ACTION_VIEW);
                    String type = "video/*";
                    // The file is shared as a content URI built by FileProvider with the picker's
                    // authority, and the read-grant flag lets the outside player open it.
                    Uri videoUri = FileProvider.getUriForFile(
                            context, ImagePickerProvider.getAuthority(context), new File(path));
                    videoPlayIntent.setDataAndType(videoUri, type);
                    videoPlayIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(videoPlayIntent);
                }
            });
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_image, null);
        }
        // Both layouts are expected to hold iv_item_image, so a video page also shows a still
        // image.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_image);
        // 加载图片
        try {
            // Loader failures are only logged, so the page is still added with an empty image.
            PickerConfig.getInstance().getImageLoader().loadPreImage(imageView, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is returned as the page key, which isViewFromObject compares and destroyItem
        // later removes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
