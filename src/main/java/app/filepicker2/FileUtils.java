/*
 * Turns files into FileEntity records for a file picker, filling in name, path, type, size,
 * last-modified time and extension, and formats byte counts for display. The builders read the
 * FilePickerConfig singleton: its selectedFiles decide which entries come back already selected,
 * and its file-type lists give each entry a FileType by extension suffix. listEntities handles a
 * whole directory. addEntry handles one file and adds it to a caller's list only when its type
 * matches. All methods are static.
 */
package app.filepicker2;

import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileType;

import app.filepicker.FilePickerConfig;

import com.socks.library.KLog;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtils {
    public static List<FileEntity> entries = new ArrayList<>();

    /**
     * Gets list from path
     *
     * @param path   the path
     * @param filter the filter
     * @return the list
     */
    public static List<FileEntity> listEntities(String path, FileFilter filter) {

        File directory = new File(path);

        // apply filter
        File[] files = directory.listFiles(filter);

        // return an empty list (if the path is not a directory or cannot be read)
        if (files == null) {
            // A fresh list is returned each time, so callers may add to it and never receive null.
            return new ArrayList<>();
        }

        // Arrays.asList wraps the array without copying, so the sort reorders the listed files in
        // place; FileComparator decides the order.
        List<File> fileList = Arrays.asList(files);
        Collections.sort(fileList, new FileComparator());
        List<FileEntity> result = new ArrayList<>();

        for (File file : fileList) {
            String filePath = file.getAbsolutePath();
            FileEntity fileEntity;
            // A path counts as selected when it equals the path of an entry in selectedFiles. Both
            // branches fill the same fields and differ only in the selected flag.
            if (isSelectedPath(filePath)) {
                fileEntity = new FileEntity(filePath, file, true);
                fileEntity.setName(file.getName());//文件名
                fileEntity.setPath(file.getAbsolutePath());//路径
                fileEntity.setSelected(true);
                fileEntity.setFile(file);
                fileEntity.setType(FileUtils.matchFileType(FilePickerConfig.getInstance().getFileTypes(),
                        file.getAbsolutePath()));
                fileEntity.setLastModified("" + file.lastModified());
                fileEntity.setParentName("");
                String mimeType = getMimeType(file.getAbsolutePath());
                KLog.i("tag", "addEntry mimeType " + mimeType);
                fileEntity.setMimeType(mimeType);
                fileEntity.setSize("" + file.length());

            } else {
                fileEntity = new FileEntity(filePath, file, false);
                fileEntity.setName(file.getName());//文件名
                fileEntity.setPath(file.getAbsolutePath());//路径
                fileEntity.setSelected(false);
                fileEntity.setFile(file);
                fileEntity.setType(FileUtils.matchFileType(FilePickerConfig.getInstance().getFileTypes(),
                        file.getAbsolutePath()));
                fileEntity.setLastModified("" + file.lastModified());
                fileEntity.setParentName("");
                String mimeType = getMimeType(file.getAbsolutePath());
                KLog.i("tag", "addEntry mimeType " + mimeType);
                fileEntity.setMimeType(mimeType);
                fileEntity.setSize("" + file.length());
            }
            // This is the type the entity keeps. It replaces the one set in either branch, uses
            // defaultFileTypes instead of getFileTypes(), and is null when no extension matches.
            fileEntity.setType(findFileType(FilePickerConfig.getInstance().defaultFileTypes, filePath));//文件类型

            // This second check goes through contains, so it relies on FileEntity equality rather
            // than path comparison. It can only turn selection on, never off.
            if (FilePickerConfig.getInstance().selectedFiles.contains(fileEntity)) {
                fileEntity.setSelected(true);
            }

            result.add(fileEntity);
        }

        return result;
    }


    /**
     * Find file type file type.
     *
     * @param defaultFileTypes the default file types
     * @param path             the path
     * @return the file type
     */
    public static FileType findFileType(ArrayList<FileType> defaultFileTypes, String path) {
        // Returns the first type, in list order, that has any extension which is a suffix of the
        // path; endsWith is case-sensitive. Example: with types [{doc, docx}, {pdf}] and
        // "/sd/a.pdf", the first type is skipped and "pdf" matches the second, which is returned;
        // "/sd/a.PDF" returns null.
        for (int i = 0; i < defaultFileTypes.size(); i++) {
            String[] extensions = defaultFileTypes.get(i).extensions;
            for (String extension : extensions) {
                if (path.endsWith(extension)) {
                    return defaultFileTypes.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Yields the path's file extension from the utility library; the entities' mime-type field
     * stores this value.
     */
    public static String getMimeType(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    }

    /**
     * 判断是否选定的路径
     *
     * @param path 路径
     * @return 判断结果
     */
    public static boolean isSelectedPath(String path) {
        // Linear scan comparing exact path strings, so two differently written paths to the same
        // file do not match; an empty selection gives false.
        for (FileEntity fileEntity : FilePickerConfig.getInstance().selectedFiles) {
            if (fileEntity.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示文件size
     *
     * @param fileS 转换前的文件大小
     * @return 带单位的文件大小，非正数时为 "0"
     */
    public static String formatFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("#.##");
        // Zero and negative sizes stop here, which also keeps log10 below from receiving a
        // non-positive value.
        if (fileS <= 0) {
            return "0";
        }
        String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};
        // Picks the unit as floor(log base 1024 of the size). Example: 1536 gives about 1.06, so 1
        // group, and 1536/1024 = 1.5 is formatted with "#.##" as "1.5 KB"; 1023 gives 0 groups and
        // "1023 B".
        int digitGroups = (int) (Math.log10(fileS) / Math.log10(1024));
        return df.format(fileS / Math.pow(1024, digitGroups)) + " "
                + SIZE_UNITS[digitGroups];
    }

    /**
     * Same first-suffix-match rule as findFileType; callers in this class pass getFileTypes()
     * here.
     */
    public static FileType matchFileType(ArrayList<FileType> list, String path) {

        for (int i = 0; i < list.size(); i++) {
            String[] extensions = list.get(i).extensions;
            for (String extension : extensions) {
                if (path.endsWith(extension)) {
                    return list.get(i);
                }
            }
        }

        return null;
    }

    /**
     * 文件类型匹配时添加到列表
     *
     * @param files        文件
     * @param entries      条目列表
     * @param type         条目的分类
     * @param defaultCheck 默认选中
     */
    public static void addEntry(File files, List<FileEntity> entries, String type, boolean defaultCheck) {
        // A file whose extension matches none of the configured types yields null here and is
        // skipped without any entry.
        FileType fileType = FileUtils.matchFileType(FilePickerConfig.getInstance().getFileTypes(),
                files.getAbsolutePath());
        if (fileType != null) {

            KLog.i("tag", "addEntry fileType " + fileType.getName());
            FileEntity fe = new FileEntity(files.getName(), files.getAbsolutePath());
            fe.setSelected(defaultCheck);
            fe.setFile(files);
            fe.setType(fileType);
            KLog.i("tag", "addEntry lastModified() " + files.lastModified());
            fe.setLastModified(files.lastModified() + "");
            // The caller's category string becomes the entity's parent name, whereas listEntities
            // leaves it empty.
            fe.setParentName(type);
            String mimeType = getMimeType(files.getAbsolutePath());
            KLog.i("tag", "addEntry mimeType " + mimeType);
            fe.setMimeType(mimeType);
            fe.setSize(files.length() + "");
            if (FilePickerConfig.getInstance().selectedFiles.contains(fe)) {
                fe.setSelected(true);
            }
            // The entries parameter, not the static field of the same name, receives the entity.
            // An entity already present by FileEntity equality is not added twice, so repeated
            // calls for one file keep a single entry.
            if (!entries.contains(fe)) {
                entries.add(fe);
            }


        }
    }


}
