/*
 * Callback that reports a size as a long through onSize.
 */
package app.filepicker;

/**
 * 文件大小监听
 **/
public interface FileSizeListener {

      void onSize(long size);
}
