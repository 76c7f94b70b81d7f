/*
 * Feeds the preview list of media and marks one item with a border. Items with a positive duration
 * use the video layout and the others the image layout. Both bind the same way: they load the
 * thumbnail through PickerConfig's image loader and show the border only when the item equals
 * selectedItem. setSelectedItem changes the marked item and redraws the whole list. Thumbnail taps
 * report the item itself, not its position, to OnPreviewClickListener.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xzh.imagepicker.R;
import com.xzh.imagepicker.view.SquareImageView;

import app.picker.model.ImageItem;
import app.picker.manager.PickerConfig;

import java.util.List;

/**
 * 图片预览的列表适配器
 */

public class PreviewAdapter extends RecyclerView.Adapter {
    public Context context = null;
    public List<ImageItem> items = null;
    public OnPreviewClickListener listener;
    /**
     * The bordered item, matched with equals; while it is null, no row shows the border.
     */
    public ImageItem selectedItem = null;

    public PreviewAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list and a null list both give zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Duration above zero means type 3 (video), otherwise type 2 (image). onCreateViewHolder
        // returns the matching holder class, which onBindViewHolder then casts to.
        if (items.get(position).getDuration() > 0) {
            return 3;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new ImagePreviewHolder(LayoutInflater
                    .from(context).inflate(R.layout.item_pre_image, null));
        } else if (viewType == 3) {
            return new VideoPreviewHolder(LayoutInflater
                    .from(context).inflate(R.layout.item_pre_video, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        final ImageItem item = items.get(position);
        if (type == 2) {
            bindImage((ImagePreviewHolder) holder, item);
        } else if (type == 3) {
            bindVideo((VideoPreviewHolder) holder, item);
        }
    }

    private void bindImage(final ImagePreviewHolder holder, final ImageItem item) {
        try {
            // 图片加载
            PickerConfig.getInstance().getImageLoader().loadImage(holder.thumbnail, item.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 选中标记
        if (item.equals(selectedItem)) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
        }
        // 图片点击监听
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so one set after binding still receives
                // clicks.
                if (listener != null) {
                    // Reports the thumbnail view and the item captured when this row was bound.
                    listener.onItemClick(holder.thumbnail, item);
                }
            }
        });
    }

    /**
     * Works the same as bindImage except for the holder type. Both holders look up the same
     * thumbnail and border ids.
     */
    private void bindVideo(final VideoPreviewHolder holder, final ImageItem item) {
        try {
            // 视频缩略图加载
            PickerConfig.getInstance().getImageLoader().loadImage(holder.thumbnail, item.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 选中标记
        if (item.equals(selectedItem)) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
        }
        // 图片点击监听
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.thumbnail, item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row, because the position of the previously marked row is not tracked and its
     * border must also be hidden.
     */
    public void setSelectedItem(ImageItem selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public class VideoPreviewHolder extends RecyclerView.ViewHolder {
        public SquareImageView thumbnail;
        public SquareImageView border;

        public VideoPreviewHolder(View itemView) {
            super(itemView);
            thumbnail = (SquareImageView) itemView.findViewById(R.id.item_pre_image);
            border = (SquareImageView) itemView.findViewById(R.id.item_image_border);
        }
    }

    public class ImagePreviewHolder extends RecyclerView.ViewHolder {
        public SquareImageView thumbnail;
        public SquareImageView border;

        public ImagePreviewHolder(View itemView) {
            super(itemView);
            thumbnail = (SquareImageView) itemView.findViewById(R.id.item_pre_image);
            border = (SquareImageView) itemView.findViewById(R.id.item_image_border);
        }
    }

    // 图片预览点击监听
    public interface OnPreviewClickListener {
        void onItemClick(View view, ImageItem item);
    }
}
