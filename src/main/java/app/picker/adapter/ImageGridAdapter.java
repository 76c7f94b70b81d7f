/*
 * Shows the picker's media grid and chooses a layout per item: items with a positive duration get
 * the video cell with a time label, the others get the image cell with a GIF badge. Binding reads
 * selection state from the SelectionManager singleton to dim and tick selected cells, and loads
 * thumbnails through PickerConfig's image loader. Taps on the cell and on its check icon go to
 * separate OnItemClickListener callbacks with the adapter position. Selection changes are left to
 * the listener.
 */
package app.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xzh.imagepicker.R;
import com.xzh.imagepicker.view.SquareImageView;
import com.xzh.imagepicker.view.SquareRelativeLayout;

import app.picker.model.ImageItem;
import app.picker.manager.PickerConfig;
import app.picker.manager.SelectionManager;
import com.beltadex.niaogebiji.module.live.TimeFormatter;

import java.util.List;

/**
 * 相册资源列表适配器
 */

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ItemViewHolder> {
    // 上下文
    public Context context;
    // 图片列表
    public List<ImageItem> items;
    // 资源项点击监听
    public OnItemClickListener listener;
    // 文件选择模式
    public int selectMode;

    public ImageGridAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
        // The select mode is read only once, here, so later changes in PickerConfig do not reach
        // this adapter. Mode 0 hides every check icon.
        selectMode = PickerConfig.getInstance().getSelectMode();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 3 marks a video (duration above zero) and 2 an image. onCreateViewHolder and
        // onBindViewHolder branch on these same two values.
        if (items.get(position).getDuration() > 0) {
            return 3;
        }
        return 2;
    }

    /**
     * 设置图片资源项点击监听
     *
     * @param listener 图片选择监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Image cells use GifViewHolder so bindItem can show the GIF badge. Both holder kinds
            // extend ImageViewHolder, which onBindViewHolder casts to.
            return new GifViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picker_image, null));
        } else if (viewType == 3) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picker_video, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        int type = getItemViewType(position);
        ImageItem item = getItem(position);
        // getItemViewType only yields 2 or 3, so every bound holder is an ImageViewHolder and goes
        // through bindItem.
        if (type == 2 || type == 3) {
            bindItem((ImageViewHolder) holder, item);
        }
        // Both handlers capture the bind-time position and are installed only when a listener
        // exists at bind time.
        if (listener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).checkIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCheckClick(view, position);
                    }
                });
            }
        }
    }

    private void bindItem(ImageViewHolder holder, ImageItem imageItem) {
        final String path = imageItem.getPath();
        if (selectMode == 0) {
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            // A selected cell is dimmed with a translucent black filter and shows the checked
            // icon. The else branch clears both, so a recycled cell does not keep the previous
            // item's state.
            if (SelectionManager.getInstance().isSelected(imageItem)) {
                holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
                holder.checkIcon.setImageDrawable(context.getResources()
                        .getDrawable(R.mipmap.icon_image_checked));
            } else {
                holder.thumbnail.setColorFilter(null);
                holder.checkIcon.setImageDrawable(context.getResources()
                        .getDrawable(R.mipmap.icon_image_check));
            }
        }
        // 加载图片
        try {
            PickerConfig.getInstance().getImageLoader().loadImage(holder.thumbnail, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (holder instanceof GifViewHolder) {
            // The extension is the text after the last dot, upper-cased, so "a/b.gif" gives "GIF"
            // and shows the badge. A path with no dot compares the whole upper-cased path.
            String format = path.substring(path.lastIndexOf(".") + 1).toUpperCase();
            if (format.equals("GIF")) {
                ((GifViewHolder) holder).gifIcon.setVisibility(View.VISIBLE);
            } else {
                ((GifViewHolder) holder).gifIcon.setVisibility(View.GONE);
            }
        }
        // 设置视频时长
        if (holder instanceof VideoViewHolder) {
            // The label is built by TimeFormatter from the item's stored duration value,
            // unchanged.
            String duration = TimeFormatter.formatDuration(imageItem.getDuration());
            ((VideoViewHolder) holder).durationText.setText(duration);
        }
    }

    /**
     * Base holder for both cell layouts. Each layout must contain an srl_item view, which receives
     * the cell tap.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public SquareRelativeLayout itemLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (SquareRelativeLayout) itemView.findViewById(R.id.srl_item);
        }
    }

    public class ImageViewHolder extends ItemViewHolder {
        public SquareImageView thumbnail;
        public ImageView checkIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = (SquareImageView) itemView.findViewById(R.id.iv_item_image);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_item_check);
        }
    }

    public class GifViewHolder extends ImageViewHolder {
        public ImageView gifIcon;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifIcon = (ImageView) itemView.findViewById(R.id.iv_item_gif);
        }
    }

    public class VideoViewHolder extends ImageViewHolder {
        public TextView durationText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            durationText = (TextView) itemView.findViewById(R.id.tv_item_videoDuration);
        }
    }

    // 资源点击监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onCheckClick(View view, int position);
    }
}
