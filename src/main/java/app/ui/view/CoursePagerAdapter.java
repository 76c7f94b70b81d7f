/*
 * Supplies a ViewPager with Fragments from a list and titles them from a parallel list at the same
 * index.
 */
package app.ui.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** ViewPager 的页面适配器：一组 Fragment 与各自的标题。 */
public class CoursePagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public List<Fragment> fragments;
    public List<String> titles;

    public CoursePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT tells fragments about visibility through
        // setUserVisibleHint rather than through capping their lifecycle state.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, gives a null title instead of
        // an index error.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
