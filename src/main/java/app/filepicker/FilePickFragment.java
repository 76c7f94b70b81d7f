/*
 * Lists files found by a FileScanTask and lets the user tick them, up to a limit. onCreateView
 * inflates the layout, binds the views and shows a progress bar, then starts the scan. The task
 * reports back through onResult, which hides the progress bar, picks the empty or list display and
 * builds a fresh adapter with a click handler. Taps toggle a file in the selection list held by
 * the FilePickerConfig singleton, and each change is reported to the optional updateListener as a
 * signed size value.
 */
package app.filepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;

import app.filepicker.adapter.OnItemClickListener;
import app.filepicker.adapter.UploadFileAdapter;

import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FilePickFragment extends Fragment implements FileScanTask.ScanResultListener {

  public List<FileEntity> files = new ArrayList<>();

  public RecyclerView    recyclerView;
  public TextView emptyView;
  public ProgressBar     progressBar;
  public LinearLayoutManager layoutManager;
  public UploadFileAdapter   adapter;

  /**
   * Optional. When it is null, a tap still changes the selection but no size is reported.
   */
  public FileSizeListener updateListener;

  public static FilePickFragment newInstance() {
    return new FilePickFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_radio_show_pick_file_normal, null);
    // The views must be bound before the scan starts, because onResult writes to progressBar,
    // emptyView and recyclerView.
    initViews(view);
    scanFiles();
    return view;
  }


  public void setOnUpdateDataListener(FileSizeListener updateListener) {
    this.updateListener = updateListener;
  }


  private void initViews(View view) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);

    recyclerView = (RecyclerView) view.findViewById(R.id.rl_normal_file);
    recyclerView.setLayoutManager(layoutManager);

    emptyView = (TextView) view.findViewById(R.id.empty_view);
    progressBar = (ProgressBar) view.findViewById(R.id.progress);
    // Stays visible until onResult hides it.
    progressBar.setVisibility(View.VISIBLE);

  }

  private void scanFiles() {
    FileScanTask task = new FileScanTask(getContext(), this);
    task.execute();
  }

  @Override
  public void onResult(final List<FileEntity> list) {
    progressBar.setVisibility(View.GONE);
    // An empty result shows emptyView, but the adapter is still set with the empty list.
    if (list.size() > 0) {
      emptyView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }
    adapter = new UploadFileAdapter(getContext(), list);
    recyclerView.setAdapter(adapter);

    // The handler must be attached after the adapter is created, because it is set on that new
    // adapter.
    setupItemClick(list);
  }

  private void setupItemClick(final List<FileEntity> list) {
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        FileEntity fileEntity = list.get(position);
        fileEntity.getPath();
        // The selection lives in the shared singleton, not in this fragment. contains() and
        // remove() depend on FileEntity's equals.
        ArrayList<FileEntity> files = FilePickerConfig.getInstance().selectedFiles;
        if (files.contains(fileEntity)) {
          files.remove(fileEntity);
          if (updateListener != null) {
            // On deselect the same parsed value is sent negated, so a listener that sums these
            // values returns to its earlier total. For example, selecting and then deselecting a
            // file whose value is 2048 sums to 0. Long.parseLong throws NumberFormatException on
            // non-numeric text.
            updateListener.onSize(-Long.parseLong(fileEntity.getExtension()));
          }
          // Flipping the entity's own flag lets the adapter redraw it. notifyDataSetChanged
          // redraws every row.
          fileEntity.setSelected(!fileEntity.isSelected());
          adapter.notifyDataSetChanged();
        } else {
          KLog.i("tag", "PickerManager.getInstance().files.size() " + FilePickerConfig.getInstance().selectedFiles.size());
          // With maxCount 3 and three files already selected, 3 < 3 is false, so the toast shows
          // and nothing is added.
          if (FilePickerConfig.getInstance().selectedFiles.size() < FilePickerConfig.getInstance().maxCount) {
            files.add(fileEntity);
            if (updateListener != null) {
              updateListener.onSize(Long.parseLong(fileEntity.getExtension()));
            }
            fileEntity.setSelected(!fileEntity.isSelected());
            adapter.notifyDataSetChanged();
          } else {
            // The toast says at most maxCount files may be chosen.
            AppUtils.showToast("最多选择 " + FilePickerConfig.getInstance().maxCount + "个文件");
          }
        }
      }
    });
  }
}
