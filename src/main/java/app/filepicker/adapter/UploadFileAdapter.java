/*
 * Shows the entries produced by FileScanTask.addEntry, including the type icon or image thumbnail
 * and the selection mark. It relies on that method's field use: getSize holds the modification
 * time in milliseconds and getExtension holds the byte length. Each detail line joins the source
 * title, an optional date and the formatted file size. A tap is blocked with a toast when the file
 * exceeds 500 MB; otherwise it is forwarded to the OnItemClickListener.
 */
package app.filepicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileType;

import com.blankj.utilcode.util.TimeUtils;

import app.filepicker2.FileUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.io.File;
import java.util.List;

public class UploadFileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    public Context context;
    public List<FileEntity> files;
    public OnItemClickListener itemClickListener;


    public UploadFileAdapter(Context context, List<FileEntity> files) {
        this.context = context;
        this.files = files;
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
        FileEntity entry = files.get(position);
        holder.nameView.setText(entry.getName());

        FileType type = entry.getType();
        if (type != null) {
            if (type.getTypeName().equals("IMG")) { // 图片加载
                com.bumptech.glide.Glide.with(context).load(new File(entry.getPath())).into(holder.typeIcon);
            } else {
                holder.typeIcon.setImageResource( entry.getType().getIconRes());
            }

            String time = "";
            // getSize() 存放的是修改时间
            if (AppUtils.isNotEmpty(entry.getSize())) {
                // addEntry writes the digits of lastModified here. Text that is not a number would
                // make parseLong throw.
                long longtime = Long.parseLong(entry.getSize());
                String pattern = "yyyy/MM/dd";
                time = TimeUtils.millis2String(longtime, pattern);
                if (TextUtils.isEmpty(time)) {
                }

            }

            // The date part is left out when the size field is empty or formatting gives no text,
            // so the line is just the title and size.
            if (TextUtils.isEmpty(time)) {
                holder.detailView.setText(entry.getTitle()+" "+FileUtils.formatFileSize(entry.getFile().length()));
            } else {
                holder.detailView.setText(entry.getTitle()+" "+time+" "+FileUtils.formatFileSize(entry.getFile().length()));
            }

        }
        // Set for every row, so a recycled view never keeps the previous row's check state.
        if (entry.isSelected()) {
            holder.checkIcon.setImageResource(R.mipmap.file_choice);
        } else {
            holder.checkIcon.setImageResource(R.mipmap.file_no_selection);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 大小限制，500M
                int index = holder.getAdapterPosition();
                // Parses the byte length string from addEntry. Entries whose extension field holds
                // something else would throw here.
                long length=Long.parseLong(files.get(index).getExtension());
                com.socks.library.KLog.i("tag","当前文件大小是 "+length);
                // 500 × 1024 × 1024 = 524288000 bytes. A 524288000-byte file passes, and one byte
                // more is refused.
                if (524288000L < length){
                    AppUtils.showToast("暂不支持上传大于500M文件");
                    return;
                }

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as FileListAdapter, so FileViewHolder finds the same views for
        // both adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_picker, parent, false);
        return new FileViewHolder(view);
    }

}
