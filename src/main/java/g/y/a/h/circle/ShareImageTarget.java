package g.y.a.h.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.beltadex.niaogebiji.module.fragment.FlashFragmentCircleV2;

import d.a.h0;
import d.a.i0;

import g.d.a.c.e0;
import g.g.a.v.l.n_2;
import g.g.a.v.m.f_2;

import app.util.AppUtils;

public class ShareImageTarget extends n_2<Drawable> {

    public final FlashFragmentCircleV2 fragment;

    public ShareImageTarget(FlashFragmentCircleV2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(@h0 Drawable resource, @i0 f_2<? super Drawable> transition) {
        Bitmap bitmap = e0.a(resource);
        if (bitmap != null) {
            Bitmap newBitmap = AppUtils.processBitmap(bitmap);
            FlashFragmentCircleV2.getShareBean(fragment).setBitmap(newBitmap);
        }
        AppUtils.shareImage((Activity) FlashFragmentCircleV2.getAppContext(fragment), FlashFragmentCircleV2.getShareBean(fragment));
    }
}
