package com.beltadex.niaogebiji.module.event;

/** 切课：系列课观看页点了另一讲 */
public class CourseChangedEvent {
}
