package g.y.a.h.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.beltadex.niaogebiji.module.fragment.FlashFragmentCircleV2;

import d.a.h0;
import d.a.i0;

import g.b0.b.a;
import g.d.a.c.e0;
import g.g.a.v.l.n_2;
import g.g.a.v.m.f_2;

import app.util.AppUtils;

public class WechatMomentsShareTarget extends n_2<Drawable> {

    public final FlashFragmentCircleV2 fragment;

    public WechatMomentsShareTarget(FlashFragmentCircleV2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(@h0 Drawable resource, @i0 f_2<? super Drawable> transition) {
        a.d("tag", "微信 朋友 分享 11111");
        Bitmap bitmap = e0.a(resource);
        a.d("tag", "微信 朋友 分享 22222");

        if (bitmap != null) {
            Bitmap newBitmap = AppUtils.processBitmap(bitmap);
            FlashFragmentCircleV2.getShareBean(fragment).setBitmap(newBitmap);
        }

        AppUtils.shareImage((Activity) FlashFragmentCircleV2.getHostContext(fragment), FlashFragmentCircleV2.getShareBean(fragment));
    }
}
