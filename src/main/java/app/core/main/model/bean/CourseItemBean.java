package app.core.main.model.bean;

import app.core.common.model.base.BaseModel;

/** 课程条目（SerialCourseWatchActivity.courseItemList，页面只声明未用） */
public class CourseItemBean extends BaseModel {
}
