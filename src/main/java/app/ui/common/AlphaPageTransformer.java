package app.ui.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//透明渐变效果
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    public float minAlpha = 0.5f;

    @Override
    public void transformPage(View page, float position) {
//        position < -1         page在屏幕外左侧第一页
//        position == -1        page在屏幕左侧第一页
//        position == 0         page在屏幕中间
//        position == 1         page在屏幕右侧第一页
//        position > 1          page在屏幕外右侧第一页

        if (position < -1 || position > 1) {
            page.setAlpha(minAlpha);
        } else if (position < 0) {
            //从0到-1缓缓变为透明
			// y = ax + b
			// 将两点(-1,minAlpha) (0,1)带入该式
			// => a = 1-minAlpha b = 1
			// => y = (1-minAlpha)x + 1
			float factor = minAlpha + (position + 1) * (1 - minAlpha);
            page.setAlpha(factor);
        } else {
            //从0到1缓缓变为透明
            //y=(minAlpha-1)x+1
			float factor = minAlpha + (1 - position) * (1 - minAlpha);
            page.setAlpha(factor);
        }
    }
}
