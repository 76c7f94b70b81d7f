package app.main.core.module.event;

/** 用户截屏了（当前页可生成分享图）。 */
public class ScreenshotEvent {
}
