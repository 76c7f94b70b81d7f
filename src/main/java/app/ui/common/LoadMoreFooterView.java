/*
 * Supplies the adapter library's load-more footer with a single layout and the ids of its loading,
 * failed and finished child views, which the library switches between as the paging state changes.
 */
package app.ui.common;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.beltadex.niaogebiji.R;

public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loding;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.loding_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.loding_complete;
    }


}
