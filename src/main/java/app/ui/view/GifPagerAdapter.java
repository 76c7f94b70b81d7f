package app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PicBean;

import d.a.h0;
import d.a.i0;
import d.b0.a.a;

import g.d.a.c.d1;
import g.d.a.c.z0;
import g.g.a.d_2;
import g.g.a.r.o.j_2;
import g.g.a.v.h_2;
import g.g.a.v.l.n_2;
import g.g.a.v.m.f_2;
import app.resources.util.AppUtils;

import java.util.ArrayList;

public class GifPagerAdapter extends a {

    public Animation loadingAnimation;

    public ArrayList<PicBean> picList;

    public GifPagerAdapter(Activity activity, ArrayList<PicBean> list) {
        this.picList = list;
    }

    @Override
    public int a() {
        return picList.size();
    }

    @Override
    public boolean a(@h0 View view, @h0 Object object) {
        return view == object;
    }

    @Override
    public void a(@h0 ViewGroup container, int position, @h0 Object object) {
        container.removeView((View) object);
    }

    private void startLoadingAnimation(Context mContext, ImageView mLoadingView) {
        loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.video_loading_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        loadingAnimation.setInterpolator(lir);
        if (loadingAnimation != null) {
            mLoadingView.startAnimation(loadingAnimation);
        }
    }

    @SuppressWarnings("deprecation")
    @h0
    @Override
    public Object a(@h0 ViewGroup container, final int position) {
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.pict_pager_item_view, null);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        final SubsamplingScaleImageView sub_imageview = (SubsamplingScaleImageView) view.findViewById(R.id.sub_imageview);
        final TextView pic_look = (TextView) view.findViewById(R.id.pic_look);
        final SimpleDraweeView gif_pic = view.findViewById(R.id.gif_pic);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView img_loading = (ImageView) view.findViewById(R.id.img_loading);

        final PicBean bean = picList.get(position);
        String path = AppUtils.isNotEmpty(bean.getScalePic()) ? bean.getScalePic() : bean.getPic();
        g.b0.b.a.d("tag", "最后的path " + path);
        img_loading.setVisibility(View.VISIBLE);
        startLoadingAnimation(context, img_loading);
        photoView.setVisibility(View.GONE);
        gif_pic.setVisibility(View.VISIBLE);
        d_2.f(context).load(path)
                .a(new h_2().a(600,200))
                .e(R.mipmap.radio_show_gif_placeholder)
                .b(R.mipmap.radio_show_gif_placeholder)
                .c(R.mipmap.radio_show_gif_placeholder)
                .a(new h_2().a(600,200))
                .a(j_2.d)
                .b(new n_2<Drawable>() {
                    @Override
                    public void a(@h0 Drawable resource, @i0 f_2<? super Drawable> transition) {
                        int realWidth = resource.getIntrinsicWidth();
                        int realHeight = resource.getIntrinsicHeight();
                        if (realHeight >= realWidth) {
                            double scale = realWidth * 1.0 / realHeight;
                            int maxWidth = (int) d1.a(156.0F);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gif_pic.getLayoutParams();
                            layoutParams.height = (int) ((float) maxWidth / (float) scale);
                            layoutParams.width = maxWidth;
                            gif_pic.setLayoutParams(layoutParams);
                        } else {
                            double scale = realHeight * 1.0 / realWidth;
                            int maxWidth = (int) (z0.f() * 2.0f / 3.0f);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gif_pic.getLayoutParams();
                            layoutParams.height = (int) ((float) maxWidth * (float) scale);
                            layoutParams.width = maxWidth;
                            gif_pic.setLayoutParams(layoutParams);
                        }

                        Uri uri = Uri.parse(bean.getPic());
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        gif_pic.setController(controller);
                        if (img_loading != null) {
                            img_loading.setVisibility(View.GONE);
                            img_loading.clearAnimation();
                        }


                    }

                    @Override
                    public void a_5(@i0 Drawable errorDrawable) {
                        super.a_5(errorDrawable);
                        g.b0.b.a.d("tag","加载失败 ");
                        if (img_loading != null) {
                            img_loading.setVisibility(View.GONE);
                            img_loading.clearAnimation();
                        }

                        Uri uri = Uri.parse(bean.getPic());
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        gif_pic.setController(controller);
                    }
                });

        view.setTag(R.id.account, position);
        container.addView(view);
        return view;
    }

    public static float computeScale(Context context, String picturePath) {
        if (TextUtils.isEmpty(picturePath)) {
            return 2;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(picturePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return 2;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        WindowManager wm = ((Activity) context).getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        float scale = 1.0f ;
        if (w > screenWidth && h > screenHeight) {
            scale = screenWidth * 1.0f / w;
        } else if (w < screenWidth && h < screenHeight) {
            scale = screenWidth * 1.0f / w;
        } else if (w <= screenWidth && h > screenHeight) {
            scale = screenWidth * 1.0f / w;
        } else if (w > screenWidth && h <= screenHeight) {
            scale = screenWidth * 1.0f / w;
        }
        bitmap.recycle();
        return scale;
    }


    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0,0,width,height);
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() !=
                        PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public int a(@h0 Object object) {
        return -2;
    }
}
