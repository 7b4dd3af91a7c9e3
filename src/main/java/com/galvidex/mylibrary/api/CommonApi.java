/*
 * Shared member, activity, approval, headline and financing endpoints. Every method builds a new
 * HashMap of form fields, picks one fixed endpoint and passes both, with the callback, to the
 * inherited requestAsync. Nothing is kept between calls, so the methods can be called in any
 * order. They differ only in which fields they send, and in which zero, negative or empty
 * arguments they leave out so that the server sees the field as absent rather than as 0 or blank.
 */
package com.galvidex.mylibrary.api;

import android.text.TextUtils;

import com.galvidex.mylibrary.http.RequestBack;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能:公共接口（各个模块通用的接口放这儿）
 */
public class CommonApi extends BpztApi {

	/**
	 * Posts uid and the int type to the member-info modification endpoint. Both are always
	 * included.
	 */
	public static void soySauce(int uid, int type, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("type", type);
		String url = "http://app.example/index.php/Home/Member/mod_member_info";
		requestAsync(url, params, back);
	}

	public static void updateCommonInfo(int uid, String name, String value, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// The caller's name becomes the field key, so this one endpoint updates whichever common
		// field is named. For example, name "city" with value "Paris" sends city=Paris beside uid.
		// A name equal to "uid" would replace the uid entry in the map, because keys are unique.
		params.put(""+ name, value);
		String url = "http://app.example/index.php/Home/Member/mod_member_common_info";
		requestAsync(url, params, back);
	}

	public static void focusList(int uid, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		String url = "http://app.example/index.php/Home/Member/focus_list";
		requestAsync(url, params, back);
	}

	/**
	 * talk_status is sent exactly as given, including 0, so callers cannot leave it out to mean no
	 * filter.
	 */
	public static void meetTalkList(int uid, int talk_status, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("talk_status", talk_status);
		String url = "http://app.example/index.php/Home/Member/talk_list";
		requestAsync(url, params, back);
	}

	/**
	 * The string id goes out under the key "id", together with uid and the new talk_status.
	 */
	public static void UpdateTalkStatus(String _id, int uid, int talk_status, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", _id);
		params.put("uid", uid);
		params.put("talk_status", talk_status);
		String url = "http://app.example/index.php/Home/Member/update_talk_status";
		requestAsync(url, params, back);
	}

	/**
	 * Same shape as UpdateTalkStatus, with focus_status in place of talk_status and its own
	 * endpoint.
	 */
	public static void updateFocusStatus(String id, int uid, int focus_status, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("uid", uid);
		params.put("focus_status", focus_status);
		String url = "http://app.example/index.php/Home/Member/update_focus_status";
		requestAsync(url, params, back);
	}

	public static void getMessageInfoList(int uid, String mes_str, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// mes_str is forwarded unchanged as a single field, so any structure inside it must
		// already be encoded by the caller.
		params.put("mes_str",mes_str);
		String url = "http://app.example/index.php/Home/Call/get_message_info";
		requestAsync(url, params, back);
	}



	/**
	 * cate is always sent, but num and page only when they are positive, so 0 or a negative value
	 * leaves the choice to the server. For example, (uid, 2, 0, 1) sends uid, cate=2 and page=1
	 * with no num.
	 */
	public static void getBannerList(int uid, int cate, int num, int page, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("cate",cate);
		if (num > 0) {
			params.put("num", num);
		}
		if (page > 0) {
			params.put("page", page);
		}
		String url = "http://app.example/index.php/Home/Banner/banner_list";
		requestAsync(url, params, back);
	}

	/**
	 * All five warning flags are always included, so there is no way to send just one of them;
	 * callers pass the current value of every flag they do not mean to change.
	 */
	public static void AlertSetting(int uid, int sound_warn, int hit_warn, int focus_warn,
									int new_project_warn, int importance_warn, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("sound_warn", sound_warn);
		params.put("hit_warn", hit_warn);
		params.put("focus_warn", focus_warn);
		params.put("new_project_warn", new_project_warn);
		params.put("importance_warn", importance_warn);
		String url = "http://app.example/index.php/Home/Member/mod_member_conf";
		requestAsync(url, params, back);
	}

	public static void getAlertSetting(int uid, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		String url = "http://app.example/index.php/Home/Member/get_member_conf";
		requestAsync(url, params, back);
	}

	/**
	 * The map stays empty, so this request carries no fields at all, not even uid.
	 */
	public static void versionUpdate(RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		String url = "http://app.example/index.php/Home/Member/get_vension";
		requestAsync(url, params, back);
	}

	/**
	 * Every field is put into the map even when it is null or empty. The coordinates are primitive
	 * doubles, so 0.0 is sent as a real value rather than being omitted.
	 */
	public static void addActivity(int uid, String a_title, String a_address,
								   String a_count, String a_content, String a_time, String a_end_time,
								   String a_pic, double a_longitude, double a_latitude,RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("a_title", a_title);
		params.put("a_time", a_time);
		params.put("a_end_time", a_end_time);
		params.put("a_pic", a_pic);
		params.put("a_count",a_count);
		params.put("a_content", a_content);
		params.put("a_address", a_address);
		params.put("a_longitude", a_longitude);
		params.put("a_latitude", a_latitude);
		String url = "http://app.example/index.php/Home/Activity/add_activity";
		requestAsync(url, params, back);
	}

	/**
	 * condition is put into the map even when it is null or empty, unlike model in headLineList,
	 * which is dropped when empty.
	 */
	public static void activityList(int uid, String condition,RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("condition", condition);
		String url = "http://app.example/index.php/Home/Activity/my_activity_list";
		requestAsync(url, params, back);
	}

	/**
	 * num and page are always sent here, including 0, unlike getBannerList, which leaves out
	 * non-positive values.
	 */
	public static void auditActivityList(int uid,int num, int page, String condition,RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid",uid);
		params.put("num",num);
		params.put("page",page);
		params.put("condition", condition);
		String url = "http://app.example/index.php/Home/Activity/activity_tt_list";
		requestAsync(url, params, back);
	}

	/**
	 * Takes the same fields as getMyActivityDetail and differs only in its endpoint.
	 */
	public static void getActivityDetail(int uid, int aid, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("aid", aid);
		String url = "http://app.example/index.php/Home/Activity/activity_detail";
		requestAsync(url, params, back);
	}

	public static void getMyActivityDetail(int uid, int aid, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("aid", aid);
		String url = "http://app.example/index.php/Home/Activity/my_activity_detail";
		requestAsync(url, params, back);
	}

	/**
	 * Carries every field of addActivity plus aid, so an update resends the whole activity rather
	 * than only the changed fields.
	 */
	public static void updateActivityContent(int uid, int aid, String a_title,
											 String a_address, String a_time, String a_end_time, String a_pic,
											 String a_count,String a_content,double a_longitude, double a_latitude, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("aid", aid);
		params.put("a_title", a_title);
		params.put("a_time", a_time);
		params.put("a_end_time", a_end_time);
		params.put("a_pic", a_pic);
		params.put("a_count", a_count);
		params.put("a_content", a_content);
		params.put("a_address", a_address);
		params.put("a_longitude", a_longitude);
		params.put("a_latitude", a_latitude);
		String url = "http://app.example/index.php/Home/Activity/mod_activity";
		requestAsync(url, params, back);
	}

	/**
	 * status is sent exactly as given, with no zero check.
	 */
	public static void updateActivityStatus(int uid, int aid, int status, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("aid", aid);
		params.put("status", status);
		String url = "http://app.example/index.php/Home/Activity/update_activity_status";
		requestAsync(url, params, back);
	}

	/**
	 * All four applicant fields are sent even when they are null or empty; any checking is left to
	 * the caller.
	 */
	public static void eventSignUp(int uid,int aid,String mobile,String realname,String job,String organization,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid", uid);
		params.put("aid", aid);
		params.put("mobile", mobile);
		params.put("realname", realname);
		params.put("job", job);
		params.put("organization", organization);
		String url="http://app.example/index.php/Home/Activity/add_apply";
		requestAsync(url, params, back);
	}

	/**
	 * status is dropped when it is 0, while is_sign is always sent. For example, (7, 0, 1) sends
	 * only uid=7 and is_sign=1, and (7, 2, 0) sends uid=7, status=2 and is_sign=0.
	 */
	public static void signInActivityLog(int uid,int status,int is_sign,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid", uid);
		if(status!=0){
			params.put("status", status);
		}
		params.put("is_sign",is_sign);
		String url="http://app.example/index.php/Home/Activity/apply_activity_log";
		requestAsync(url, params, back);
	}

	public static void signIn(int uid,int apply_id,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("apply_id",apply_id);
		String url="http://app.example/index.php/Home/Activity/activity_sign";
		requestAsync(url,params,back);
	}

	/**
	 * Here both status and is_sign are dropped when 0. So (7, 3, 0, 0) sends only uid=7 and aid=3,
	 * whereas signInActivityLog would still include is_sign=0.
	 */
	public static void myEventLogList(int uid,int aid,int status,int is_sign,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("aid",aid);
		if(status!=0){
			params.put("status",status);	
		}
		if(is_sign!=0){
			params.put("is_sign",is_sign);
		}
		String url="http://app.example/index.php/Home/Activity/my_activity_apply_log";
		requestAsync(url,params,back);
	}

	/**
	 * The coordinates are primitive doubles, so a missing location cannot be passed as null,
	 * unlike the boxed Double coordinates of MessageApi.call.
	 */
	public static void nearByActivity(int uid,double longitude,double latitude,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("longitude",longitude);
		params.put("latitude",latitude);
		String url="http://app.example/index.php/Home/Activity/activity_list";
		requestAsync(url,params,back);
	}
	
	/**
	 * Uses the same endpoint as reSubmitApply, but this variant sends uid alone, without aid or
	 * resubmit.
	 */
	public static void submitApply(int uid, RequestBack back) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		String url="http://app.example/index.php/Home/Member/member_approve";
		requestAsync(url,params,back);	
	}

	/**
	 * The parameter order is (uid, resubmit, aid), so callers must pass resubmit second even
	 * though the map holds aid first.
	 */
	public static void reSubmitApply(int uid,int resubmit,int aid,RequestBack back) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("aid",aid);
		params.put("resubmit",resubmit);
		String url="http://app.example/index.php/Home/Member/member_approve";
		requestAsync(url,params,back);
	}

	public static void getAuthenticDetail(int uid, RequestBack back) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		String url="http://app.example/index.php/Home/Member/get_member_approve";
		requestAsync(url,params,back);	
	}

	public static void urgeAudit(int uid, RequestBack back) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		String url="http://app.example/index.php/Home/Member/check_member_approve";
		requestAsync(url,params,back);	
	}

	/**
	 * class_id and class_lower_id are sent only when positive, and model only when non-empty
	 * (TextUtils.isEmpty also treats null as empty); num and page are always sent. For example,
	 * (5, 0, 12, 10, 1, null) sends uid=5, class_lower_id=12, num=10 and page=1.
	 */
	public static void headLineList(int uid,int class_id,int class_lower_id,int num,int page,String model,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		if(class_id>0){
			params.put("class_id",class_id);
		}
		if(class_lower_id>0){
			params.put("class_lower_id",class_lower_id);
		}
		params.put("num",num);
		params.put("page",page);
		if(!TextUtils.isEmpty(model)){
			params.put("model",model);
		}
		String url="http://app.example/index.php/Home/ArticleHeadline/article_list";
		requestAsync(url,params,back);	
	}

	public static void headLineDetail(int uid,int article_id,int cnum,int cpage,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("article_id",article_id);
		// cnum and cpage go out under the keys c_num and c_page, not num and page.
		params.put("c_num",cnum);
		params.put("c_page",cpage);
		String url="http://app.example/index.php/Home/ArticleHeadline/article_detail";
		requestAsync(url,params,back);
	}

	public static void getHeadLineCla(int uid,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		String url="http://app.example/index.php/Home/ArticleHeadline/get_class_id";
		requestAsync(url,params,back);
	}

	public static void addHeadLineArticleComment(int uid,int artilcleId,String content,RequestBack back){
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		// The artilcleId parameter is sent as article_id and content as comment_content.
		params.put("article_id",artilcleId);
		params.put("comment_content",content);
		String url="http://app.example/index.php/Home/ArticleHeadline/add_comment";
		requestAsync(url,params,back);
	}
	
	
	/**
	 * 融资服务
	 */
	public static void financialList(int uid,String condition,String keyword,String invest_stage,
			String industry,String financing_count,int num,int page,RequestBack back){
		// Every filter string is sent even when null or empty, and num and page even when 0, so
		// the server receives all eight fields on every call.
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("condition",condition);
		params.put("keyword",keyword);
		params.put("invest_stage",invest_stage);
		params.put("industry",industry);
		params.put("financing_count",financing_count);
		params.put("num",num);
		params.put("page",page);
		String url="http://app.example/index.php/Home/Financing/financing_list";
		requestAsync(url, params, back);
	}

}
