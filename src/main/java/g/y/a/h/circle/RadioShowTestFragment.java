/*
 * Shows the activity_radio_show_test layout through BaseFragment's getLayoutId hook and sets
 * nothing else up, since initView is empty.
 */
package g.y.a.h.circle;

import android.os.Bundle;

import com.beltadex.niaogebiji.R;

import com.beltadex.niaogebiji.common.base.BaseFragment;

public class RadioShowTestFragment extends BaseFragment {

    public RadioShowTestFragment() {

    }

    public static RadioShowTestFragment newInstance() {
        RadioShowTestFragment fragment = new RadioShowTestFragment();
        // Even an empty Bundle makes getArguments() return non-null for this fragment.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_test;
    }

    @Override
    public void initView() {

    }

}
