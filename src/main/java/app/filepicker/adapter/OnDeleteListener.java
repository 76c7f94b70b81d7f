/*
 * Callback carrying the list position of an item to delete.
 */
package app.filepicker.adapter;

/**
 * 删除监听
 **/
public interface OnDeleteListener {

    void onDelete(int position);
}
