/*
 * Wraps one SerialCourseBean, the type nested inside SerialCourseAllBean; getCourse returns that
 * same reference.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;

public class SerialCourseHolder {
    public SerialCourseAllBean.SerialCourseBean course;

    public SerialCourseHolder(SerialCourseAllBean.SerialCourseBean course) {
        this.course = course;
    }

    public SerialCourseAllBean.SerialCourseBean getCourse() {
        return course;
    }
}
