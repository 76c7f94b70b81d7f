package lib.course.core.watch.model;

/** 系列课观看页的观看记录项（SerialCourseWatchActivity.watchEntries，页面只声明未用） */
public class WatchEntry {
}
