// Stand-in for the Vhall SDK's live video surface (com.vhall.player.stream.play.impl.VHVideoPlayerView; its native
// renderer is not rebuilt): a plain SurfaceView keeping the draw mode asked for.
package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.view.SurfaceView;

public class VHVideoPlayerView extends SurfaceView {
    public int drawMode;

    public VHVideoPlayerView(Context context) {
        super(context);
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }
}
