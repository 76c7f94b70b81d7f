/*
 * Declares an activity that inherits all behavior from WebViewAllActivity unchanged and adds no
 * members of its own.
 */
package com.beltadex.niaogebiji.module.activity;

public class WebViewEditBadgeActivity extends WebViewAllActivity {

}
