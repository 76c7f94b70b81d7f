// Replacement for DanmakuFlameMaster (com.github.ctiao, master.flame.danmaku; not served): only the members this app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A plain stand-in for the danmaku renderer: it keeps the danmakus added to it and draws each one's text moving from
 * the right edge to the left over a few seconds, one line each, on its own clock (which stops while paused).
 */
public class DanmakuView extends View {

    private static final long DURATION = 3800;

    private static class Item {
        final BaseDanmaku danmaku;
        int line;
        boolean shown;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared, started, paused;
    private long startedAt, pausedAt;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the drawing settings and the parser's danmakus, then tells the callback it is prepared. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        if (context != null) config = context;
        IDanmakus first = parser == null ? null : parser.getDanmakus();
        if (first != null) {
            for (BaseDanmaku danmaku : first.getCollection()) addDanmaku(danmaku);
        }
        post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Does nothing in this stub; in the library this turns an on-screen frame-rate readout on or
     * off.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Ignored here, while the library uses it to switch its danmaku drawing cache on or off.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            startedAt += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /** Milliseconds on the view's clock since {@link #start()}. */
    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void release() {
        started = false;
        prepared = false;
        items.clear();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) return;
        if (config.duplicateMergingEnabled) {
            for (Item item : items) {
                if (String.valueOf(item.danmaku.text).equals(String.valueOf(danmaku.text))) return;
            }
        }
        Item item = new Item(danmaku);
        // Every danmaku scrolls right to left in this stub, whatever getType() returns; the
        // library keeps top- and bottom-fixed types in place, and it honours preventOverlapping,
        // which this stub never reads.
        Integer max = config.maximumLines.get(danmaku.getType());
        int lines = max != null && max > 0 ? max : Integer.MAX_VALUE;
        item.line = nextLine % lines;
        nextLine = item.line + 1;
        items.add(item);
        invalidate();
    }

    /** The danmakus kept now (added and not yet scrolled away). */
    public List<BaseDanmaku> getDanmakus() {
        List<BaseDanmaku> list = new ArrayList<>();
        for (Item item : items) list.add(item.danmaku);
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        long duration = (long) (DURATION * Math.max(0.1f, config.scrollSpeedFactor));
        boolean hadItems = !items.isEmpty();
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            BaseDanmaku d = item.danmaku;
            long elapsed = now - d.getTime();
            if (elapsed < 0) continue;
            CharSequence text = d.text == null ? "" : d.text;
            paint.setTextSize((d.textSize > 0 ? d.textSize : 36f) * config.scaleTextSize);
            float textWidth = paint.measureText(text, 0, text.length()) + 2 * d.padding;
            float lineHeight = paint.getFontSpacing() + 2 * d.padding;
            if (elapsed > duration) {
                it.remove();
                continue;
            }
            if (getHeight() > 0 && (item.line + 1) * lineHeight > getHeight()) item.line = item.line % Math.max(1, (int) (getHeight() / lineHeight));
            float x = getWidth() - (getWidth() + textWidth) * elapsed / duration + d.padding;
            float y = item.line * lineHeight + d.padding - paint.ascent();
            if (config.danmakuStyle == DanmakuContext.DANMAKU_STYLE_STROKEN) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.danmakuStyleValues.length > 0 ? config.danmakuStyleValues[0] : 3f);
                paint.setColor(d.textShadowColor != 0 ? d.textShadowColor : Color.BLACK);
                canvas.drawText(text, 0, text.length(), x, y, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(d.textColor);
            canvas.drawText(text, 0, text.length(), x, y, paint);
            if (!item.shown) {
                item.shown = true;
                if (callback != null) callback.danmakuShown(d);
            }
        }
        if (hadItems && items.isEmpty() && callback != null) callback.drawingFinished();
        if (!paused && !items.isEmpty()) postInvalidateDelayed(16);
    }
}
