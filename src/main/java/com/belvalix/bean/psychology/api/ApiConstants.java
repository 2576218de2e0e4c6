/*
 * Holds the server endpoint addresses the app calls, as string constants. Each one is built by
 * appending a route such as "user/nickname" to one shared base. Interface fields are implicitly
 * public, static and final, so callers read them directly, as in ApiConstants.GETUSER. Changing
 * the base moves every endpoint together. Routes are grouped by server section: index, user,
 * customer, coach, connect and verify.
 */
package com.belvalix.bean.psychology.api;

/**
 * Package:com.belvalix.bean.psychology.api
 * Description: 接口类
 */
public interface ApiConstants {

    /**
     * Server root from which every endpoint below is derived through host, so pointing the app at
     * another server means editing only this value.
     */
    String http = "http://db.backend.example/";
    /**
     * Alternate server root that no endpoint here is built from, so it has effect only if host is
     * rebuilt on it.
     */
    String test_http = "http://www.backend.example/";
    /**
     * Routes are appended with no separator added, so the trailing slash here is what divides the
     * "index.php/mind" prefix from each route.
     */
    String host = http + "index.php/mind/";
    String APP_LOGIN = host + "index/logon";                 //登录
    String SMS = host + "index/sms";                        //验证码
    String CITY = host + "index/city";                      //市
    String NICKNAME = host + "user/nickname";               //昵称
    String IDENTITY = host + "user/identity";               //性别
    String GETUSER = host + "user/get_user";
    String COTICE = host + "index/cotice";                  //公告
    String COUNT = host + "customer/count";                 //关注、粉丝总数
    String FOLLOW = host + "customer/follow";               //关注/取消关注 状态
    String GETFOLLOW = host + "customer/getfollow";         //关注列表
    String DETAILS = host + "customer/details";             //个人信息
    String COMPLAINT = host + "customer/complaint";         //投诉
    String GETCOMPLAINT = host + "customer/getcomplaint";   //投诉列表
    String BLACKLIST = host + "customer/blacklist";         //黑名单列表
    String GETBLACKLIST = host + "customer/getblacklist";   //获取黑名单
    String delBlacklist = host + "customer/delblacklist";   //移除黑名单
    /**
     * Distinct from CITY, SETCITY and PAY_CITY: those four city routes live in different sections
     * and are separate server calls.
     */
    String SCREEN_CITY = host + "customer/city";           //页面市
    String COACH = host + "customer/coach";                 //教练
    String STATUS = host + "user/locking";                  //账号是否锁定
    String GET_COACH = host + "coach/get_coach";            //用户页面教练信息
    String GET_COACH_CURRICULUM = host + "coach/get_coach_curriculum";  //用户信息管理课程
    String CANCELFOLLOW = host + "/customer/cancelfollow";  //取消关注
    String inBlacklist = host + "customer/inblacklist";     //加入黑名单
    String RANKING = host + "coach/ranking";                //排行
    String IN_MEMBER = host + "coach/in_member";            //是否开通会员
    String MEMBER = host + "coach/member";                  //会员
    String NEW_MEMBER = host + "coach/newmember";            //会员下订单
    String PAYCONNECT = host + "connect/payconnect";        //付款接口

    String GET_MEMBER = host + "coach/get_member";          //获取会员
    /**
     * This and the neighbouring connect routes share one section with PAYCONNECT and upload, so a
     * change to that section's path affects all of them.
     */
    String HEARTBEAT = host + "connect/heartbeat";          //视频心跳
    String getConnect = host + "connect/getconnect";        //10分钟结束接口
    String MONEY = host + "connect/money";                  //获取余额

    String GET_RANKING = host + "coach/getranking";          //获取排行
    String NEW_RANKING = host + "coach/newranking";          //排行下订单
    String IS_NEW_MEMBER = host + "coach/is_newmember";      //是否有新会员训导师排行
    String IS_NEW_RANKING = host + "coach/is_newranking";    //是否有新排行训导师排行
    String NEW_RANKING_REFRESH = host + "coach/new_ranking"; //新排行刷新
    String MEMBER_RANKING = host + "coach/member_ranking";   //会员和排行单独显示接口
    String MEMBER_PRICE = host + "coach/member_price";       //会员和排行价格
    String GET_CURRICULUM = host + "coach/get_curriculum";   //训导师课程

    String MUST=host+"user/must";  //必填   标签
    String simple=host+"user/simple";  //训导师老师简历
    String COACH_IDENTITY=host+"coach/identity";//添加教练基本信息
    String STATISTICS=host+"coach/statistics"; //查询状况
    String EDUCATION=host+"coach/education"; //添加训导师教育
    String DESCRIPTION=host+"coach/description"; //描述



    String upload=host+"connect/upload";        //上传Oss
    String SETCITY=host+"user/city";  //设置市

    String GET_EDUCATION=host+"coach/get_education";//训导师显示老师教育

    String GET_INTELLIGENCE=host+"coach/get_intelligence";//训导师显示老师心理智能

    String MAJOR=host+"coach/major";  //专业
    String SCHOOL=host+"coach/school";//学校



    /**
     * Differs from MUST only by letter case, yet targets coach/must rather than user/must, so the
     * two names are not interchangeable.
     */
    String must=host+"coach/must";  //必填   标签
    String motto=host+"coach/motto"; //座右铭
    String qq=host+"Coach/qq";//QQ号
    String wx=host+"Coach/wx";// 微信号
    String intelligence=host+"coach/intelligence"; //添加心理智力
    String CURRICULUM=host+"coach/curriculum"; //添加自己课程
    String  add_pic=host+"Coach/add_pic"; //添加证书
    String head=host+"Coach/head";  //设置头像



     String del_pic=host+"Coach/del_pic";//删除证书
    String tips=host+"coach/tips";// Tip

    String contact=host+"Coach/contact";
    String isAtt=host+"user/isAtt";
    String buyAtt=host+"user/buyAtt";
    String attestation=host+"user/attestation";



    //对话
    String   DIALOGUE=host+"connect/dialogue";
    /**
     * Paired with DIALOGUE in the connect section, one for sending and this one for fetching.
     */
    String   GETDIALOGUE=host+"connect/getdialogue";




    //信息审核

    //信息通过
    String  verify_adopt=host+"verify/adopt";
    //详情页面
    String  verify_details=host+"verify/details";
    //拒绝
    String  verify_refuse=host+"verify/refuse";


    /**
     * Filters by city, unlike SETCITY, which is a separate user route.
     */
    String PAY_CITY=host+"user/pay_city"; //筛选市接口

}
