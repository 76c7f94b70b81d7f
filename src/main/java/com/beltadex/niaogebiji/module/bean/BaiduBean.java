package com.beltadex.niaogebiji.module.bean;

import app.resources.core.base.bean.LoginHelper;

public class BaiduBean extends LoginHelper {
}
