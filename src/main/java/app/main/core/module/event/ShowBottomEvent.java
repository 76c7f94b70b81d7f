package app.main.core.module.event;

/** 显示详情页底部栏 */
public class ShowBottomEvent {
}
