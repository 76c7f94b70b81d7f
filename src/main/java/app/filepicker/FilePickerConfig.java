/*
 * Picker settings for the whole process, held by a lazily created singleton: the files chosen so
 * far, the selection limit, and the allowed file types with their extensions.
 */
package app.filepicker;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileType;

import java.util.ArrayList;

/**
 * 文件选择的共享状态：已选文件、最多可选个数、可选的文件类型
 */
public class FilePickerConfig {
    private static FilePickerConfig instance;

    /**
     * A live list that the picker screens change directly; it lasts for the life of the process
     * unless a caller clears it.
     */
    public ArrayList<FileEntity> selectedFiles = new ArrayList<>();
    public int maxCount = 9;
    public ArrayList<FileType> defaultFileTypes = new ArrayList<>();

    private FilePickerConfig() {
        // Extensions keep their leading dot, and every type shares the same icon.
        defaultFileTypes.add(new FileType("IMG", new String[]{".png", ".jpg", ".jpeg", ".gif"}, R.mipmap.file_picker_def));
        defaultFileTypes.add(new FileType("PDF", new String[]{".pdf"}, R.mipmap.file_picker_def));
        defaultFileTypes.add(new FileType("DOC", new String[]{".doc", ".docx"}, R.mipmap.file_picker_def));
        defaultFileTypes.add(new FileType("PPT", new String[]{".ppt", ".pptx"}, R.mipmap.file_picker_def));
        defaultFileTypes.add(new FileType("XLS", new String[]{".xls", ".xlsx"}, R.mipmap.file_picker_def));
        defaultFileTypes.add(new FileType("TXT", new String[]{".txt"}, R.mipmap.file_picker_def));
    }

    /**
     * synchronized so that two threads cannot create two instances.
     */
    public static synchronized FilePickerConfig getInstance() {
        if (instance == null) {
            instance = new FilePickerConfig();
        }
        return instance;
    }

    public ArrayList<FileType> getFileTypes() {
        return defaultFileTypes;
    }
}
