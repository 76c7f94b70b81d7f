package lib.course.core.watch.model;

/** 系列课观看页的观看辅助（SerialCourseWatchActivity.watchHelper，页面只声明未用） */
public class WatchHelper {
}
