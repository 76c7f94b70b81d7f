package com.beltadex.niaogebiji.module.activity;

/**
 * 会员网页：与小紫书网页页同样的视图（MyWebViewOnBackVipActivity_ViewBinding），读取 link、title
 */
public class MyWebViewOnBackVipActivity extends MyWebViewOnBackActivity_XiaoZiShu2 {

}
