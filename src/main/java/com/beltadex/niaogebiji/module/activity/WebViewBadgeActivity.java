package com.beltadex.niaogebiji.module.activity;

/**
 * 徽章网页：通用网页页的视图（WebViewBadgeActivity_ViewBinding 绑定其中的标题栏、网页和返回），读取 link、title
 */
public class WebViewBadgeActivity extends WebViewAllActivity {

}
