/*
 * Shows the chosen files in a RecyclerView, one row each, with an icon, the name, the extension
 * and a delete button. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. The
 * delete button removes the entry from the same list the caller passed in, calls the optional
 * delete listener and then redraws all rows. The click and delete listeners may be set at any
 * time, and a null listener is skipped.
 */
package app.filepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * 已选文件展示，可删除
 **/
public class SelectedFileAdapter extends RecyclerView.Adapter<SelectedFileAdapter.SelectedFileViewHolder> {

    public Context context;
    /**
     * The adapter keeps the caller's list by reference, so deleting a row also removes the item
     * from the caller's list.
     */
    public ArrayList<FileEntity> files;
    public OnItemClickListener itemClickListener;
    public OnDeleteListener deleteListener;

    public SelectedFileAdapter(Context context, ArrayList<FileEntity> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(SelectedFileViewHolder holder, int position) {
        FileEntity entry = files.get(position);
        holder.nameView.setText(entry.getName());

        holder.detailView.setText(entry.getExtension());
        // A type named "IMG" loads the file itself as a thumbnail through Glide, any other type
        // uses its own icon resource, and a missing type falls back to the default picker icon.
        if (entry.getType() != null) {
            if (entry.getType().getTypeName().equals("IMG")) { // 图片加载
                com.bumptech.glide.Glide.with(context).load(new File(entry.getPath())).into(holder.typeIcon);
            } else {
                holder.typeIcon.setImageResource(entry.getType().getIconRes());
            }
        } else {
            holder.typeIcon.setImageResource(R.mipmap.file_picker_def);
        }

        // The position is read when the row is clicked rather than when it is bound, because rows
        // shift after a deletion.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.deleteIcon.setVisibility(View.VISIBLE);
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an item, so the click is ignored
                // instead of calling remove with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                files.remove(pos);
                if (deleteListener != null) {
                    // This is called after the item has already been removed from files.
                    deleteListener.onDelete(holder.getAdapterPosition());
                }
                // Rebinds every row so the item count and positions match the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public SelectedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_radio_show_file_picker_show, parent, false);
        return new SelectedFileViewHolder(view);
    }

    public class SelectedFileViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeIcon;
        public ImageView deleteIcon;
        public TextView nameView;
        public TextView detailView;

        public SelectedFileViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder and then reused on every bind.
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
