package app.model;

/** 收藏/合作列表有变化，重新加载 */
public class MarkerQB {
}
