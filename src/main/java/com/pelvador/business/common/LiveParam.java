/*
 * Holds the live-streaming settings for publishing (push) and playback (watch) and turns them into
 * JSON strings. Each side is a lazily created single instance whose public fields callers edit
 * before calling getParamStr. Both strings also carry the shared platform, device_type and
 * device_identifier values. Before building its string, the push side looks up the device model in
 * an embedded blacklist and may lower the resolution or frame rate, recording the result in
 * mParamState. The enums map option names to the integers written into the JSON, and readTextFile
 * loads a raw resource as text.
 */
package com.pelvador.business.common;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Constants so TYPE_HDPI, TYPE_XHDPI, TYPE_XXHDPI and the audio defaults can be used
 * unqualified.
 */
public class LiveParam implements Constants {
    public static final String TAG = "LiveParam";
    public static final int platform = 5;
    /**
     * Nested map of device model, then resolution label, then frame-rate flag, where true means
     * that rate is allowed. deviceFilter parses it on every push getParamStr call, and models
     * absent from it are left unchanged.
     */
    public static String blacklist = "{\n" +
            "  \"MI 4LTE\" : {\n" +
            "    \"1080p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"480p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : true,\n" +
            "      \"25fps\" : true\n" +
            "    },\n" +
            "    \"720p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    }\n" +
            "  },\n" +
            "  \"HUAWEI P7-L07\" : {\n" +
            "    \"1080p\" : {\n" +
            "      \"10fps\" : false,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"480p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : true,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"720p\" : {\n" +
            "      \"10fps\" : false,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    }\n" +
            "  }\n" +
            "}";
    /**
     * Reads the raw resource line by line and rejoins the lines with "\n", so the text always ends
     * in a newline unless it is empty, in which case "" is returned.
     */
    public static String readTextFile(Context context, int resId) {
    	InputStream inputStream = context.getResources().openRawResource(resId);

    	InputStreamReader in = new InputStreamReader(inputStream);
    	BufferedReader buffreader = new BufferedReader(in);

    	String line = null;
    	StringBuilder result = new StringBuilder();
    	try {
    		while ((line = buffreader.readLine()) != null)
    			result.append(line + "\n");
        } catch (Exception e) {
              e.printStackTrace();
              // Any read failure yields null rather than partial text, so callers must check for
              // null.
              return null;

    	}
    	return result.toString();
    }

    /**
     * In each enum below, _value is the integer that getValue hands to the JSON strings, so
     * changing a value changes what is sent.
     */
    public enum PelvaDorStreamType{
        kPelvaDorStreamTypeNone(0),
        kPelvaDorStreamTypeVideoAndAudio(1),
        kPelvaDorStreamTypeOnlyVideo(2),
        kPelvaDorStreamTypeOnlyAudio(3);

        public int _value;
        PelvaDorStreamType(int value){
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }
    /**
     * Sent as "live_format": WatchParam stores the enum itself, while PushParam stores the
     * integer.
     */
    public enum LiveFormat{
        kLiveFormatNone(0),
        kLiveFormatRtmp(1),
        kLiveFormatFlV(2);

        public int _value;
        LiveFormat(int value){
            _value = value;
        }
        public int getValue() {
            return _value;
        }
    }
    public enum VideoDecoderMode{
        kVideoDecoderModeSoftware(1),
        kVideoDecoderModeHardware(2);
        public int _value;

        VideoDecoderMode(int v) {
            _value = v;
        }

        public int getValue() {
            return _value;
        }
    }
    /**
     * Only S16 is used here, as the default src_sample_fmt, which is sent as 1.
     */
    public enum VHAVSampleFormat {
        VH_AV_SAMPLE_FMT_NONE(-1),
        VH_AV_SAMPLE_FMT_U8(0),          ///< unsigned 8 bits
        VH_AV_SAMPLE_FMT_S16(1),         ///< signed 16 bits
        VH_AV_SAMPLE_FMT_S32(2),         ///< signed 32 bits
        VH_AV_SAMPLE_FMT_FLT(3),         ///< float
        VH_AV_SAMPLE_FMT_DBL(4);         ///< double

        public int _value;
        VHAVSampleFormat(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }
    public enum EncodePixFmt{
        kEncodePixFmtYuv420spNV21(0),
        kEncodePixFmtYUV420spNV12(1),
        kEncodePixFmtYUV420pYV21(2),
        kEncodePixFmtYUV420pYV12(3);


        public int _value;
        EncodePixFmt(int v){
            _value = v;
        }
        public int getValue(){
            return _value;
        }

    }
    public enum VideoEncoderMode{
        kVideoEncoderModeSoftware(0),
        kVideoEncoderModeHardware(1);

        public int _value;
        VideoEncoderMode(int v){
            _value = v;
        }
        public int getValue(){
            return _value;
        }
    }
    /**
     * Any type not matched falls back to 640, as getVideoHeight falls back to 480, so an unknown
     * type always gives 640x480.
     */
    public static final int getVideoWidth(int type){
        int mVideoWidth = 640;
        switch (type) {
            case TYPE_HDPI:
                mVideoWidth = 640;
                break;
            case TYPE_XHDPI:
                mVideoWidth = 1280;
                break;
            case TYPE_XXHDPI:
                mVideoWidth = 1920;
                break;
        }
        return mVideoWidth;
    }

    public static final int getVideoHeight(int type){
        int mVideoHeight = 480;
        switch (type) {
            case TYPE_HDPI:
                mVideoHeight = 480;
                break;
            case TYPE_XHDPI:
                mVideoHeight = 720;
                break;
            case TYPE_XXHDPI:
                mVideoHeight = 1080;
                break;
        }
        return mVideoHeight;
    }

    public enum LivePublishModel{
        kLivePublishModelNone(0),
        kLivePublishModelVideoAndAudio(1),
        kLivePublishModelOnlyVideo(2),
        kLivePublishModelOnlyAudio(3);
        public int _value;

        LivePublishModel(int v){
            _value = v;
        }

        public int getValue(){
            return _value;
        }
    }

    /**
     * Model name reported by the OS. It is both sent in the JSON and used as the lookup key into
     * blacklist.
     */
    public static String device_type = android.os.Build.MODEL;
    /**
     * Public and mutable; whatever it holds when getParamStr runs is what both strings send.
     */
    public static String device_identifier ="";


    public static PushParam push_param = null;
    public static WatchParam warch_param = null;

    /**
     * Creates the PushParam on first call and returns the same object afterwards. With the
     * constructor private, this is how code outside LiveParam gets one.
     */
    public static PushParam getPushParam(){
        if(push_param==null){
            push_param = new PushParam();
        }
        return push_param;
    }

    public static WatchParam getWarchParam(){
        if(warch_param==null){
            warch_param = new WatchParam();
        }
        return warch_param;
    }

    /**
     * Playback settings. No device filtering is applied here; the fields are serialized as they
     * stand.
     */
    public static class WatchParam {
        public int watch_timeout = 5000;
        public int watch_reconnect_times= 6;
        public int buffer_time = 6;
        public int video_decoder_mode = VideoDecoderMode.kVideoDecoderModeSoftware.getValue();//1-软解,2-硬解
        public LiveFormat live_format = LiveFormat.kLiveFormatRtmp;//流类型 0-NONE，1-rtmp，2-flv

        private WatchParam(){};

        public int getVideo_decoder_mode() {
            return video_decoder_mode;
        }

        public void setVideo_decoder_mode(int video_decoder_mode) {
            this.video_decoder_mode = video_decoder_mode;
        }

        /**
         * If put throws, the exception is printed and the fields added so far are still returned.
         */
        public String getParamStr(){
            JSONObject paramObj = new JSONObject();
            try {
                paramObj.put("watch_timeout",watch_timeout);
                paramObj.put("watch_reconnect_times",watch_reconnect_times);
                paramObj.put("buffer_time",buffer_time);
                paramObj.put("video_decoder_mode",video_decoder_mode);
                paramObj.put("platform",LiveParam.platform);
                paramObj.put("device_type", device_type);
                paramObj.put("device_identifier", LiveParam.device_identifier);
                paramObj.put("live_format",live_format.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return paramObj.toString();

        }
    }

    /**
     * Publishing settings. setPixel, pixel_type and frame_rate are what deviceFilter may rewrite.
     */
    public static class PushParam{

        /**
         * 0 means the settings were used unchanged, -1 means resolution or frame rate was lowered,
         * and -2 means the 480p entry allows no frame rate. It is reset at the start of every
         * deviceFilter run.
         */
        public int mParamState;

        public int getFrame_rate() {
            return frame_rate;
        }

        public int  src_sample_fmt = VHAVSampleFormat.VH_AV_SAMPLE_FMT_S16.getValue();

        /**
         * Clamps to 10..25: 5 becomes 10, 30 becomes 25, and 20 stays 20.
         */
        public void setFrame_rate(int frame_rate) {
            frame_rate = frame_rate < 10 ? 10 : frame_rate;
            this.frame_rate = frame_rate>25?25:frame_rate;
        }

        public int frame_rate = 15;
        public int video_width =640;
        public int video_height = 480;
        public int video_bitrate =400*1000;
        public int audio_bitrate =  LiveParam.AUDIO_BITRATE;
        public int sample_rate = LiveParam.SAMPLE_RATE ;
        public int channel_num = LiveParam.CHANNEL_NUM;
        public int publish_timeout =5*1000;
        public int publish_reconnect_times = 5;
        public int encode_type = VideoEncoderMode.kVideoEncoderModeSoftware.getValue();//默认软编码
        public int orientation = 0;//0是横屏，1是竖屏
        public int live_publish_model =  LivePublishModel.kLivePublishModelVideoAndAudio.getValue();
        public int encode_pix_fmt = EncodePixFmt.kEncodePixFmtYuv420spNV21.getValue();
        /**
         * Selects the starting case in deviceFilter. It is kept separately from video_width and
         * video_height, which only setPixel changes.
         */
        public int pixel_type = 1;//1:480P,2:720P,3:1080P
        public int live_format = LiveFormat.kLiveFormatRtmp.getValue();

        /**
         * Allowed frame-rate range for one resolution; max 0 means no rate is allowed.
         */
        public class Section {
            public int max = 0;
            public int min = 0;

            private Section() {
            }
        }

        private PushParam(){
        };

        /**
         * Each step down updates pixel_type and the pixel size together. Because these changes
         * persist, a later call starts from the lowered resolution.
         */
        private void deviceFilter() {
            mParamState = 0;
            try {
                final JSONObject blacklist_obj = new JSONObject(LiveParam.blacklist);
                // isNull is true for a missing key, so unlisted models skip all filtering.
                if (!blacklist_obj.isNull(LiveParam.device_type)) {
                    JSONObject obj_device_type = blacklist_obj.getJSONObject(LiveParam.device_type);
                    // an unsupported resolution drops to the next lower one
                    switch (pixel_type){
                        case 3:
                            // Example: pixel_type 3, frame_rate 15, and 1080p allowing only 10fps
                            // give max 10, so frame_rate becomes 10, state is -1 and the
                            // resolution stays.
                            final Section section_1080p = fpsSection(obj_device_type.getJSONObject("1080p"));
                            if (section_1080p.max != 0) {
                                if (this.frame_rate > section_1080p.max) {
                                    this.frame_rate = section_1080p.max;
                                    mParamState = -1;
                                }
                                break;
                            }
                            // No 1080p rate is allowed, so drop to 720p using the TYPE_XHDPI size
                            // and let the 720p check run on the new setting.
                            this.pixel_type = 2;
                            setPixel(getVideoWidth(TYPE_XHDPI), getVideoHeight(TYPE_XHDPI));
                            mParamState = -1;
                            // fall through
                        case 2:
                            final Section section_720p = fpsSection(obj_device_type.getJSONObject("720p"));
                            if (section_720p.max != 0) {
                                if (this.frame_rate > section_720p.max) {
                                    this.frame_rate = section_720p.max;
                                    mParamState = -1;
                                }
                                break;
                            }
                            this.pixel_type = 1;
                            setPixel(getVideoWidth(TYPE_HDPI), getVideoHeight(TYPE_HDPI));
                            mParamState = -1;
                            // fall through
                        case 1:
                            // A missing resolution key makes getJSONObject throw. The catch below
                            // then leaves whatever changes were already made.
                            final Section section_480p = fpsSection(obj_device_type.getJSONObject("480p"));
                            if (section_480p.max != 0) {
                                if (this.frame_rate > section_480p.max) {
                                    this.frame_rate = section_480p.max;
                                    mParamState = -1;
                                }
                            } else {
                                // 480p is the lowest level, so nothing further is lowered;
                                // resolution and frame rate stay as they are.
                                mParamState = -2;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * optBoolean treats a missing flag as false. Example: 10 true, 15 true, 25 false give min
         * 10 and max 15; all false give 0 and 0.
         */
        private Section fpsSection(JSONObject obj) throws JSONException {
            final boolean _10fps = obj.optBoolean("10fps");
            final boolean _15fps = obj.optBoolean("15fps");
            final boolean _25fps = obj.optBoolean("25fps");
            Section section = new Section();
            if (_10fps) {
                section.min = 10;
            }
            if (_15fps) {
                section.max = 15;
            }
            if (_25fps) {
                section.max = 25;
            }
            // When only 10fps is allowed, max takes min's value, so the result is 10 rather than
            // 0.
            if (section.max == 0) {
                section.max = section.min;
            }
            return section;
        }
        private int getVideo_height() {
            return video_height;
        }
        private int  getVideo_width() {
            return video_width;
        }
        public void setPixel(int width, int height) {
            this.video_width =width;
            this.video_height =height;
        }

        public String getParamStr(){
            // Runs first so the JSON and mParamState reflect any blacklist downgrade.
            deviceFilter();
            JSONObject paramObj = new JSONObject();
            try {
                // A nonzero orientation swaps the axes: 640x480 is sent as width 480, height 640.
                if(orientation == 0) {  //横屏
                    paramObj.put("width", video_width);
                    paramObj.put("height",  video_height);
                }else {        //竖屏
                    paramObj.put("width",  video_height);
                    paramObj.put("height", video_width);
                }
                paramObj.put("frame_rate", frame_rate);
                paramObj.put("bit_rate", video_bitrate);
                paramObj.put("sample_rate", sample_rate);
                paramObj.put("ch_num", channel_num);
                paramObj.put("audio_bitrate", audio_bitrate);
                paramObj.put("publish_timeout", publish_timeout);
                paramObj.put("publish_reconnect_times", publish_reconnect_times);
                paramObj.put("live_publish_model", live_publish_model);
                paramObj.put("encode_pix_fmt", encode_pix_fmt);
                paramObj.put("encode_type", encode_type);
                paramObj.put("platform", LiveParam.platform);
                paramObj.put("device_type", device_type);
                paramObj.put("device_identifier", LiveParam.device_identifier);
                paramObj.put("live_format",live_format);
                paramObj.put("src_sample_fmt",src_sample_fmt);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return paramObj.toString();
        }


        /**
         * Meaningful only after getParamStr, because deviceFilter sets it there.
         */
        public int getParamState() {
            return mParamState;
        }

    }
}
