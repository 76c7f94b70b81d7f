/*
 * Holds push parameters and serializes them to the JSON the native layer receives through
 * LivePusher. The constructors run config, which first caps the requested quality by OS version
 * and device blacklist. It then maps the quality to a target size and snaps that size to the
 * nearest resolution the chosen camera supports. toString writes the current fields, swapping
 * width and height for landscape.
 */
package com.pelvador.push;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;

import com.pelvador.push.util.CameraHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *推流参数配置
 */
public class VHLivePushConfig {

    public static final String device_type = android.os.Build.MODEL;
    public static final int platform = 5;
    /**
     * Device models matched exactly against Build.MODEL by inBlacklist.
     */
    public static final String[] blacklist = new String[]{"MI 9"};

    public int audioSampleRate = 32000;//音频采样率
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//采样精度（采样位深）
    public int audioChannelNum = 2;							//声道
    public int audioBitrate = 64000;
    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int videoWidth = 640;
    public int videoHeight = 480;
    public int videoFrameRate = 15;
    public int videoBitrate = 800000;
    public int screenOri = 0;//0 竖屏,1横屏
    public int pushTimeout = 5 * 1000;
    public int pushReconnectTimes = 5;
    public int gop = 2;

    /*
    * 编码类型 0 软编 1 硬编
    * */
    public int encodeType = 1;
    /**
     * Sent as live_publish_model; live_format and encode_pix_fmt come from streamMode and
     * encodeColorFormat below.
     */
    public int streamType = 1;
    public int encodeColorFormat = 0;
    public int streamMode = 1;


    public VHLivePushConfig() {
        config(2);
    }

    public VHLivePushConfig(int videoQuality) {
        config(videoQuality);
    }

    public void config(int videoQuality) {
        String model = android.os.Build.MODEL;
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        // On API 28 and up, a request of 2 or more is cut to 2 only for blacklisted models; others
        // keep 3.
        if (sdkInt >= Build.VERSION_CODES.P) {
            //28以上，黑名单机型最高按质量 2
            if (videoQuality >= 2) {
                if (inBlacklist()) {
                    videoQuality = 2;
                }
            }
        } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            if (videoQuality >= 2) {//最高720P
                videoQuality = 2;
            }
        } else {
            //低于 5.0 最高按质量 1
            if (videoQuality >= 1) {
                videoQuality = 1;
            }
        }
        // Quality values outside 1 to 3 leave the current width and height untouched before
        // snapping.
        switch (videoQuality) {
            case 1:
                videoWidth = 640;
                videoHeight = 480;
                break;
            case 2:
                videoWidth = 1280;
                videoHeight = 720;
                break;
            case 3:
                videoWidth = 1920;
                videoHeight = 1080;
                break;
        }

        //根据摄像头支持的分辨率选取最接近的尺寸
        String deviceName;
        // Assumes at least one camera, since deviceNames[0] is read. The first front-facing camera
        // wins, otherwise the first listed.
        String[] deviceNames = CameraHelper.getDeviceNames();
        deviceName = deviceNames[0];

        for (String name : deviceNames) {
            if (CameraHelper.isFrontFacing(name)) {
                deviceName = name;
                break;
            }
        }
        List<CameraHelper.CaptureFormat> formats = CameraHelper.getSupportedFormats(deviceName);
        if (formats.size() > 0) {
            List<Integer> differenceWidths = new ArrayList<>();
            for (int i = 0; i < formats.size(); i++) {
                CameraHelper.CaptureFormat captureFormat = formats.get(i);
                int navWidth = videoWidth;
                int navHeight = videoHeight;
                int curSupportWidth = captureFormat.width;
                int curSupportHeight = captureFormat.height;
                // Distance is the sum of absolute width and height gaps. For a 1280x720 target,
                // 1280x960 scores 240 and 1920x1080 scores 1000, so 1280x960 is chosen.
                differenceWidths.add(i, Math.abs(navWidth - curSupportWidth) + Math.abs(navHeight - curSupportHeight));
            }
            int minNumber = (int) Collections.min(differenceWidths);
            // indexOf returns the first position holding the minimum, so ties go to the earliest
            // format in the list.
            CameraHelper.CaptureFormat bestFormat = formats.get(differenceWidths.indexOf(minNumber));
            videoWidth = bestFormat.width;
            videoHeight = bestFormat.height;
        }

    }

    private boolean inBlacklist() {
        for (String s : blacklist) {
            if (device_type.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public int getGop() {
        return this.gop;
    }

    public void setGop(int gop) {
        // Clamps to 1–6, so 0 becomes 1 and 10 becomes 6; direct writes to the public gop field
        // skip this.
        this.gop = Math.min(6, Math.max(1, gop));
    }

    /**
     * 返回业务层传给 native的json串
     * @return
     */
    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            //只有0为竖屏
            if (this.screenOri == 0) {
                obj.put("width", this.videoWidth);
                obj.put("height", this.videoHeight);
            } else {
                obj.put("width", this.videoHeight);
                obj.put("height", this.videoWidth);
            }
            obj.put("frame_rate", this.videoFrameRate);
            obj.put("bit_rate", this.videoBitrate);
            obj.put("sample_rate", this.audioSampleRate);
            obj.put("ch_num", this.audioChannelNum);
            obj.put("audio_bitrate", this.audioBitrate);
            obj.put("publish_timeout", this.pushTimeout);
            obj.put("publish_reconnect_times", this.pushReconnectTimes);
            obj.put("live_publish_model", this.streamType);
            obj.put("encode_pix_fmt", this.encodeColorFormat);
            obj.put("encode_type", this.encodeType);
            //固定参数：
            obj.put("platform", VHLivePushConfig.platform);
            obj.put("device_type", VHLivePushConfig.device_type);
            obj.put("device_identifier", "");
            obj.put("live_format", this.streamMode);
            obj.put("src_sample_fmt", 1);
            obj.put("gop", this.gop);
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            e.printStackTrace();
        }
        return obj.toString();
    }
}
