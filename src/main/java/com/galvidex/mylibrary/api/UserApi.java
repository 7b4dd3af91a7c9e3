package com.galvidex.mylibrary.api;

import android.text.TextUtils;

import com.galvidex.mylibrary.http.RequestBack;

import java.util.HashMap;
import java.util.Map;

public class UserApi extends BpztApi {

    /**
     * 发送验证码
     *
     * @param mobile 手机号 string 必填
     */
    public static void sendSms(String mobile, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        requestAsync("http://app.example/index.php/Home/Member/send_sms", params, requestBack);
    }

    /**
     * 手机号 注册
     *
     * @param mobile   手机号 string 必传
     * @param code     检查验证码 string 必传
     */
    public static void register(String mobile, String code, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("resource", 1);
        requestAsync("http://app.example/index.php/Home/Member/register", params, requestBack);
    }

    /**
     * 登录接口
     *
     * @param mobile 手机号 string 必传
     * @param code   检查验证码 string 必传
     */
    public static void login(String mobile, String code, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("resource", 1);

        requestAsync("http://app.example/index.php/Home/Member/login", params, requestBack);
    }

    /**
     * 获取城市列表
     */
    public static void selectCity(RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        requestAsync("http://app.example/index.php/Home/Member/city", params, requestBack);
    }

    /**
     * 获取行业列表
     */

    public static void selectIndustry(RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        requestAsync("http://app.example/index.php/Home/Member/industry", params, requestBack);
    }

    /**
     * 获取投资阶段
     */
    public static void selectInvestStage(RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        requestAsync("http://app.example/index.php/Home/Member/invest_stage", params, requestBack);
    }

    /**
     * 完善/修改投资家用户信息
     *
     * @param uid            用户id   int  必传
     * @param type           用户角色 1:投资者 2.项目方  int  必传
     * @param memberportrait 头像     string 选传 微信登录可在注册时传，可留空
     * @param realname       真实姓名 string 必传
     * @param organization   职位     string 必传 投资家必传 ，项目方可传空
     * @param job            单位     string 必传 投资家必传 ，项目方可传空
     * @param gender         性别     int    必传
     * @param weixin         微信     string 必传
     * @param city           城市     string    选传
     * @param invest_stage   投资阶段 string 选传 投资家、项目方 各自id 投资者对应投资阶段（项目结束传5）；项目方为项目投资阶段
     * @param industry       行业分类     string 选传 投资家、项目方 各自 id 投资者对应投资行业（项目结束传5）；项目方为项目所属行业分类
     * @param card           名片     string 必传 项目方填写√
     */
    public static void investRegInfo(
            int uid, int type, String memberportrait, String realname, String organization, String job,
            String weixin, String card, int gender, String city, String invest_stage, String industry, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("type", type);
        params.put("memberportrait", memberportrait);
        params.put("realname", realname);
        params.put("organization", organization);
        params.put("job", job);
        params.put("weixin", weixin);
        params.put("card", card);
        params.put("gender", gender);

        params.put("city", city);
        params.put("invest_stage", invest_stage);
        params.put("industry", industry);

        requestAsync("http://app.example/index.php/Home/Member/mod_member_info", params, requestBack);
    }

    /**
     * 获取用户信息
     *
     * @param uid uid  int 用户uid 必传
     */
    public static void getUserInfo(int uid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        requestAsync("http://app.example/index.php/Home/Member/get_user", params, requestBack);
    }


    /**
     * 添加投资案例
     *
     * @param uid     uid  int 用户Uid 必传
     * @param ic_name string 案例简介，不得为空 必传
     */
    public static void addInvestCase(int uid, String ic_name, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("ic_name", ic_name);
        requestAsync("http://app.example/index.php/Home/Investcase/add_invest_case", params, requestBack);
    }

    /**
     * 修改投资案例
     *
     * @param id      id  int 案例id 必传
     * @param uid     uid  int 用户Uid 必传
     * @param ic_name string 案例简介，不得为空 必传
     */
    public static void updateInvestCase(int uid, int id, String ic_name, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("ic_name", ic_name);
        params.put("id", id);
        requestAsync("http://app.example/index.php/Home/Investcase/update_invest_case", params, requestBack);
    }

    /**
     * 获取投资案例详情
     *
     * @param id  id  int 案例id 必传
     * @param uid uid  int 用户Uid 必传
     */
    public static void getInvestCase(int uid, int id, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", id);
        requestAsync("http://app.example/index.php/Home/Investcase/get_invest_case", params, requestBack);
    }

    /**
     * 获取投资案例列表
     *
     * @param uid uid  int 用户Uid 必传
     */
    public static void getInvestCaseList(int uid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        requestAsync("http://app.example/index.php/Home/Investcase/invest_case_list", params, requestBack);
    }

    /**
     * 删除投资案例
     *
     * @param id  id  int 案例id 必传
     * @param uid uid  int 用户Uid 必传
     */
    public static void deleteInvestCase(int uid, int id, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", id);
        requestAsync("http://app.example/index.php/Home/Investcase/del_invest_case", params, requestBack);
    }

    /**
     * 投资人好项目
     *
     * @param uid  uid int 用户uid 必传
     * @param num  num   int  刷新页面现实几条 必传
     */
    public static void getTenHunterList(int uid, int num,  RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("num", num);
        requestAsync("http://app.example/index.php/Home/Member/get_investor_list", params, requestBack);
    }

    /**
     * 发现投资人+发现十倍-投资人列表
     *
     * @param uid          uid  int 用户uid 必传
     * @param num          num   int  刷新页面现实几条 必传
     * @param page         page   int  必传  返回第几页的数据
     * @param model        model    string 投资模式  字符串格式 '1,2'  1领投 2跟投 10天使 20A轮 30B轮 40C轮 50D轮 60上市 70战略融资
     * @param industry     string 投资行业   选传 首页搜索投资家方式传此参数
     * @param invest_stage invest_stage string 选传 首页搜索投资家方式传此参数
     * @param keywords     keywords   string 关键字   选传 在搜索结果页搜索 传此参数
     */
    public static void getInvestorList(int uid, int num, int page, String model,
                                       String industry, String invest_stage, String keywords, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("num", num);
        params.put("page", page);

        if (!TextUtils.isEmpty(model)) {
            params.put("model", model);
        }

        if (!TextUtils.isEmpty(industry)) {
            params.put("industry", industry);
        }

        if (!TextUtils.isEmpty(invest_stage)) {
            params.put("invest_stage", invest_stage);
        }

        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }

        requestAsync("http://app.example/index.php/Home/Investor/investor_list", params, requestBack);
    }

    /**
     * 发现投资人或十倍-投资人明细
     *
     * @param uid  uid  int 用户uid 必传
     * @param id   id   int 被查询人的uid  必传
     */

    public static void getInvestorDetail(int uid,int id, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", id);
        requestAsync("http://app.example/index.php/Home/Investor/investor_detail", params, requestBack);
    }

    /**
     * 关注
     *
     * @param uid   Uid 用户uid int 必传
     * @param p_uid pUid 被关注人uid int 必传
     * @param pid   pid 项目id int 项目方项目详情传，投资人则不传
     */
    public static void focus(int uid, int p_uid, int pid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("p_uid", p_uid);

        if (pid > 0) {
            params.put("pid", pid);
        }

        requestAsync("http://app.example/index.php/Home/Member/member_focus", params, requestBack);
    }

    /**
     * 发现投资人
     *
     * @param uid  uid  int 用户uid 必传
     * @param longitude    longitude    double 用户经度 必传
     * @param latitude    latitude    double 用户维度 必传
     */
    public static void nearByMember(int uid, double longitude, double latitude, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        requestAsync("http://app.example/index.php/Home/Member/nearby_member", params, requestBack);
    }

    /**
     * 沟通
     *
     * @param uid  uid  int 用户uid 必传
     * @param t_uid    t_uid    int   被沟通人的uid     必传
     * @param pid    pid    int  发现项目打招呼时，传项目id 不传 默认为0
     */
    public static void meetTalk(int uid, int t_uid, int pid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("t_uid", t_uid);

        if(pid!=0){
            params.put("pid", pid);
        }

        requestAsync("http://app.example/index.php/Home/Member/member_talk", params, requestBack);
    }

    /**
     * 主动沟通一角兽
     *
     * @param uid  uid  int 用户uid 必传
     * @param t_uid    t_uid    int   被沟通人的uid     必传
     */
    public static void unicornMeetTalk(int uid, int t_uid,  RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("t_uid", t_uid);
        requestAsync("http://app.example/index.php/Home/Member/member_talk", params, requestBack);
    }


    /**
     *
     * 更新用户坐标
     *
     * @param uid  uid      0 int 用户uid 否则为变量
     * @param latitude    latitude  0 float 用户纬度
     * @param longitude   longtitude  10000 float 用户经度
     * @param city_name    city_name  北京 string 用户城市
     */
    public static void updateXy(int uid, String city_name, double longitude ,double latitude, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("city_name", city_name);
        params.put("longtitude", longitude);
        params.put("latitude", latitude);

        requestAsync("http://app.example/index.php/Home/Member/updatexy", params, requestBack);
    }
}
