package lib.course.core.watch.model;

/** 系列课观看页的观看状态（SerialCourseWatchActivity.watchState，页面只声明未用） */
public class WatchState {
}
