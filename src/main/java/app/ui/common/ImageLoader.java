package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.beltadex.niaogebiji.R;

import g.g.a.d_2;
import g.g.a.r.o.j_2;
import g.g.a.v.h_2;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        d_2.f(context)
                .load(url)
                .a(target);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        d_2.f(context)
                .load(url)
                .b(0.1f)
                .e(R.mipmap.common_placeholder)
                .b(R.mipmap.common_placeholder)
                .c(R.mipmap.common_placeholder)
                .a(j_2.d)
                .a(target);
    }

    public static void loadImageWithSize(Context context, @d.a.i0 String url, ImageView target, @d.a.q_2 int width, int height) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
    }

    public static void loadHeadImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        d_2.f(context)
                .load(url)
                .e(R.mipmap.icon_head_default)
                .a(target);
    }

    public static void loadIndexImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        d_2.f(context)
                .load(url)
                .e(R.mipmap.icon_index_20)
                .a(target);
    }

    public static void loadImageResource(Context context, int id, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        h_2 options = new h_2();
        d_2.f(context)
                .a(id)
                .a(options)
                .a(target);
    }

    public static void loadAdvImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        d_2.f(context)
                .load(url)
                .f()
                .e(R.mipmap.adv_bg)
                .b(R.mipmap.adv_bg)
                .a(j_2.d)
                .a(target);
    }
}
