/*
 * Lets a ViewPager cycle through a fixed list of views by reporting many more positions than views
 * and mapping each position back with a modulo.
 */
package app.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LoopPagerAdapter extends PagerAdapter {
    public List<View> views;
    public List<CourseMultiBean.Top_banners> banners;

    public LoopPagerAdapter(List<View> viewlist, List<CourseMultiBean.Top_banners> banners) {
        this.views = viewlist;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A single view gets one position and does not scroll; otherwise each view repeats 80000
        // times, so 3 views give 240000 positions.
        if (1 == views.size()) {
            return 1;
        }
        return views.size() * 80000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position = position % views.size();// 与viewList的长度取模，得到要显示的View的位置
        View view = views.get(position);// 得到View
        // One View serves many positions, so it is detached from its last parent before being
        // added again.
        ViewGroup vp = (ViewGroup) view.getParent();// 得到View的父容器
        if (vp != null) {
            vp.removeView(view);// 把View从父容器中移除
        }
        container.addView(view);// 添加
        return view;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
