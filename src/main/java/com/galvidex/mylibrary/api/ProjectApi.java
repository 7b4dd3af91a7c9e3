package com.galvidex.mylibrary.api;

import com.galvidex.mylibrary.http.RequestBack;

import java.util.HashMap;
import java.util.Map;

public class ProjectApi extends BpztApi {

    /**
     * 获取发布项目热度涨幅
     */
    public static void getProjectSpot( RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        requestAsync("http://app.example/index.php/Home/Project/project_spot", params, requestBack);
    }

    /**
     * 完善/修改项目方信息
     *
     * @param uid            用户id   int  必传
     * @param type           用户角色 2项目方  int  必传
     * @param memberportrait 头像     string 选传 微信登录可在注册时传，可留空 若传的头像 图像服务器返回的key值
     * @param realname       真实姓名 string 必传
     * @param organization   职位     string 必传
     * @param job            单位     string 必传
     * @param gender         性别     int    必传
     * @param weixin         微信     string 必传
     * @param card           名片     string 必传 项目方填写√
     */

    public static void projectRegInfo(
            int uid, int type, String memberportrait, String realname, String organization, String job, int gender, String weixin, String card, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("type", type);
        params.put("memberportrait", memberportrait);
        params.put("realname", realname);
        params.put("organization", organization);
        params.put("job", job);
        params.put("gender", gender);
        params.put("weixin", weixin);
        params.put("card", card);
        requestAsync("http://app.example/index.php/Home/Member/mod_member_info", params, requestBack);
    }

    /**
     * 发布/完善项目
     *
     * @param uid            uid   int   必传
     * @param project_name   项目全称     string 必传
     * @param oneword        一句话描述   string 必传
     * @param stock_rate     可转让股比例 string 必传
     * @param finance_total  融资金额    string 必传
     * @param pinveststage   投资阶段    int    必传
     * @param pspot          行政区域代码  string(数字代码没有区域的以0填充 例'110000'代表北京) 直辖市 省Id后面拼都填充两个0  例：‘110000’  如：北京市9位：110100  范文：110102
     * @param pindustry      行业分类     string    必传
     * @param city           用户所在城市 int    300必传 其他选传
     * @param answer1        项目是否有显著竞争优势对应问题答案
     * @param answer2        项目是否有知识产权对应问题答案
     * @param answer3        项目是否曾获投资对应问题答案
     */

    public static void publishProject(int uid, String project_name, String oneword, String stock_rate,
                                      String finance_total, String pspot, String pindustry, int city, int pinveststage,String answer1,String answer2,String answer3,  RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("project_name", project_name);
        params.put("oneword", oneword);
        params.put("stock_rate", stock_rate);
        params.put("finance_total", finance_total);
        params.put("pspot", pspot);
        params.put("pindustry", pindustry);
        params.put("city", city);
        params.put("pinveststage", pinveststage);
        params.put("answer1", answer1);
        params.put("answer2", answer2);
        params.put("answer3", answer3);
        requestAsync("http://app.example/index.php/Home/Project/add_project", params, requestBack);
    }


    /**
     * 更新项目
     *
     * @param uid           int 用户uid 必传
     * @param pid           int 项目id  必传
     * @param oneWord       string 一句话描述 必传
     * @param stock_rate    string 可转让股比例   必传
     * @param finance_total string 融资金额 必传
     * @param pinveststage  int 投资阶段 必传
     * @param pspot         行政区域代码  string(数字代码没有区域的以0填充 例'110000'代表北京) 直辖市 省Id后面拼都填充两个0  例：‘110000’  如：北京市9位：110100  范文：110102
     * @param pindustry     int 行业id    必传
     * @param city          int 用户所在城市  300为必传 其他传城市id选传 不传默认是300
     * @param answer1       项目是否有显著竞争优势对应问题答案
     * @param answer2       项目是否有知识产权对应问题答案
     * @param answer3       项目是否曾获投资对应问题答案
     */

    public static void updateProject(int uid, int pid, String oneWord, String stock_rate,
                                     String finance_total, String pspot, int pinveststage, int pindustry, int city,String answer1,String answer2,String answer3,
                                     RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        params.put("oneword", oneWord);
        params.put("stock_rate", stock_rate);
        params.put("finance_total", finance_total);
        params.put("pinveststage", pinveststage);
        params.put("pspot", pspot);
        params.put("pindustry", pindustry);
        params.put("city", city);
        params.put("answer1", answer1);
        params.put("answer2", answer2);
        params.put("answer3", answer3);
        requestAsync("http://app.example/index.php/Home/Project/mod_project", params, requestBack);
    }

    /**
     * 修改项目状态(暂停，可见)
     *
     * @param uid    uid  int 用户uid 必传
     * @param pid    pid  int 项目PID 必传
     * @param status status 1暂停 2 可见
     */

    public static void updateProjectStatus(int uid, int pid, int status, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        params.put("status", status);
        requestAsync("http://app.example/index.php/Home/Project/update_project_status", params, requestBack);
    }

    /**
     * 删除项目
     *
     * @param uid uid  int 用户uid  必传
     * @param pid pid  int 项目pid(id)  必传
     */

    public static void deleteProject(int uid, int pid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        requestAsync("http://app.example/index.php/Home/Project/del_project", params, requestBack);
    }

    /**
     * 项目状态列表
     *
     * @param uid  uid  int 用户uid 必传
     * @param mod  mod  int 1.可见 2暂停
     * @param page page int 第几页 必传
     * @param num  num  int 每页多少条 必传
     */

    public static void getProjectList(int uid, int mod, int page, int num, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("mod", mod);
        params.put("page", page);
        params.put("num", num);
        requestAsync("http://app.example/index.php/Home/Project/my_project", params, requestBack);
    }

    /**
     * 获取最新用户一角兽
     *
     * @param uid     uid int 用户uid 必传
     * @param num     现实几条   int  必传
     */

    public static void getLatestJoinUnicorn(int uid, int num, int page, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("num", num);
        params.put("page", page);
        requestAsync("http://app.example/index.php/Home/Project/new_unicorn", params, requestBack);
    }

    /**
     * 发现项目列表
     *
     * @param model        投资模式  字符串格式 '1,2'  1领投 2跟投 10天使 20A轮 30B轮 40C轮 50D轮 60上市 70战略融资
     * @param invest_stage 投资阶段 invest_stage string 选传 首页搜索项目的方式传此参数为必传
     * @param industry     投资行业 string 同上，可为空
     * @param keywords     关键字    string 同上，可为空
     * @param uid          用户uid   int 必传
     * @param num          刷新页面现实几条 int 必传
     * @param page         page  int 必传  返回第几页的数据
     */

    public static void getProjectList(int uid, int num, int page, String model, String industry, String invest_stage, String keywords, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("num", num);
        params.put("page", page);
        params.put("model", model);
        params.put("industry", industry);
        params.put("invest_stage", invest_stage);
        params.put("keywords", keywords);
        requestAsync("http://app.example/index.php/Home/Project/project_list", params, requestBack);
    }

    /**
     * 发现项目-项目详情
     *
     * @param uid uid  int 用户uid 必传
     * @param id  id  int 项目id(pid)  必传
     */

    public static void getProjectDetails(int uid, int id, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", id);
        requestAsync("http://app.example/index.php/Home/Project/project_detail", params, requestBack);
    }

    /**
     * 发现项目-项目详情-发送验证码
     *
     * @param uid uid  int 用户uid 必传
     * @param pid pid   int 项目id
     */

    public static void getBPCheckCode(int uid, int pid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        requestAsync("http://app.example/index.php/Home/Project/send_bp_apply", params, requestBack);
    }

    /**
     * 发现项目/投屏-输入邀请码，获取BP列表
     *
     * @param uid     uid  int 用uid 必传
     */

    public static void getBpList(int uid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        requestAsync("http://app.example/index.php/Home/Project/get_bp_log_list", params, requestBack);
    }

    /**
     * 发现项目-输入邀请码
     *
     * @param pid     pid   int 项目id  视频传值 传0
     * @param uid     uid   int 用uid 必传
     * @param t_uid   t_uid  int 被访问人uid 必传
     */

    public static void sendBp(int uid, int pid, int t_uid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        if (pid > 0) {
            params.put("pid", pid);
        }

        params.put("t_uid", t_uid);

        requestAsync("http://app.example/index.php/Home/Project/send_bp_log", params, requestBack);
    }

    /**
     * 获取已认证项目
     *
     * @param uid uid int 用户uid 必传
     */

    public static void getApproveProList(int uid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        requestAsync("http://app.example/index.php/Home/Project/my_cur_project", params, requestBack);
    }

    /**
     * 设置默认项目
     *
     * @param uid  uid int 用户uid 必传
     * @param pid  int pid 项目id 必传
     */

    public static void setDefaultPro(int uid,int pid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        requestAsync("http://app.example/index.php/Home/Project/set_default_project", params, requestBack);
    }

    /**
     *获取默认项目
     *
     * @param uid  uid int 用户uid
     */

    public static void getDefaultPro(int uid, RequestBack requestBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        requestAsync("http://app.example/index.php/Home/Project/get_default_project", params, requestBack);
    }

}
