/*
 * Event carrying a play flag and, for a media item, its address, summary and title.
 */
package com.beltadex.niaogebiji.module.event;

/** 播放音视频：文章音频（地址、摘要、标题）或电台里的视频。 */
public class VideoPlayEvent {

    public boolean play;
    public String video;
    public String summary;
    public String title;

    public VideoPlayEvent(boolean play) {
        this.play = play;
    }

    /**
     * This constructor always sets play to true. The boolean constructor leaves video, summary and
     * title null.
     */
    public VideoPlayEvent(String video, String summary, String title) {
        this.play = true;
        this.video = video;
        this.summary = summary;
        this.title = title;
    }
}
