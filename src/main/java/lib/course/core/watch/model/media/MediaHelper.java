package lib.course.core.watch.model.media;

/** 系列课观看页的媒体辅助（SerialCourseWatchActivity.mediaHelper，页面只声明未用） */
public class MediaHelper {
}
