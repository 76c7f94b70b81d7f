/*
 * Overrides only the drawing step of ClickableSpan, so every subclass that supplies onClick shares
 * one text colour and no underline.
 */
package com.beltadex.niaogebiji.common.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** 可点击的名字/链接文字：蓝色、无下划线，点击由子类处理。 */
public abstract class LinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#4A6FA5"));
        ds.setUnderlineText(false);
    }
}
