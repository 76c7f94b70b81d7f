/*
 * Binds a list of FileEntity objects to item_file_picker rows held by FileViewHolder. Directories
 * show a folder icon with no check mark. Files show either a Glide thumbnail for the "IMG" type or
 * the type's icon, plus a formatted size and a selected or unselected mark. A tap passes the row's
 * current adapter position to the OnItemClickListener.
 */
package app.filepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;

import app.filepicker2.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> {

    public Context context;
    /**
     * The caller's list is stored as given, so outside changes to it show up on the next bind.
     */
    public List<FileEntity> files;
    public OnItemClickListener itemClickListener;
    public FileFilter filter;

      public FileListAdapter(Context context, List<FileEntity> files, FileFilter filter) {
        this.context = context;
        this.files = files;
        this.filter = filter;
    }
    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        // getFile() is dereferenced directly, so every entry must have its File set, as
        // FileScanTask.addEntry does.
        FileEntity entity = files.get(position);
        File entry = entity.getFile();
        holder.nameView.setText(entry.getName());
        if (entry.isDirectory()) {
            holder.typeIcon.setImageResource(R.mipmap.file_picker_folder);
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            if (entity.getType() != null) {
                // The "IMG" type is the only one that loads the image itself from the entry's
                // path. A missing type falls back to the default icon.
                if (entity.getType().getTypeName().equals("IMG")) { // 图片加载
                    com.bumptech.glide.Glide.with(context).load(new File(entity.getPath())).into(holder.typeIcon);
                } else {
                    holder.typeIcon.setImageResource(entity.getType().getIconRes());
                }
            } else {
                holder.typeIcon.setImageResource(R.mipmap.file_picker_def);
            }
            holder.checkIcon.setVisibility(View.VISIBLE);
            // The size is the file's length read at bind time, not a stored value.
            holder.detailView.setText(FileUtils.formatFileSize(entry.length()));
            if (entity.isSelected()) {
                holder.checkIcon.setImageResource(R.mipmap.file_choice);
            } else {
                holder.checkIcon.setImageResource(R.mipmap.file_no_selection);
            }
        }
        // The position is read when the click happens, not when binding. That way it stays correct
        // after items shift, and RecyclerView reports -1 for a row already removed.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_picker, parent, false);
        return new FileViewHolder(view);
    }

    /**
     * Only swaps the reference. A notify call on the adapter is needed before the RecyclerView
     * shows the new list.
     */
    public void setFiles(List<FileEntity> files) {
        this.files = files;
    }
}
