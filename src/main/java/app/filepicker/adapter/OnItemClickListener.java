/*
 * Callback that both adapters call with the adapter position of a tapped row.
 */
package app.filepicker.adapter;

public interface OnItemClickListener {

    void onItemClick(int position);
}
