package app.core.main.model.bean;

import app.core.common.model.base.BaseModel;

/** 课程附加信息（SerialCourseWatchActivity.courseExtra，页面只声明未用） */
public class CourseExtraBean extends BaseModel {
}
