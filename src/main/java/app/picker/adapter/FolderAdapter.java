/*
 * Lists album folders in a RecyclerView, each row showing a cover, a name, an image count and a
 * check mark on the selected folder. The selected position lives in selectedIndex. A row click
 * updates it, redraws every row so only one check mark shows, then reports the position to
 * OnFolderSelectListener. Covers are drawn by the image loader held in PickerConfig.
 */
package app.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xzh.imagepicker.R;

import app.picker.model.FolderItem;
import app.picker.manager.PickerConfig;

import java.util.List;

/**
 * 相册文件夹选择适配器
 */

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    // 上下文
    public Context context;
    // 文件夹列表
    public List<FolderItem> folders;
    // 选中的文件夹在列表的位置
    public int selectedIndex;
    // 文件夹选择监听
    public OnFolderSelectListener listener;

    /**
     * selected is the list index shown as checked at first; a value outside the list range checks
     * no row.
     */
    public FolderAdapter(Context context, List<FolderItem> folders, int selected) {
        this.context = context;
        this.folders = folders;
        selectedIndex = selected;
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    /**
     * 设置文件夹选择监听
     *
     * @param listener 文件夹选择监听
     */
    public void setOnImageFolderChangeListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout parameters are not resolved
        // against the RecyclerView.
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview_folder, null));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, final int position) {
        // 获取当前需要显示的文件夹的信息
        FolderItem item = folders.get(position);
        // 文件夹封面图片
        String cover = item.getCoverPath();
        // 文件夹名
        String name = item.getName();
        // 文件夹下的图片数量
        int size = item.getImages().size();
        // 将文件夹名展示到界面
        if (!TextUtils.isEmpty(name)) {
            holder.folderName.setText(name);
        }
        // 将图片数量展示到界面
        holder.sizeText.setText(String.format(context.getString(R.string.image_num), size));
        // 给当前选中的文件夹图标做突出显示
        if (selectedIndex == position) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        // 加载文件夹封面
        try {
            // Any exception from getting the loader or loading the cover is only printed, so a
            // failed cover still leaves the name and count shown.
            PickerConfig.getInstance().getImageLoader().loadImage(holder.cover, cover);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 文件夹选择点击监听
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. notifyDataSetChanged rebinds all
                    // rows, so the old check mark is hidden before the listener runs.
                    selectedIndex = position;
                    notifyDataSetChanged();
                    listener.onFolderSelected(view, position);
                }
            });
        }
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView folderName;
        public TextView sizeText;
        public ImageView checkIcon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_item_imageCover);
            folderName = (TextView) itemView.findViewById(R.id.tv_item_folderName);
            sizeText = (TextView) itemView.findViewById(R.id.tv_item_imageSize);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_item_check);
        }
    }

    // 文件夹选择监听接口
    public interface OnFolderSelectListener {
        void onFolderSelected(View view, int position);
    }
}
