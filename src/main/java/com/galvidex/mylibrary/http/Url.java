/*
 * Collects server addresses as string constants, most of them built by appending a
 * controller/action path to HEAD. Every value is a compile-time constant, so the compiler copies
 * it into each class that reads it, and an edit here only reaches those classes once they are
 * recompiled. Nothing in this class issues requests or changes state.
 */
package com.galvidex.mylibrary.http;

/**
 * 
 * 请求链接集合，保存服务器端url
 * 
 *
 */
public class Url {

	/**
	 * Base for every HEAD-based constant below. Its trailing slash is what separates it from the
	 * appended path, so each suffix begins without one. The same host is typed out again in H5 and
	 * GET_HEAD_PREFIX, so moving to another host means editing all three.
	 */
	public static final String HEAD = "http://app.service.example/index.php/Home/";


	
	// H5预览链接
	public static final String H5 = "http://app.service.example/index.php/Mobi/article";
	
	// H5分享网页前缀
	public static final String WEB_AND_SHARE_PREFIX = "http://www.service.example/index.php/Share/";
	// 事件分享
	public static final String EVENT_DETAIL_SHARE = WEB_AND_SHARE_PREFIX+"activity/id/";
	// 用户分享
	public static final String HUNTER_DETAIL_SHARE = WEB_AND_SHARE_PREFIX+"hunter/id/";
	// 项目分享
	public static final String UNICORN_DETAIL_SHARE = WEB_AND_SHARE_PREFIX+"unicorn/id/";
	// 个人测评工具分享
	public static final String EVALUATION_TOOLS_SHARE = WEB_AND_SHARE_PREFIX+"evaluation.html";

	// 当前用户个人测评工具网页
	public static final String EVALUATION_TOOLS = WEB_AND_SHARE_PREFIX+"inner_evaluation.html";
	
	// 注册协议
	public static final String REGISTER_PROTOCOL = H5 + "?id=2";
	
	
	/**
	 * Resolves to HEAD followed by Member/login: the index.php/Home/ path, then controller Member
	 * and action login, which is the pattern every HEAD constant follows.
	 */
	public static final String Login = HEAD + "Member/login";

	public static final String REGISTER = HEAD + "Member/register";

	public static final String SEND_SMS = HEAD + "Member/send_sms";

	public static final String REG_INFO = HEAD + "Member/mod_member_info";

	public static final String SEND_BP = HEAD + "Project/send_bp_log";

	public static final String NEAR_BY_MEMBER = HEAD + "Member/nearby_member";
	
	public static final String UPDATE_XY = HEAD + "Member/updatexy";
	
	public static final String UPLOAD = HEAD + "Member/upload";

	public static final String UPDATE_USER_INFO = HEAD + "Member/mod_member_common_info";

	public static final String GET_USER_INFO = HEAD + "Member/get_user";

	public static final String ADD_PROJECT = HEAD + "Project/add_project";
	
	public static final String SELECT_CITY = HEAD + "Member/city";
	
	public static final String SELECT_INDUSTRY = HEAD + "Member/industry";
	
	public static final String SELECT_INVEST_STAGE = HEAD + "Member/invest_stage";

	public static final String CALL = HEAD + "Call/member_call";

	/**
	 * Holds the same string as MSG_DYNAMIC further down, but as a separate expression, so changing
	 * one leaves the other on the old path.
	 */
	public static final String MESSAGE_LIST = HEAD + "Call/member_message_list";

	public static final String TALK_LIST = HEAD + "Member/talk_list";

	public static final String ADD_ACTIVITY = HEAD + "Activity/add_activity";

	public static final String UPDATE_ACTIVITY = HEAD + "Activity/mod_activity";
	
	public static final String UPDATE_ACTIVITY_STATUS = HEAD + "Activity/update_activity_status";
	
	/**
	 * Despite its activity name, this goes to the Member controller, not Activity, so it moves
	 * with Member paths.
	 */
	public static final String UPLOAD_ACTIVITY_PIC = HEAD + "Member/upload_activity_pic";

	public static final String ACTIVITY_LIST = HEAD + "Activity/my_activity_list";
	
	public static final String NEAR_BY_ACTIVITY = HEAD + "Activity/activity_list";
	
	public static final String MY_EVENT_LOG_LIST = HEAD + "Activity/my_activity_apply_log";
	

	public static final String ACTIVITY_DETAIL = HEAD + "Activity/activity_detail";

	public static final String MY_ACTIVITY_DETAIL = HEAD + "Activity/my_activity_detail";
	
	public static final String AUDIT_ACTIVITY_LIST = HEAD + "Activity/activity_tt_list";

	public static final String TRUMPET_SHOW = HEAD + "Call/trumpet_show";

	public static final String GET_MESSAGE_INFO = HEAD + "Call/get_message_info";

	public static final String UPDATE_TALK_STATUS = HEAD + "Member/update_talk_status";

	public static final String FOCUS_LIST = HEAD + "Member/focus_list";

	public static final String MEET_TALK = HEAD + "Member/member_talk";

	public static final String NEW_UNICORN = HEAD + "Project/new_unicorn";

	public static final String PROJECT_DETAILS = HEAD + "Project/project_detail";

	public static final String MY_SIGN_IN_ACTIVITY_LOG = HEAD + "Activity/apply_activity_log";

	public static final String PROJECT_SPOT = HEAD + "Project/project_spot";

	public static final String INVESTOR_DETAIL = HEAD + "Investor/investor_detail";

	/**
	 * Unlike its neighbours this is not built from HEAD. It is only the scheme and host, with no
	 * path and no trailing slash, so anything joined to it must supply its own leading slash.
	 */
	public static final String GET_HEAD_PREFIX = "http://app.service.example";

	public static final String FEED_BACK = HEAD + "Feedback/member_feedback";

	public static final String FOCUS = HEAD + "Member/member_focus";

	public static final String UPDATE_FOCUS_STATUS = HEAD + "Member/update_focus_status";

	public static final String TEN_HUNTER = HEAD + "Member/get_investor_list";

	public static final String ALERT_SETTING = HEAD + "Member/mod_member_conf";

	public static final String GET_ALERT_SETING = HEAD + "Member/get_member_conf";

	public static final String URGE_AUDIT = HEAD + "Member/check_member_approve";

	public static final String GET_APPROVE_LIST = HEAD+ "Project/my_cur_project";

	public static final String DELETE_PROJECT = HEAD + "Project/del_project";

	public static final String SUBMIT_AUTHENTIC = HEAD + "Member/member_approve";

	public static final String GET_AUTHENTIC_DETAIL = HEAD + "Member/get_member_approve";

	public static final String INVESTOR_LIST = HEAD + "Investor/investor_list";

	public static final String UPDATE_PROJECT = HEAD + "Project/mod_project";

	/**
	 * This and the next four constants share the Investcase controller segment and differ only in
	 * the action name.
	 */
	public static final String ADD_INVEST_CASE = HEAD + "Investcase/add_invest_case";

	public static final String GET_INVEST_CASE_LIST = HEAD + "Investcase/invest_case_list";

	public static final String DELETE_INVEST_CASE = HEAD + "Investcase/del_invest_case";

	public static final String GET_INVEST_CASE = HEAD + "Investcase/get_invest_case";

	public static final String UPDATE_INVEST_CASE = HEAD + "Investcase/update_invest_case";

	public static final String GET_PROJECT_LIST = HEAD + "Project/my_project";

	public static final String GET_UNICORN_LIST = HEAD + "Project/project_list";

	public static final String BP_CHECK_CODE = HEAD + "Project/send_bp_apply";

	public static final String GET_BP_LIST = HEAD + "Project/get_bp_log_list";

	/**
	 * Resolves to exactly the same address as MESSAGE_LIST, Call/member_message_list under HEAD.
	 */
	public static final String MSG_DYNAMIC = HEAD + "Call/member_message_list";

	public static final String GET_DEFAULT_PRO = HEAD + "Project/get_default_project";

	public static final String UPDATE_PROJECT_STATUE = HEAD + "Project/update_project_status";

	public static final String SET_DEFAULT_PRO = HEAD + "Project/set_default_project";

	/**
	 * ADD_COMMENT, HEADLINE_LIST, HEADLINE_DETAIL and GET_ARTICLEHEADLINE_CLASS use the
	 * ArticleHeadline controller, while ARTICAL_LIST and ARTICAL_DETAIL use Article, so
	 * same-looking pairs reach different controllers.
	 */
	public static final String ADD_COMMENT = HEAD + "ArticleHeadline/add_comment";

	public static final String HEADLINE_LIST = HEAD + "ArticleHeadline/article_list";

	public static final String ARTICAL_LIST = HEAD + "Article/article_list";

	public static final String HEADLINE_DETAIL = HEAD + "ArticleHeadline/article_detail";

	public static final String ARTICAL_DETAIL = HEAD + "Article/article_detail";

	public static final String GET_ARTICLEHEADLINE_CLASS = HEAD + "ArticleHeadline/get_class_id";

	public static final String FINANCING_LIST = HEAD + "Financing/financing_list";

	public static final String ACTIVITY_ADD_APPLY = HEAD + "Activity/add_apply";

	public static final String VERSION_UPDATE = HEAD + "Member/get_vension";

	public static final String CHANGE_ROLE = HEAD + "Member/change_member_role";
	
	public static final String	SIGN_IN = HEAD + "Activity/activity_sign";
	
	public static final String CALL_LIST = HEAD + "Call/call_list";
	
	public static final String GET_NICK_AVATAR = HEAD + "Call/get_message_single_info";
	
	public static final String CHECK_TOKEN = HEAD + "Member/test_token";
	
	/**
	 * Last constant. New endpoints added here should use the same HEAD plus controller/action form
	 * so they follow any change to HEAD.
	 */
	public static final String BANNER_LIST = HEAD + "Banner/banner_list";
	
	
}
