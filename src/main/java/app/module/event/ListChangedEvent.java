package app.module.event;

/** 列表数据有增删 */
public class ListChangedEvent {
}
