/*
 * Browses the file system one folder at a time, starting from the external storage root, and shows
 * only files whose extensions match the configured types. Tapping a folder replaces the list with
 * that folder's contents. Tapping a file adds it to or removes it from the picker's shared
 * selection, within the max count, and reports the size change to the listener.
 */
package app.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileType;

import app.filepicker.adapter.FileListAdapter;
import app.filepicker.adapter.OnItemClickListener;
import app.filepicker2.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部文件：从存储根目录逐级浏览，点文件夹进入，点文件选中/取消
 */
public class AllFileFragment extends Fragment implements OnItemClickListener {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public FileListAdapter adapter;
    public FileExtensionFilter filter;
    public List<FileEntity> files = new ArrayList<>();
    /**
     * Receives +length when a file is selected and -length when one is deselected, so it can keep
     * a running total.
     */
    public FileSizeListener updateListener;

    public static AllFileFragment newInstance() {
        return new AllFileFragment();
    }

    public void setOnUpdateDataListener(FileSizeListener updateListener) {
        this.updateListener = updateListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_show_pick_file_normal, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_normal_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        ((ProgressBar) view.findViewById(R.id.progress)).setVisibility(View.GONE);
        // Flattens every configured type's extensions into one list; the default IMG type, for
        // example, adds .png, .jpg, .jpeg and .gif.
        List<String> extensions = new ArrayList<>();
        for (FileType type : FilePickerConfig.getInstance().getFileTypes()) {
            for (String extension : type.extensions) {
                extensions.add(extension);
            }
        }
        filter = new FileExtensionFilter(extensions.toArray(new String[0]));
        adapter = new FileListAdapter(getContext(), files, filter);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        showDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        return view;
    }

    private void showDir(String path) {
        // files is replaced rather than refilled, so the adapter is handed the new list, and the
        // tap handler indexes into that same list.
        files = FileUtils.listEntities(path, filter);
        adapter.setFiles(files);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        FileEntity fileEntity = files.get(position);
        // Folders are opened rather than selected.
        if (fileEntity.getFile().isDirectory()) {
            showDir(fileEntity.getPath());
            return;
        }
        ArrayList<FileEntity> selected = FilePickerConfig.getInstance().selectedFiles;
        // contains and remove rely on FileEntity's equals, because entries are rebuilt each time a
        // folder is listed.
        if (selected.contains(fileEntity)) {
            selected.remove(fileEntity);
            if (updateListener != null) {
                updateListener.onSize(-fileEntity.getFile().length());
            }
        } else if (selected.size() < FilePickerConfig.getInstance().maxCount) {
            selected.add(fileEntity);
            if (updateListener != null) {
                updateListener.onSize(fileEntity.getFile().length());
            }
        } else {
            AppUtils.showToast("最多选择 " + FilePickerConfig.getInstance().maxCount + "个文件");
            return;
        }
        // Reached only when the selection actually changed; the flag is toggled and only this row
        // is redrawn.
        fileEntity.setSelected(!fileEntity.isSelected());
        adapter.notifyItemChanged(position);
    }
}
