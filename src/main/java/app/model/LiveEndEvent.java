package app.model;

/** 直播结束（观看页发出） */
public class LiveEndEvent {
}
