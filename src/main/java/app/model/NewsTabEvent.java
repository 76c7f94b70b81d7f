package app.model;

/** 切到首页的“快讯”tab。 */
public class NewsTabEvent {
}
