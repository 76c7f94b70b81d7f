/*
 * Holds the views of one item_file_picker row. They are looked up once here, so binding in either
 * adapter only sets text, images and the click handler.
 */
package app.filepicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public ImageView typeIcon;
    public TextView nameView;
    public TextView detailView;
   public ImageView checkIcon;
   public RelativeLayout rootLayout;

    /**
     * Each id must exist in the inflated layout; otherwise findViewById returns null and the
     * adapters fail when binding.
     */
    public FileViewHolder(View itemView) {
        super(itemView);
        typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
        rootLayout = itemView.findViewById(R.id.layout_item_root);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        detailView = (TextView) itemView.findViewById(R.id.tv_detail);
        checkIcon = itemView.findViewById(R.id.iv_choose);
    }

}
