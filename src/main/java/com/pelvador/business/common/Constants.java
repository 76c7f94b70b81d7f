/*
 * Shared constants for screen orientation, camera choice, screen density, drawing mode, playback
 * state and audio encoding settings.
 */
package com.pelvador.business.common;

import android.media.AudioFormat;

/**
 * 通用的常量接口
 *
 */
public interface Constants {
    int Screen_orientation_portrait= 1;
    int Screen_orientation_landscape = 0;

    /**
     * Each mode carries an int code that getValue returns, for example 2 for aspect fill.
     */
    enum DrawMode{
        kPelvaDorDrawModeNone(0),
        kPelvaDorDrawModeAspectFit(1),
        kPelvaDorDrawModeAspectFill(2);

        public int _value;
        DrawMode(int v) {
            _value = v;
        }

        public int getValue() {
            return _value;
        }

    }
    enum State {
        NONE, IDLE, START, BUFFER, PAUSE, STOP, END
    }
    int TYPE_HDPI = 1;
    int TYPE_XHDPI = 2;
    int TYPE_XXHDPI = 3;

    int CAMERA_FRONT = 0;
    int CAMERA_BACK = 1;
    /**
     * With one channel and 16-bit samples, raw PCM at this rate takes 16000 × 2 = 32000 bytes per
     * second.
     */
    int SAMPLE_RATE = 16000;//编码声音采样率
    int CHANNEL_NUM = 1;
    int AUDIO_BITRATE = 16000;//编码的比特率
    int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;//音频数据格式
}
