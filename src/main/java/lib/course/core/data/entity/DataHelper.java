package lib.course.core.data.entity;

/** 系列课观看页的数据辅助（SerialCourseWatchActivity.dataHelper，页面只声明未用） */
public class DataHelper {
}
