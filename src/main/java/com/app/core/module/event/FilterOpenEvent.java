package com.app.core.module.event;

/** 课程目录的排序栏打开了 */
public class FilterOpenEvent {
}
