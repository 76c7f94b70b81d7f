/*
 * Starts the image picker screen and configures it through a chained builder. Each setter writes
 * its option into the shared PickerConfig singleton and returns the shared picker, so calls can be
 * chained. All settings must be made before startPicker or startPickerNew launches the activity
 * for a result. Both launch methods send an intent with no extras and play the same bottom-enter
 * animation.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

import com.xzh.imagepicker.R;
import com.xzh.imagepicker.activity.ImagePickerActivity;
import com.xzh.imagepicker.activity.ImagePickerActivityNew;

import app.picker.model.ImageItem;
import app.picker.manager.PickerConfig;
import app.ui.common.ImageLoader;

import java.util.ArrayList;

/**
 * 相册选择器启动类。
 */

public class ImagePicker {
    public static final String EXTRA_SELECT_ITEMS = "selectItems";
    public static volatile ImagePicker instance;

    /**
     * Double-checked locking: the unlocked first check skips the lock once the picker exists. The
     * volatile field lets other threads see the finished object before the second check can find
     * it non-null.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        PickerConfig.getInstance().setShowCamera(showCamera);
        return instance;
    }

    public ImagePicker setCrop(boolean crop) {
        PickerConfig.getInstance().setCrop(crop);
        return instance;
    }

    /**
     * Same as startPicker but opens ImagePickerActivityNew. The result comes back to the caller's
     * onActivityResult with the given request code.
     */
    public void startPickerNew(Activity context, int code) {
        Intent intent = new Intent(context, ImagePickerActivityNew.class);
        context.startActivityForResult(intent, code);
        context.overridePendingTransition(R.anim.activity_enter_bottom_1, R.anim.activity_alpha_exit_1);
    }

    public ImagePicker setSavePath(String path) {
        PickerConfig.getInstance().setSavePath(path);
        return instance;
    }

    public ImagePicker setMultiSelect(boolean multi) {
        PickerConfig.getInstance().setMultiSelect(multi);
        return instance;
    }

    public ImagePicker setMaxCount(int count) {
        PickerConfig.getInstance().setMaxCount(count);
        return instance;
    }

    public ImagePicker setImageLoader(ImageLoader xImageLoader) {
        PickerConfig.getInstance().setImageLoader(xImageLoader);
        return instance;
    }

    public ImagePicker setSelectedItems(ArrayList<ImageItem> items) {
        PickerConfig.getInstance().setSelectedItems(items);
        return instance;
    }

    public void startPicker(Activity context, int code) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        context.startActivityForResult(intent, code);
        context.overridePendingTransition(R.anim.activity_enter_bottom_1, R.anim.activity_alpha_exit_1);
    }
}
