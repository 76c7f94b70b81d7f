/*
 * Declares one interface whose body holds only String constants, one literal per field, with no
 * methods and no mutable state. Short headings divide the fields into groups, and callers use a
 * field's name instead of typing the literal text. Each field is a compile-time constant, so the
 * compiler copies its text into every class that uses it. Nothing here runs at run time, and no
 * call order is needed.
 */
package app.stats.ids;

/**
 * Every field declared in an interface is implicitly public, static and final, so these carry no
 * modifiers and none can be reassigned. A class that implements this interface can use the names
 * unqualified, but if it also implements another interface with a field of the same name, an
 * unqualified use is ambiguous and will not compile.
 */
public interface TrackingIds {

    // 首页
    String INDEX_SIGN_2_0_0 = "index_sign_2_0_0";
    /**
     * Changing a value here does not update classes compiled earlier. A String constant is inlined
     * at compile time, so each user class keeps the old text until it is recompiled too.
     */
    String INDEX_TAB_2_0_0 = "index_tab_2_0_0";
    /**
     * Because these are constant expressions they can serve as case labels in a switch on a
     * String. Two fields with equal text used as labels in the same switch would not compile,
     * since the labels would be duplicates.
     */
    String INDEX_SEARCHBAR_2_0_0 = "index_searchbar_2_0_0";
    String INDEX_MORNING_MORNING_2_0_0 = "index_morning_morning_2_0_0";
    /**
     * The three flow tab values share the prefix "index_flow_" and differ only in the middle word.
     * A prefix test on "index_flow_" therefore also matches the category, article, author and
     * activity values further down in this group.
     */
    String INDEX_FLOW_FOLLOW_TAB_2_0_0 = "index_flow_follow_tab_2_0_0";
    String INDEX_FLOW_INDEX_TAB_2_0_0 = "index_flow_index_tab_2_0_0";
    String INDEX_FLOW_ACTIVITY_TAB_2_0_0 = "index_flow_activity_tab_2_0_0";
    String INDEX_FLOW_CATEGORY_2_0_0 = "index_flow_category_2_0_0";
    String INDEX_DETAIL_COMMENTBAR_2_0_0 = "index_detail_commentbar_2_0_0";
    /**
     * The three detail share values differ only in the word before the numeric tail.
     * INDEX_DETAIL_SHARE_QUANZI_2_2_0, under a later heading, also begins with
     * "index_detail_share_", so a prefix test on that text matches four fields, not three.
     */
    String INDEX_DETAIL_SHARE_MOMENTS_2_0_0 = "index_detail_share_moments_2_0_0";
    String INDEX_DETAIL_SHARE_WX_2_0_0 = "index_detail_share_wx_2_0_0";
    String INDEX_DETAIL_SHARE_COPYLINK_2_0_0 = "index_detail_share_copylink_2_0_0";
    String INDEX_DETAIL_PUBLISHCOMMENT_2_0_0 = "index_detail_publishcomment_2_0_0";
    String INDEX_DETAIL_COLLECTBTN_2_0_0 = "index_detail_collectbtn_2_0_0";
    String INDEX_DETAIL_FOLLOW_2_0_0 = "index_detail_follow_2_0_0";
    String INDEX_DETAIL_AUTHOR_2_0_0 = "index_detail_author_2_0_0";
    String INDEX_DETAIL_PLAY_2_0_0 = "index_detail_play_2_0_0";
    String INDEX_DETAIL_DOWNSHAREBTN_2_0_0 = "index_detail_downsharebtn_2_0_0";
    String INDEX_DETAIL_COMMENTBTN_2_0_0 = "index_detail_commentbtn_2_0_0";
    String INDEX_DETAIL_UPSHAREBTN_2_0_0 = "index_detail_upsharebtn_2_0_0";
    String INDEX_DETAIL_TEST_HANDINBTN_2_0_0 = "index_detail_test_handinbtn_2_0_0";
    /**
     * The digit here is joined to the word before the numeric tail. Splitting
     * "index_detail_comment_laud1_2_0_0" on underscores gives seven parts: index, detail, comment,
     * laud1, 2, 0, 0. It does not give a separate "1".
     */
    String INDEX_DETAIL_COMMENT_LAUD1_2_0_0 = "index_detail_comment_laud1_2_0_0";
    String INDEX_DETAIL_COMMENT_COMMENT1_2_0_0 = "index_detail_comment_comment1_2_0_0";
    /**
     * The "index_search_" prefix is also used by INDEX_SEARCH_ARTICLETOPIC_2_7_0 under a later
     * heading, so this block does not hold every field that starts with that text.
     */
    String INDEX_SEARCH_ALL_2_0_0 = "index_search_all_2_0_0";
    String INDEX_SEARCH_NEWS_2_0_0 = "index_search_news_2_0_0";
    String INDEX_SEARCH_WIKI_2_0_0 = "index_search_wiki_2_0_0";
    String INDEX_SEARCH_RESOURCE_2_0_0 = "index_search_resource_2_0_0";
    String INDEX_SEARCH_AUTHOR_2_0_0 = "index_search_author_2_0_0";
    String INDEX_SEARCH_PERSON_2_0_0 = "index_search_person_2_0_0";
    String INDEX_SEARCH_WEIBO_2_0_0 = "index_search_weibo_2_0_0";
    String INDEX_SEARCH_INDEX_2_0_0 = "index_search_index_2_0_0";
    String INDEX_SEARCH_CLEAR_2_0_0 = "index_search_clear_2_0_0";
    String INDEX_SEARCH_SEARCHBTN_2_0_0 = "index_search_searchbtn_2_0_0";
    /**
     * The "_more" values and the "_1" values below share their middle word with the tab values
     * above. "index_search_wiki_2_0_0", "index_search_wiki_more_2_0_0" and
     * "index_search_wiki_1_2_0_0" all begin with "index_search_wiki_", so a prefix test on that
     * text returns all three.
     */
    String INDEX_SEARCH_WIKI_MORE_2_0_0 = "index_search_wiki_more_2_0_0";
    String INDEX_SEARCH_RESOURCE_MORE_2_0_0 = "index_search_resource_more_2_0_0";
    String INDEX_SEARCH_AUTHOR_MORE_2_0_0 = "index_search_author_more_2_0_0";
    String INDEX_SEARCH_PERSON_MORE_2_0_0 = "index_search_person_more_2_0_0";
    String INDEX_SEARCH_WEIBO_MORE_2_0_0 = "index_search_weibo_more_2_0_0";
    String INDEX_SEARCH_INDEX_MORE_2_0_0 = "index_search_index_more_2_0_0";
    String INDEX_SEARCH_HOT1_2_0_0 = "index_search_hot1_2_0_0";
    /**
     * Here the digit has its own segment, unlike "index_search_hot1_2_0_0" just above. Splitting
     * on underscores gives seven parts for "index_search_index_1_2_0_0" but six for the hot value.
     */
    String INDEX_SEARCH_INDEX_1_2_0_0 = "index_search_index_1_2_0_0";
    String INDEX_SEARCH_PERSON_1_2_0_0 = "index_search_person_1_2_0_0";
    String INDEX_SEARCH_RESOURCE_1_2_0_0 = "index_search_resource_1_2_0_0";
    String INDEX_SEARCH_WIKI_1_2_0_0 = "index_search_wiki_1_2_0_0";
    String INDEX_SEARCH_WEIBO_1_2_0_0 = "index_search_weibo_1_2_0_0";
    String INDEX_SEARCH_AUTHOR_1_2_0_0 = "index_search_author_1_2_0_0";
    String INDEX_PLAYER_PAUSE_2_0_0 = "index_player_pause_2_0_0";
    String INDEX_PLAYER_CLOSE_2_0_0 = "index_player_close_2_0_0";
    String INDEX_PLAYER_PLAY_2_0_0 = "index_player_play_2_0_0";
    String INDEX_MORNING_MORE_2_0_0 = "index_morning_more_2_0_0";
    /**
     * INDEX_MORNING_PLAY_2_5_0, further down, has the same words and a different numeric tail.
     * Both fields exist side by side, so a lookup must compare the full value and not the words
     * alone.
     */
    String INDEX_MORNING_PLAY_2_0_0 = "index_morning_play_2_0_0";
    String INDEX_FLOW_FOLLOW_MORE_2_0_0 = "index_flow_follow_more_2_0_0";
    String INDEX_FLOW_FOLLOW_AUTHOR1_2_0_0 = "index_flow_follow_author1_2_0_0";
    String INDEX_FLOW_FOLLOW_FOLLOWBTN1_2_0_0 = "index_flow_follow_followbtn1_2_0_0";
    String INDEX_FLOW_AUTHORLIST_AUTHOR1_2_0_0 = "index_flow_authorlist_author1_2_0_0";
    String INDEX_FLOW_AUTHORLIST_FOLLOWBTN1_2_0_0 = "index_flow_authorlist_followbtn1_2_0_0";
    String INDEX_FLOW_INDEX_ARTICLE1_2_0_0 = "index_flow_index_article1_2_0_0";
    String INDEX_FLOW_ACTIVITY_RESOURCE1_2_0_0 = "index_flow_activity_resource1_2_0_0";
    /**
     * The only difference between this value and INDEX_FLOW_ACTIVITY_2_0_0 is the extra "1"
     * segment. Any comparison that trims or ignores single-digit segments would treat the two as
     * one.
     */
    String INDEX_FLOW_ACTIVITY_1_2_0_0 = "index_flow_activity_1_2_0_0";
    String INDEX_FLOW_ACTIVITY_2_0_0 = "index_flow_activity_2_0_0";
    String INDEX_FLOW_ACTIVITY_MORE_2_0_0 = "index_flow_activity-more_2_0_0";
    String INDEX_FLOW_UNDERSTAND_2_0_0 = "index_flow_understand_2_0_0";

    // 学院
    String ACADEMY_TAB_2_0_0 = "academy_tab_2_0_0";
    String ACADEMY_WIKI_WIKICATE1_2_0_0 = "academy_wiki_wikicate1_2_0_0";
    String ACADEMY_TEST_TEST1_2_0_0 = "academy_test_test1_2_0_0";
    String ACADEMY_TEST_MORE_2_0_0 = "academy_test_more_2_0_0";
    String ACADEMY_TESTLIST_TESTLIST1_2_0_0 = "academy_testlist_testlist1_2_0_0";
    String ACADEMY_NEWCOURSE_1_2_0_0 = "academy_newcourse_1_2_0_0";
    String ACADEMY_TESTDETAIL_STARTTEST_2_0_0 = "academy_testdetail_starttest_2_0_0";
    String ACADEMY_TESTDETAIL_STARTTEST_SHARE_2_0_0 = "academy_testdetail_starttest_share_2_0_0";
    String ACADEMY_TESTDETAIL_SCORE_SHARE_2_0_0 = "academy_testdetail_score_share_2_0_0";
    String ACADEMY_TESTDETAIL_SCORE_APPOINTMENT_2_0_0 = "academy_testdetail_score_appointment_2_0_0";

    // 我的
    String I_TAB_2_0_0 = "i_tab_2_0_0";
    String I_SETTING_2_0_0 = "i_setting_2_0_0";
    String I_MESSAGE_2_0_0 = "i_message_2_0_0";
    String I_ICON_2_0_0 = "i_icon_2_0_0";
    String I_AUTH_2_0_0 = "i_auth_2_0_0";
    String I_VIP_2_0_0 = "i_vip_2_0_0";
    String I_VIP_AD_2_0_0 = "i_vip_ad_2_0_0";
    String I_RENEWAL_2_0_0 = "i_renewal_2_0_0";
    String I_TASK_2_0_0 = "i_task_2_0_0";
    /**
     * Seven fields begin with "i_invite_": this one and six sharing-option fields under a later
     * heading (moments, qq, wx, copylink, save, record).
     */
    String I_INVITE_2_0_0 = "i_invite_2_0_0";
    String I_BADGE_2_0_0 = "i_badge_2_0_0";
    String I_DYNAMIC_2_0_0 = "i_dynamic_2_0_0";
    String I_QUANZIFOLLOW_2_0_0 = "i_quanzifollow_2_0_0";
    String I_QUESTION_2_0_0 = "i_question_2_0_0";
    String I_FEEDBACK_2_0_0 = "i_feedback_2_0_0";
    String I_EXCHANGE_2_0_0 = "i_exchange_2_0_0";
    String I_INDEXCOLLECT_2_0_0 = "i_indexcollect_2_0_0";
    String I_ABOUT_2_0_0 = "i_about_2_0_0";
    String I_ABOUT_VER_2_0_0 = "i_about_ver_2_0_0";
    String I_ABOUT_WX_2_0_0 = "i_about_wx_2_0_0";
    String I_ABOUT_COOP_2_0_0 = "i_about_coop_2_0_0";
    /**
     * The bind, login and agreement fields sit under this heading but do not start with "i_". A
     * value's prefix does not follow the heading it is listed under.
     */
    String BINDPHONE_BIND_2_0_0 = "bindphone_bind_2_0_0";
    String BINDPHONE_IN_2_0_0 = "bindphone_in_2_0_0";
    String WXLOGIN_PHONE_2_0_0 = "wxlogin_phone_2_0_0";
    String WXLOGIN_WX_2_0_0 = "wxlogin_wx_2_0_0";
    /**
     * "agree" appears inside both "agreement_agree_2_0_0" and "agreement_disagree_2_0_0", so a
     * substring test for "agree" matches both fields. Only a whole-value comparison tells them
     * apart.
     */
    String AGREEMENT_AGREE_2_0_0 = "agreement_agree_2_0_0";
    String AGREEMENT_DISAGREE_2_0_0 = "agreement_disagree_2_0_0";
    String I_SETTING_PROFILE_2_0_0 = "i_setting_profile_2_0_0";
    String I_SETTING_ICON_2_0_0 = "i_setting_icon_2_0_0";
    String SETTING_NICKNAME_2_0_0 = "_setting_nickname_2_0_0";
    String I_SETTING_RESET_2_0_0 = "i_setting_reset_2_0_0";
    /**
     * Seven values start with "i_setting_": I_SETTING_2_0_0 and the profile, icon, reset, push,
     * clear and logout fields.
     */
    String I_SETTING_PUSH_2_0_0 = "i_setting_push_2_0_0";
    String I_SETTING_CLEAR_2_0_0 = "i_setting_clear_2_0_0";
    String I_SETTING_LOGOUT_2_0_0 = "i_setting_logout_2_0_0";

    //首页 + 我的
    String I_COMPLETE_2_2_0 = "i_complete_2_2_0";
    String WELCOME_BINDNEW_2_2_0 = "welcome_bindnew_2_2_0";
    //知识圈
    String QUANZI_TAB_2_0_0 = "quanzi_tab_2_0_0";
    String QUANZI_TOPICFLOW_FOLLOW_2_2_0 = "quanzi_topicflow_follow_2_2_0";
    String QUANZI_TOPICFLOW_PUB_2_2_0QUANZI_TOPICFLOW_PUB_2_2_0 = "quanzi_topicflow_pub_2_2_0quanzi_topicflow_pub_2_2_0";
    String QUANZI_TOPICFLOW_SIFT_2_2_0 = "quanzi_topicflow_sift_2_2_0";
    String QUANZI_RECOMMENDTAB_2_0_0 = "quanzi_recommendtab_2_0_0";
    String QUANZI_RECOMMENDLIST_1_2_0_0 = "quanzi_recommendlist_1_2_0_0";
    String QUANZI_RECOMMENDLIST_SHARE1_2_0_0 = "quanzi_recommendlist_share1_2_0_0";
    String QUANZI_RECOMMENDLIST_FLWEDTOPIC_1_2_2_0 = "quanzi_recommendlist_flwedtopic_1_2_2_0";
    String QUANZI_RECOMMENDLIST_UFLWEDTOPIC_1_2_2_0 = "quanzi_recommendlist_uflwedtopic_1_2_2_0";
    String QUANZI_RECOMMENDLIST_FLWEDTOPIC_EXPLORE_2_2_0 = "quanzi_recommendlist_flwedtopic_explore_2_2_0";
    String QUANZI_RECOMMENDLIST_UFLWEDTOPIC_MORE_2_2_0 = "quanzi_recommendlist_uflwedtopic_more_2_2_0";
    String QUANZI_RECOMMENDLIST_QUANZI1_2_0_0 = "quanzi_recommendlist_quanzi1_2_0_0";
    String QUANZI_RECOMMENDLIST_LAUD1_2_0_0 = "quanzi_recommendlist_laud1_2_0_0";
    String QUANZI_RECOMMENDLIST_COMMENT1_2_0_0 = "quanzi_recommendlist_comment1_2_0_0";
    String QUANZI_RECOMMENDLIST_SHARE_MOMENTS1_2_0_0 = "quanzi_recommendlist_share_moments1_2_0_0";
    String QUANZI_RECOMMENDLIST_SHARE_FRIENDS1_2_0_0 = "quanzi_recommendlist_share_friends1_2_0_0";
    String QUANZI_RECOMMENDLIST_SHARE_FORWARD1_2_0_0 = "quanzi_recommendlist_share_forward1_2_0_0";
    /**
     * "quanzi_recommendlist_laud1" is a prefix of both this value and
     * "quanzi_recommendlist_laud1_2_0_0". A startsWith test with that text matches two fields,
     * while the full values differ.
     */
    String QUANZI_RECOMMENDLIST_LAUD10_2_0_0 = "quanzi_recommendlist_laud10_2_0_0";
    /**
     * These follow the recommend-list words (laud1, comment1, share_moments1 and so on) with
     * "quanzi_follow_" in front. QUANZI_FOLLOWTAB_2_0_0 begins with "quanzi_follow" but not with
     * "quanzi_follow_", so the trailing underscore changes which fields a prefix test matches.
     */
    String QUANZI_FOLLOW_1_2_0_0 = "quanzi_follow_1_2_0_0";
    String QUANZI_FOLLOW_LAUD1_2_0_0 = "quanzi_follow_laud1_2_0_0";
    String QUANZI_FOLLOW_COMMENT1_2_0_0 = "quanzi_follow_comment1_2_0_0";
    String QUANZI_FOLLOW_SHARE_MOMENTS1_2_0_0 = "quanzi_follow_share_moments1_2_0_0";
    String QUANZI_FOLLOW_SHARE_FRIENDS1_2_0_0 = "quanzi_follow_share_friends1_2_0_0";
    String QUANZI_FOLLOW_SHARE_FORWARD1_2_0_0 = "quanzi_follow_share_forward1_2_0_0";
    String QUANZI_FOLLOW_QUANZI1_2_0_0 = "quanzi_follow_quanzi1_2_0_0";
    String QUANZI_FOLLOW_SHARE1_2_0_0 = "quanzi_follow_share1_2_0_0";
    String QUANZI_SEARCHBAR_2_0_0 = "quanzi_searchbar_2_0_0";
    String QUANZI_SEARCHLITT_2_2_0 = "quanzi_searchlitt_2_2_0";
    String QUANZI_PUBLISH_2_0_0 = "quanzi_publish_2_0_0";
    String QUANZI_PUBLISH_LINKBTN_2_0_0 = "quanzi_publish_linkbtn_2_0_0";
    String QUANZI_PUBLISH_PICTBTN_2_0_0 = "quanzi_publish_pictbtn_2_0_0";
    String QUANZI_PUBLITT_2_2_0 = "quanzi_publitt_2_2_0";
    String QUANZI_PUB_TOPIC_2_2_0 = "quanzi_pub_topic_2_2_0";
    String QUANZI_FOLLOWTAB_2_0_0 = "quanzi_followtab_2_0_0";
    String QUANZI_NEWS_TAB_2_3_2 = "quanzi_news_tab_2_3_2";
    String QUANZI_MESSAGE_2_0_0 = "quanzi_message_2_0_0";
    String QUANZI_MESSAGE_ONEKEYBTN_2_0_0 = "quanzi_message_onekeybtn_2_0_0";
    String QUANZI_MESSLITT_2_2_0 = "quanzi_messlitt_2_2_0";
    String QUANZI_TOPICLIST_BIGTOPIC_2_2_0 = "quanzi_topiclist_bigtopic_2_2_0";
    String QUANZI_TOPICLIST_LITTLETOPIC_2_2_0 = "quanzi_topiclist_littletopic_2_2_0";
    String QUANZI_TOPICLIST_FOLLOW_2_2_0 = "quanzi_topiclist_follow_2_2_0";
    String QUANZI_SHARE_PIC_2_5_0 = "quanzi_share_pic_2_5_0";
    String QUANZI_GUIDE_2_5_0 = "quanzi_guide_2_5_0";

    //首页
    String WELCOME_WECHAT_CS_2_3_0 = "welcome_wechat_cs_2_3_0";
    String WELCOME_PHONE_CS_2_3_0 = "welcome_phone_cs_2_3_0";
    String WELCOME_VERIFY_CS_1_2_3_0 = "welcome_verify_cs_1_2_3_0";
    /**
     * The digits in this value come before the last word, "article_detail_1_2_reading". A rule
     * that strips a trailing numeric group finds none and leaves the text unchanged.
     */
    String ARTICLE_DETAIL_1_2_READING = "article_detail_1_2_reading";
    String ARTICLE_DETAIL_1_2_POPULATION = "article_detail_1_2_population";
    String ARTICLE_DETAIL_1_2_READ_NEW = "article_detail_1_2_read_new";
    String ACADEMY_LIVETAB_2_3_0 = "academy_livetab_2_3_0";
    String INDEX_DETAIL_SHARE_QUANZI_2_2_0 = "index_detail_share_quanzi_2_2_0";
    String INDEX_ARTICLEDETAIL_TOQUANZI_2_3_0 = "index_articledetail_toquanzi_2_3_0";
    String INDEX_ARTICLEDETAIL_OPEN_2_3_4 = "index_articledetail_open_2_3_4";
    //我的
    String INDEX_AUTHORDETAIL_SHARE_2_2_0 = "index_authordetail_share_2_2_0";
    String INDEX_AUTHORDETAI_L_SHARE_WEIXIN_2_2_0 = "index_authordetai l_share_weixin_2_2_0";
    String INDEX_AUTHORDETAIL_SHARE_MOMENTS_2_2_0 = "index_authordetail_share_moments_2_2_0";
    String INDEX_AUTHORDETAIL_SHARE_COPY_2_2_0 = "index_authordetail_share_copy_2_2_0";
    String I_INVITE_MOMENTS_2_0_0 = "i_invite_moments_2_0_0";
    String I_INVITE_QQ_2_0_0 = "i_invite_qq_2_0_0";
    String I_INVITE_WX_2_0_0 = "i_invite_wx_2_0_0";
    String I_INVITE_COPYLINK_2_0_0 = "i_invite_copylink_2_0_0";
    String I_INVITE_SAVE_2_0_0 = "i_invite_save_2_0_0";
    String I_INVITE_RECORD_2_0_0 = "i_invite_record_2_0_0";
    /**
     * Ten values begin with "i_edit_": the four here and, further down, the five work-status
     * fields and the company field.
     */
    String I_EDIT_ICON_2_2_0 = "i_edit_icon_2_2_0";
    String I_EDIT_NICKNAME_2_2_0 = "i_edit_nickname_2_2_0";
    String I_EDIT_POSITION_2_2_0 = "i_edit_position_2_2_0";
    String I_EDIT_PROFILE_2_2_0 = "i_edit_profile_2_2_0";
    /**
     * Four values begin with "i_inform_share_": the share field itself and its weixin, moments and
     * copy variants.
     */
    String I_INFORM_QUANZIFLW_TAB_2_2_0 = "i_inform_quanziflw_tab_2_2_0";
    String I_INFORM_ARTICLETAB_2_2_0 = "i_inform_articletab_2_2_0";
    String I_INFORM_SHARE_2_2_0 = "i_inform_share_2_2_0";
    String I_INFORM_SHARE_WEIXIN_2_2_0 = "i_inform_share_weixin_2_2_0";
    String I_INFORM_SHARE_MOMENTS_2_2_0 = "i_inform_share_moments_2_2_0";
    String I_INFORM_SHARE_COPY_2_2_0 = "i_inform_share_copy_2_2_0";
    String I_INFORM_IDNOAUTH_2_2_0 = "i_inform_idnoauth_2_2_0";
    String I_INFORM_JOBAUTH_2_2_0 = "i_inform_jobauth_2_2_0";
    /**
     * These two hot-week values differ only by the "_1" segment before the numeric tail.
     */
    String INDEX_HOT_HOTAUTHOR_2_2_0 = "index_hot_hotauthor_2_2_0";
    String INDEX_HOT_HOTWEEK_1_2_2_0 = "index_hot_hotweek_1_2_2_0";
    String INDEX_HOT_HOTWEEK_2_2_0 = "index_hot_hotweek_2_2_0";

    /**
     * Four values begin with "tools_": the three here and TOOLS_CLOSE_2_0_0 further down. The
     * "index_tools_" values do not start with "tools_" and are not matched.
     */
    String TOOLS_TAB_2_2_0 = "tools_tab_2_2_0";
    String TOOLS_TOOLLIST_2_2_0 = "tools_toollist_2_2_0";
    String TOOLS_TOOLLIST_TOOL1_2_2_0 = "tools_toollist_tool1_2_2_0";

    /**
     * A contains test for "news_tab" matches three fields: this one, QUANZI_NEWS_TAB_2_3_2 and
     * NEWS_TAB_2_0_0 near the end.
     */
    String INDEX_NEWS_TAB_2_2_0 = "index_news_tab_2_2_0";
    String INDEX_NEWS_SHARELINKS_WEIXIN_2_2_0 = "index_news_sharelinks_weixin_2_2_0";
    String INDEX_NEWS_SHARELINKS_MOMENTS_2_2_0 = "index_news_sharelinks_moments_2_2_0";
    String INDEX_NEWS_2_3_2 = "index_news_2_3_2";
    String INDEX_SEARCHLITT_2_2_0 = "index_searchlitt_2_2_0";
    String I_CERTCENTER_2_2_0 = "i_certcenter_2_2_0";
    String I_EDIT_WORKSITUA_2_2_0 = "i_edit_worksitua_2_2_0";
    String I_EDIT_WORKSITUA_ING_2_2_0 = "i_edit_worksitua_ing_2_2_0";
    String I_EDIT_WORKSITUA_QUIT_2_2_0 = "i_edit_worksitua_quit_2_2_0";
    String I_EDIT_WORKSITUA_FREE_2_2_0 = "i_edit_worksitua_free_2_2_0";
    String I_EDIT_WORKSITUA_STUD_2_2_0 = "i_edit_worksitua_stud_2_2_0";
    /**
     * I_AUTH_2_0_0, declared earlier, has the same words with a different tail. The two values are
     * separate strings and compare unequal.
     */
    String I_AUTH_2_2_0 = "i_auth_2_2_0";
    String I_EDIT_COMPANY_2_2_0 = "i_edit_company_2_2_0";
    /**
     * I_EXCHANGE_2_0_0, declared earlier, is distinct from this value, which has an extra "1"
     * segment and a different tail.
     */
    String I_EXCHANGE_1_2_2_0 = "i_exchange_1_2_2_0";
    String I_EXCHANGE_MORE_2_2_0 = "i_exchange_more_2_2_0";

    //索引
    String INDEX_CALENDER_FESTAB_2_7_0 = "index_calender_festab_2_7_0";
    String INDEX_CALENDER_FESONCAL_2_7_0 = "index_calender_fesoncal_2_7_0";
    String INDEX_CALENDER_FES_TOPIC_2_7_0 = "index_calender_fes_topic_2_7_0";
    String INDEX_CALENDER_FES_ARTICLE_2_7_0 = "index_calender_fes_article_2_7_0";
    String INDEX_CALENDER_FES_BOTTOMBTN_2_7_0 = "index_calender_fes_bottombtn_2_7_0";
    String INDEX_CALENDER_FES_SCREEN_2_7_0 = "index_calender_fes_screen_2_7_0";
    String INDEX_SEARCH_ARTICLETOPIC_2_7_0 = "index_search_articletopic_2_7_0";
    String INDEX_CALENDER_RESETALL_2_7_0 = "index_calender_resetall_2_7_0";
    String INDEX_CALENDER_RESETLUNAR_2_7_0 = "index_calender_resetlunar_2_7_0";
    String INDEX_FM_2_5_5 = "index_fm_2_5_5";
    String QUANZI_FM_2_5_5 = "quanzi_fm_2_5_5";
    String INDEX_MAIN_FILE_2_5_5 = "index_main_file_2_5_5";
    String INDEX_MAIN_FILE_MYFILE_2_5_5 = "index_main_file_myfile_2_5_5";
    String INDEX_MYFILE_UPLOAD_2_5_5 = "index_myfile_upload_2_5_5";
    String INDEX_PIC_2_5_5 = "index_pic_2_5_5";
    /**
     * Three values begin with "index_main_close_": this one and its quit and min variants.
     */
    String INDEX_MAIN_CLOSE_2_5_5 = "index_main_close_2_5_5";
    String INDEX_MAIN_CLOSE_QUIT_2_5_5 = "index_main_close_quit_2_5_5";
    String INDEX_MAIN_CLOSE_MIN_2_5_5 = "index_main_close_min_2_5_5";
    String INDEX_MAIN_PROGRAM_2_5_5 = "index_main_program_2_5_5";
    String INDEX_PROGRAM_PIC_2_5_5 = "index_program_pic_2_5_5";
    String INDEX_PROGRAM_SHARE_2_5_5 = "index_program_share_2_5_5";

    String INDEX_CHATBAR_2_5_5 = "index_chatbar_2_5_5";

    //活动页面
    String ACADEMY_ACTIVITYTAB_2_3_0 = "academy_activitytab_2_3_0";
    String ACADEMY_COURSETAB_2_3_0 = "academy_coursetab_2_3_0";
    String ACADEMY_SEARCH_2_3_0 = "academy_search_2_3_0";
    //课程详情页
    String ACADEMY_COURSEDETAIL_OUTLINE_2_6_0 = "academy_coursedetail_outline_2_6_0";
    String ACADEMY_COURSEDETAIL_OUTLINE_PROGRAMME_2_6_0 = "academy_coursedetail_outline_programme_2_6_0";
    String ACADEMY_COURSEDETAIL_SHARE_2_6_0 = "academy_coursedetail_share_2_6_0";
    String ACADEMY_COURSEDETAIL_SHARE_LONGPRESS_2_6_0 = "academy_coursedetail_share_longpress_2_6_0";
    String ACADEMY_COURSEDETAIL_SHARE_SAVEPIC_2_6_0 = "academy_coursedetail_share_savepic_2_6_0";
    String ACADEMY_COURSEDETAIL_SHARE_COPYLINK_2_6_0 = "academy_coursedetail_share_copylink_2_6_0";
    String ACADEMY_COURSEDETAIL_SHARE_SAVEQR_2_6_0 = "academy_coursedetail_share_saveqr_2_6_0";
    String ACADEMY_COURSEDETAIL_SHARE_RECORD_2_6_0 = "academy_coursedetail_share_record_2_6_0";
    String ACADEMY_COURSEDETAIL_NOTICE_2_6_0 = "academy_coursedetail_notice_2_6_0";
    String ACADEMY_COURSEDETAIL_RANK_2_6_0 = "academy_coursedetail_rank_2_6_0";
    String FEATHER_STORE_2_6_1 = "feather_store_2_6_1";
    String IWANNATEACH_2_6_1 = "iwannateach_2_6_1";
    /**
     * This value and ACADEMY_COURSEDETAIL_RANK_2_6_0 both begin with "academy_coursedetail_rank_",
     * even though two unrelated fields sit between them in the listing.
     */
    String ACADEMY_COURSEDETAIL_RANK_INVITE_2_6_0 = "academy_coursedetail_rank_invite_2_6_0";
    //插屏广告页
    String CHAPING_AD_UV = "chaping_ad_uv";
    String INDEX_TOPICTAB_2_7_0 = "index_topictab_2_7_0";
    String INDEX_TOPICLISTNEW_BANNER_2_7_0 = "index_topiclistnew_banner_2_7_0";
    String INDEX_TOPICLISTNEW_CATTAB_2_7_0 = "index_topiclistnew_cattab_2_7_0";
    String INDEX_TOPICLISTNEW_CAT_2_7_0 = "index_topiclistnew_cat_2_7_0";
    String INDEX_TOPICDETAIL_CATTAB_2_7_0 = "index_topicdetail_cattab_2_7_0";
    /**
     * Declaration order inside an interface does not affect constant values, so listing these in
     * the order 6, 9, 3 changes nothing for callers.
     */
    String AD_FIRST_CLICK_6 = "ad_first_click_6";
    String AD_FIRST_CLICK_9 = "ad_first_click_9";
    String AD_FIRST_CLICK_3 = "ad_first_click_3";

    String INDEX_TOPIC_2_6_0 = "index_topic_2_6_0";
    String INDEX_MORNING_2_5_0 = "index_morning_2_5_0";
    String INDEX_MORNING_PLAY_2_5_0 = "index_morning_play_2_5_0";
    String INDEX_MORETOPIC_2_6_0 = "index_moretopic_2_6_0";
    String INDEX_CAT_37_2_5_0 = "index_cat_37_2_5_0";
    String INDEX_BANNER_1_2_5_0 = "index_banner_1_2_5_0";
    String WELCOME_SKIP_2_5_0 = "welcome_skip_2_5_0";
    String INDEX_TOPICARTICLE_2_6_0 = "index_topicarticle_2_6_0";
    /**
     * Two values begin with "index_topiclist_": this one and INDEX_TOPICLIST_SEARCH_2_6_0. The
     * "index_topiclistnew_" values start with "index_topiclist" but not with "index_topiclist_".
     */
    String INDEX_TOPICLIST_TOPIC_2_6_0 = "index_topiclist_topic_2_6_0";
    String INDEX_TOPICDETAIL_FAV_2_6_0 = "index_topicdetail_fav_2_6_0";
    String INDEX_TOPICDETAIL_ARTICLE_2_6_0 = "index_topicdetail_article_2_6_0";
    String INDEX_TOPICLIST_SEARCH_2_6_0 = "index_topiclist_search_2_6_0";
    String INDEX_TOPICDETAIL_SHARAE_2_6_0 = "index_topicdetail_sharae_2_6_0";
    String ACADEMY_COURSEDETAIL_VIPGUIDE_GO_2_4_0 = "academy_coursedetail_vipguide_go_2_4_0";
    String ACADEMY_LIVEHOUSE_SPEED_2_4_0 = "academy_livehouse_speed_2_4_0";
    /**
     * These four are the only values that end in "_list". Their shared part is a suffix, not a
     * prefix.
     */
    String TOPIC_JOB_LIST = "topic_job_list";
    String TOPIC_OPERATION_LIST = "topic_operation_list";
    String TOPIC_POPULARIZE_LIST = "topic_popularize_list";
    String TOPIC_HOT_LIST = "topic_hot_list";
    String ACADEMY_LIVEHOUSE_FUUSCREEN_2_4_0 = "academy_livehouse_fuuscreen_2_4_0";
    //广告页
    String INDEX_POPUPADV_2_4_0 = "index_popupadv_2_4_0";
    String INDEX_SUSPENDADV_2_4_0 = "index_suspendadv_2_4_0";

    //首页加提示标签
    String INDEX_AD_EV_NO_3 = "index_ad_EV_no_3";
    String INDEX_AD_EV_NO_6 = "index_ad_EV_no_6";
    String INDEX_ADEV_NO_9 = "index_adEV_no_9";

    //首页
    String INDEX_RECO_LIST_EV_P = "index_reco_list_EV_p";
    String INDEX_RECO_LIST_EV_NO_3 = "index_reco_list_EV_no_3";
    String INDEX_RECO_LIST_EV_NO_6 = "index_reco_list_EV_no_6";
    String INDEX_RECO_LIST_EV_NO_9 = "index_reco_list_EV_no_9";
    String INDEX_RECO_LIST_NO = "index_reco_list_no";
    String INDEX_RECO_LIST_NO_3 = "index_reco_list_no_3";
    String INDEX_RECO_LIST_NO_6 = "index_reco_list_no_6";
    String INDEX_RECO_LIST_NO_9 = "index_reco_list_no_9";

    //学院
    String ACADEMY_TESTLIST_GUIDE_2_5_0 = "academy_testlist_guide_2_5_0";
    String ACADEMY_RESOURCE_GUIDE_2_5_0 = "academy_resource_guide_2_5_0";

    String STORE_DETAIL_CHANGE = "store_detail_change";
    String STORE_DETAIL_FEATHER = "store_detail_feather";

    /**
     * "welcome_" starts five values: the bind-new, wechat, phone, verify and skip fields. The
     * shorter "welcome" also matches these four "welcomeout_" values, for nine in all.
     */
    String WELCOMEOUT_IN1_2_0_0 = "welcomeout_in1_2_0_0";
    String WELCOMEOUT_IN2_2_0_0 = "welcomeout_in2_2_0_0";
    String WELCOMEOUT_IN3_2_0_0 = "welcomeout_in3_2_0_0";
    String WELCOMEOUT_IN4_2_0_0 = "welcomeout_in4_2_0_0";

    String INDEX_TOOLS_TOOLS1_2_0_0 = "index_tools_tools1_2_0_0";
    String INDEX_TOOLS_VIP_2_0_0 = "index_tools_vip_2_0_0";
    String TOOLS_CLOSE_2_0_0 = "tools_close_2_0_0";

    // 交易
    String MYCOINS_6_2_4_6 = "mycoins_6_2_4_6";
    String MYCOINS_50_2_4_6 = "mycoins_50_2_4_6";
    String MYCOINS_128_2_4_6 = "mycoins_128_2_4_6";
    String MYCOINS_198_2_4_6 = "mycoins_198_2_4_6";
    String MYCOINS_328_2_4_6 = "mycoins_328_2_4_6";
    String MYCOINS_648_2_4_6 = "mycoins_648_2_4_6";
    String I_MYCOINS_2_4_6 = "i_mycoins_2_4_6";
    String I_MYSHARE_2_4_6 = "i_myshare_2_4_6";
    String I_BUY_2_4_6 = "i_buy_2_4_6";
    /**
     * Six values begin with "sharec_btn_": the button field and its pic, rule, qr, link and list
     * variants.
     */
    String SHAREC_BTN_2_4_6 = "sharec_btn_2_4_6";
    String SHAREC_BTN_PIC_2_4_6 = "sharec_btn_pic_2_4_6";
    String SHAREC_BTN_RULE_2_4_6 = "sharec_btn_rule_2_4_6";
    String SHAREC_BTN_QR_2_4_6 = "sharec_btn_qr_2_4_6";
    String SHAREC_BTN_LINK_2_4_6 = "sharec_btn_link_2_4_6";
    String SHAREC_BTN_LIST_2_4_6 = "sharec_btn_list_2_4_6";
    // 我的收藏
    String I_MYCOLLECT_2_8_0 = "i_mycollect_2_8_0";
    String I_MYCOLLECT_COOP_2_8_0 = "i_mycollect_coop_2_8_0";
    String I_MYCOLLECT_COOP_UNCOLLECT_2_8_0 = "i_mycollect_coop_uncollect_2_8_0";
    String I_MYCOLLECT_COOP_AVATAR_2_8_0 = "i_mycollect_coop_avatar_2_8_0";
    String I_MYCOLLECT_COOP_CONTENT_2_8_0 = "i_mycollect_coop_content_2_8_0";
    String I_MYCOLLECT_CHANNEL_2_8_0 = "i_mycollect_channel_2_8_0";
    String I_MYCOLLECT_CHANNEL_CONTENT_2_8_0 = "i_mycollect_channel_content_2_8_0";
    String I_MYCOLLECT_CHANNEL_UNCOLLECT_2_8_0 = "i_mycollect_channel_uncollect_2_8_0";
    String I_MYCOLLECT_COMPANY_2_8_0 = "i_mycollect_company_2_8_0";
    String I_MYCOLLECT_COMPANY_CONTENT_2_8_0 = "i_mycollect_company_content_2_8_0";
    String I_MYCOLLECT_COMPANY_UNCOLLECT_2_8_0 = "i_mycollect_company_uncollect_2_8_0";
    // 我的联系人
    String I_MYCONTACT_2_8_0 = "i_mycontact_2_8_0";
    String I_MYCONTACT_CHANNEL_2_8_0 = "i_mycontact_channel_2_8_0";
    String I_MYCONTACT_CHANNEL_COPY_2_8_0 = "i_mycontact_channel_copy_2_8_0";
    String I_MYCONTACT_CHANNEL_CONTENT_2_8_0 = "i_mycontact_channel_content_2_8_0";
    String I_MYCONTACT_CHANNEL_AVATAR_2_8_0 = "i_mycontact_channel_avatar_2_8_0";
    String I_MYCONTACT_COMPANY_2_8_0 = "i_mycontact_company_2_8_0";
    String I_MYCONTACT_COMPANY_COPY_2_8_0 = "i_mycontact_company_copy_2_8_0";
    String I_MYCONTACT_COMPANY_CONTENT_2_8_0 = "i_mycontact_company_content_2_8_0";
    String I_MYCONTACT_COMPANY_AVATAR_2_8_0 = "i_mycontact_company_avatar_2_8_0";
    String I_MYCONTACT_COOP_2_8_0 = "i_mycontact_coop_2_8_0";
    String I_MYCONTACT_COOP_CONTENT_2_8_0 = "i_mycontact_coop_content_2_8_0";
    String I_MYCONTACT_COOP_AVATAR_2_8_0 = "i_mycontact_coop_avatar_2_8_0";
    // 我的评论
    String I_MYCOMMENT_CHANNEL_2_8_0 = "i_mycomment_channel_2_8_0";
    String I_MYCOMMENT_MYCOMMENT_2_8_0 = "i_mycomment_mycomment_2_8_0";
    String I_MYCOMMENT_MYREPLY_CONTENT_2_8_0 = "i_mycomment_myreply_content_2_8_0";
    String I_MYCOMMENT_MYCOMMENT_DELETE_2_8_0 = "i_mycomment_mycomment_delete_2_8_0";
    String I_MYCOMMENT_MYCOMMENT_CONTENT_2_8_0 = "i_mycomment_mycomment_content_2_8_0";
    String I_MYCOMMENT_MYREPLY_2_8_0 = "i_mycomment_myreply_2_8_0";
    // 合作方详情页
    String COOP_DETAIL_COLLECT_2_8_0 = "coop_detail_collect_2_8_0";
    String COOP_DETAIL_UNCOLLECT_2_8_0 = "coop_detail_uncollect_2_8_0";
    String COOP_DETAIL_MORE_2_8_0 = "coop_detail_more_2_8_0";
    String COOP_DETAIL_MORE_MSG_2_8_0 = "coop_detail_more_msg_2_8_0";
    String COOP_DETAIL_MORE_INDEX_2_8_0 = "coop_detail_more_index_2_8_0";
    String COOP_DETAIL_MORE_SHARE_2_8_0 = "coop_detail_more_share_2_8_0";
    String COOP_DETAIL_MORE_REPORT_2_8_0 = "coop_detail_more_report_2_8_0";
    String COOP_DETAIL_AVATAR_2_8_0 = "coop_detail_avatar_2_8_0";
    String COOP_DETAIL_COPY_2_8_0 = "coop_detail_copy_2_8_0";
    /**
     * A contains test for "pay_2_8_0" matches both this value and the featherpay value.
     */
    String COOP_DETAIL_PAY_2_8_0 = "coop_detail_pay_2_8_0";
    String COOP_DETAIL_FEATHERPAY_2_8_0 = "coop_detail_featherpay_2_8_0";
    //合作方主页
    String COOP_TAB_2_8_0 = "coop_tab_2_8_0";
    String COOP_FILTER_2_8_0 = "coop_filter_2_8_0";
    String COOP_LIST_CONTENT_2_8_0 = "coop_list_content_2_8_0";
    String COOP_LIST_INDUSTRY_2_8_0 = "coop_list_industry_2_8_0";
    String COOP_LIST_AREA_2_8_0 = "coop_list_area_2_8_0";
    //企业详情页
    String COMPANY_DETAIL_MORE_2_8_0 = "company_detail_more_2_8_0";
    String COMPANY_DETAIL_MORE_MSG_2_8_0 = "company_detail_more_msg_2_8_0";
    String COMPANY_DETAIL_MORE_INDEX_2_8_0 = "company_detail_more_index_2_8_0";
    String COMPANY_DETAIL_MORE_SHARE_2_8_0 = "company_detail_more_share_2_8_0";
    String COMPANY_DETAIL_MORE_REPORT_2_8_0 = "company_detail_more_report_2_8_0";
    String COMPANY_DETAIL_COLLECT_2_8_0 = "company_detail_collect_2_8_0";
    String COMPANY_DETAIL_UNCOLLECT_2_8_0 = "company_detail_uncollect_2_8_0";
    String COMPANY_DETAIL_CONTACT_2_8_0 = "company_detail_contact_2_8_0";
    // 企业主页
    String COMPANY_TAB_2_8_0 = "company_tab_2_8_0";
    String COMPANY_FILTER_2_8_0 = "company_filter_2_8_0";
    String COMPANY_LIST_CONTENT_2_8_0 = "company_list_content_2_8_0";
    //频道详情页
    String CHANNEL_CHANNELDETAIL_CONTACT_2_8_0 = "channel_channeldetail_contact_2_8_0";
    String CHANNEL_CHNL_DETAIL_COLLECT_2_8_0 = "channel_chnl_detail_collect_2_8_0";
    String CHANNEL_CHANNELDETAIL_UNCOLLECT_2_8_0 = "channel_channeldetail_uncollect_2_8_0";
    /**
     * Five values begin with "channel_channeldetail_more_": the more field and its msg, index,
     * share and report variants.
     */
    String CHANNEL_CHANNELDETAIL_MORE_2_8_0 = "channel_channeldetail_more_2_8_0";
    String CHANNEL_CHANNELDETAIL_MORE_MSG_2_8_0 = "channel_channeldetail_more_msg_2_8_0";
    String CHANNEL_CHANNELDETAIL_MORE_INDEX_2_8_0 = "channel_channeldetail_more_index_2_8_0";
    String CHANNEL_CHANNELDETAIL_MORE_SHARE_2_8_0 = "channel_channeldetail_more_share_2_8_0";
    String CHANNEL_CHANNELDETAIL_MORE_REPORT_2_8_0 = "channel_channeldetail_more_report_2_8_0";
    String CHANNEL_CHANNELDETAIL_COMMENTDETAIL_2_8_0 = "channel_channeldetail_commentdetail_2_8_0";
    String CHANNEL_CHANNELDETAIL_COMMENTLIKE_2_8_0 = "channel_channeldetail_commentlike_2_8_0";
    String CHANNEL_CHANNELDETAIL_PUBCOMMENT_2_8_0 = "channel_channeldetail_pubcomment_2_8_0";
    //资源详情页
    String RES_PUB_2_8_0 = "res_pub_2_8_0";
    String RES_PUB_COOP_2_8_0 = "res_pub_coop_2_8_0";
    String RES_PUB_COMPANY_2_8_0 = "res_pub_company_2_8_0";
    String RES_PUB_CHANNEL_2_8_0 = "res_pub_channel_2_8_0";
    String RES_MSG_2_8_0 = "res_msg_2_8_0";
    //评论从详情页
    String CHANNEL_COMMENTDETAIL_INPUT_2_8_0 = "channel_commentdetail_input_2_8_0";
    String CHANNEL_COMMENTDETAIL_COMMENTLIKE_2_8_0 = "channel_commentdetail_commentlike_2_8_0";
    String CHANNEL_COMMENTDETAIL_COMMENTREPLY_2_8_0 = "channel_commentdetail_commentreply_2_8_0";
    String CHANNEL_COMMENTDETAIL_REPLYLIKE_2_8_0 = "channel_commentdetail_replylike_2_8_0";
    String CHANNEL_COMMENTDETAIL_REPLYREPLY_2_8_0 = "channel_commentdetail_replyreply_2_8_0";
    //评论从发布页
    String CHANNEL_COMMENTPUB_PUB_BTN_2_8_0 = "channel_commentpub_pub_btn_2_8_0";
    String CHANNEL_COMMENTPUB_CANCEL_2_8_0 = "channel_commentpub_cancel_2_8_0";
    // 合作方发布
    String I_COOP_PUB_2_8_0 = "i_coop_pub_2_8_0";
    String I_COOP_PUB_EDIT_2_8_0 = "i_coop_pub_edit_2_8_0";
    String I_COOP_PUB_UPDATE_2_8_0 = "i_coop_pub_update_2_8_0";
    //发布页
    String COOP_PUB_PUB_BTN_2_8_0 = "coop_pub_pub_btn_2_8_0";
    String COOP_PUB_CANCEL_2_8_0 = "coop_pub_cancel_2_8_0";
    //达人频道
    String RES_TAB_2_8_0 = "res_tab_2_8_0";
    String RES_BANNER_2_8_0 = "res_banner_2_8_0";
    String RES_SEARCH_RES_CONTENT_2_8_0 = "res_search_res_content_2_8_0";
    String RES_SEARCH_RES_MORE_2_8_0 = "res_search_res_more_2_8_0";
    String RES_SEARCH_2_8_0 = "res_search_2_8_0";
    //首页频道poput
    String INDEX_COMMENT_2_8_0 = "index_comment_2_8_0";
    String INDEX_COOP_2_8_0 = "index_coop_2_8_0";

    //新闻页
    String NEWS_TAB_2_0_0 = "news_tab_2_0_0";
    String NEWS_SHARE1_2_0_0 = "news_share1_2_0_0";
    String NEWS_LAUD2_2_0_0 = "news_laud2_2_0_0";
    /**
     * A contains test for "badge_2_0_0" matches both this value and I_BADGE_2_0_0.
     */
    String I_MYBADGE_2_0_0 = "i_mybadge_2_0_0";
    String I_MYFEATHER_2_0_0 = "i_myfeather_2_0_0";

    String INDEX_CALENDER_2_7_0 = "index_calender_2_7_0";
    /**
     * endsWith("_list_content_2_8_0") matches three fields: this group's list-content value and
     * the coop and company ones.
     */
    String CHANNEL_TAB_2_8_0 = "channel_tab_2_8_0";
    String CHANNEL_FILTER_2_8_0 = "channel_filter_2_8_0";
    String CHANNEL_LIST_CONTENT_2_8_0 = "channel_list_content_2_8_0";

    /**
     * Seven values begin with "banner_EV_" and seven with "banner_no_". Lower-cased "banner_ev_1"
     * equals neither group's values, because the comparison is case-sensitive.
     */
    String BANNER_EV_1 = "banner_EV_1";
    String BANNER_EV_2 = "banner_EV_2";
    String BANNER_EV_3 = "banner_EV_3";
    String BANNER_EV_4 = "banner_EV_4";
    String BANNER_EV_5 = "banner_EV_5";
    String BANNER_EV_6 = "banner_EV_6";
    String BANNER_EV_POPULATION = "banner_EV_population";

    String BANNER_NO_1 = "banner_no_1";
    String BANNER_NO_2 = "banner_no_2";
    String BANNER_NO_3 = "banner_no_3";
    String BANNER_NO_4 = "banner_no_4";
    String BANNER_NO_5 = "banner_no_5";
    String BANNER_NO_6 = "banner_no_6";
    String BANNER_NO_POPULATION = "banner_no_population";

    /**
     * "article_detail_bottom_EV" is a prefix of the population value below. Eight values in all
     * start with "article_detail_": the three reading fields declared earlier and the five here.
     */
    String ARTICLE_DETAIL_BOTTOM_EV = "article_detail_bottom_EV";
    String ARTICLE_DETAIL_BOTTOM_EV_POPULATION = "article_detail_bottom_EV_population";
    String ARTICLE_DETAIL_BOTTOM_RIGHT = "article_detail_bottom_right";
    String ARTICLE_DETAIL_BOTTOM_POPULATION = "article_detail_bottom_population";
    String ARTICLE_DETAIL_ALL = "article_detail_all";
}
