package app.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.a.h0;
import d.a.i0;

import app.util.AppUtils;

import g.b0.b.a;
import g.d.a.c.e0;
import g.g.a.v.l.n_2;
import g.g.a.v.m.f_2;

/**
 * 图片加载完成后压缩并分享
 */
public class ShareFriendsImageTarget extends n_2<Drawable> {
    public final NativeJsBridge owner;

    public ShareFriendsImageTarget(NativeJsBridge owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(@h0 Drawable resource, @i0 f_2<? super Drawable> transition) {
        a.d("tag", "微信 朋友 分享 11111");
        Bitmap bitmap = e0.a(resource);
        a.d("tag", "微信 朋友 分享 22222");

        if (bitmap != null) {
            Bitmap result = AppUtils.compressBitmap(bitmap);
            owner.shareImage.setBitmap(result);
        }

        AppUtils.shareImage(owner.context, owner.shareImage);
    }
}
