/*
 * Draws a run of text as a rounded coloured chip inside the line, wider than the text by padding
 * on each side.
 */
package app.client.core.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.blankj.utilcode.util.SizeUtils;

/** 文字标签：圆角底色 backgroundColor 上画 textColor 的字（标签、"回复"等）。 */
public class TagColorSpan extends ReplacementSpan {

    public final int backgroundColor;
    public final int textColor;
    public final int padding = SizeUtils.dp2px(4);
    public final int radius = SizeUtils.dp2px(2);

    public TagColorSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the text width plus both paddings. For example, 40px of text with a padding
        // of 8px gives 56px. fm is left untouched, so the line height stays the text's own.
        return (int) paint.measureText(text, start, end) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the text, so its colour is saved here and restored
        // after both draws.
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        // The chip covers the full line height, from top to bottom.
        canvas.drawRoundRect(new RectF(x, top, x + getSize(paint, text, start, end, null), bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
