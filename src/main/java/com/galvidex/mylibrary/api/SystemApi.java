package com.galvidex.mylibrary.api;

import com.galvidex.mylibrary.http.RequestBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SystemApi extends BpztApi {


    /**
     * 上传文件
     *
     * @param uid     uid  int 用户uid 必传
     * @param type    类型 (以 mid 传) get获取服务器密钥  int a上传名片 b上传头像 必传
     */

    public static void uploadFile(int uid, int type, String filekey, File file, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("mid", type);
        upLoadFile("http://app.example/index.php/Home/Member/upload", "image", file, params, requestBack);
    }


    /**
    *活动上传图片
    *
    * @param uid            用户uid 必传
    */
    public static void upLoadActivityPic(int uid, String filekey, File file, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        upLoadFile("http://app.example/index.php/Home/Member/upload_activity_pic", "image", file, params, requestBack);
    }


    /**
     * 切换身份
     *
     * @param uid  用户id int 必填
     * @param type 类型 int 投资为1 项目方为 2 必填
     */
    public static void changeRole(int uid, int type, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("type", type);
        requestAsync("http://app.example/index.php/Home/Member/change_member_role", params, requestBack);
    }

    /**
     * 测试token
     *
     * @param uid   uid int 用户uid 必传
     * @param token token  string 用户token 必传
     */

    public static void checkToken(int uid, String token, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        requestAsync("http://app.example/index.php/Home/Member/test_token", params, requestBack);
    }

    /**
     * 意见反馈
     *
     * @param uid uid  int 用户uid 必传
     * @param fb_content   fb_content  string 反馈内容  必传
     */

    public static void feedBack(int uid, String fb_content, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("fb_content", fb_content);
        requestAsync("http://app.example/index.php/Home/Feedback/member_feedback", params, requestBack);
    }

    /**
     * 动态通知列表
     *
     * @param uid uid int 用户uid 必传
     * @param type  type   int  动态通知类别 1、关注 2、聊天 3、故事
     */

    public static void msgDynamic(int uid,int type,  RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("type", type);
        requestAsync("http://app.example/index.php/Home/Call/member_message_list", params, requestBack);
    }

    /**
     * 获取用户昵称和头像
     *
     * @param uid uid int 用户uid 必传
     * @param mes_str    mes_str    string  ‘147’,’148’
     */

    public static void getNickAvatar(int uid, String mes_str, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("mes_str", mes_str);
        requestAsync("http://app.example/index.php/Home/Call/get_message_single_info", params, requestBack);
    }


    /**
     * 喇叭首页展示
     *
     * @param uid uid int 用户uid
     */

    public static void trumpetShow( int uid,  RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        requestAsync("http://app.example/index.php/Home/Call/trumpet_show", params, requestBack);
    }
}
