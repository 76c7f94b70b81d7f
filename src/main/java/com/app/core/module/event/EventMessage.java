package com.app.core.module.event;

/** 课程目录页监听的通用事件 */
public class EventMessage {
}
