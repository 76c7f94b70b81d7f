/*
 * A FileFilter that always accepts directories and accepts files whose name ends with one of the
 * given extensions. With a null or empty extension array, every file is accepted.
 */
package app.filepicker;

import java.io.File;
import java.io.FileFilter;

/**
 * 过滤文件类型
 */
public class FileExtensionFilter implements FileFilter{
    public String[] extensions;
    public FileExtensionFilter(String[] extensions){
        this.extensions = extensions;
    }
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()){
            return true;
        }else {
            if (extensions !=null && extensions.length >0 ){
                for (int i = 0; i < extensions.length; i++) {
                    // Only the all-lowercase and all-uppercase forms are tried. For example,
                    // "a.PDF" and "a.pdf" both match "pdf".
                    if (file.getName().endsWith(extensions[i].toLowerCase())
                            || file.getName().endsWith(extensions[i].toUpperCase())){
                        return true;


                    }
                }
                return false;
            }else {
                return true;
            }
        }
    }
}
