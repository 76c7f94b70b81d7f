/*
 * Adapts the image picker's loader interface to Glide: grid thumbnails are centre-cropped, the
 * preview shows the whole image, and cache clearing does nothing here.
 */
package app.base.common.support.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xzh.imagepicker.utils.ImageLoader;

/**
 * 相册选择器用 Glide 加载缩略图与大图
 */
public class ImagePickerLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Glide.with on the view's context ties the request to that screen's lifecycle.
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
