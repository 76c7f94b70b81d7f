package app.main.core.module.event;

/** 搜索框被清空。 */
public class SearchClearedEvent {
}
