package app.client.main.module.event;

/** 合作/渠道列表回到顶部 */
public class HotArticleTopEvent {
}
