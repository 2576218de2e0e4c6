/*
 * Declares the backend's HTTP calls as a Retrofit interface, so Retrofit generates the
 * implementation, and each method maps to one fixed absolute URL that overrides any base URL. Most
 * methods post form-encoded fields and return an rx.Observable of a Gson JsonObject, which needs
 * an RxJava 1 call adapter and a Gson converter registered on the Retrofit builder. Nothing is
 * sent until the returned Observable is subscribed. Every call that carries a token also carries a
 * uid, and the caller must supply the two together. The exceptions are downLoadFile, which streams
 * a ResponseBody from a URL given per call, and postAlbumUpload, which sends multipart parts.
 */
package com.belvalix.bean.psychology.api;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    //公告
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/api/index/notice")
    Observable<JsonObject> COTICE(@Field("sign") String sign);
    /**
     * Posts to the same notice endpoint as the one-argument overload above, which Java picks when
     * one String is passed, and adds a pure field to the form. Because Retrofit drops null fields,
     * COTICE(sign, null) sends exactly the body of COTICE(sign), so this overload alone covers the
     * case where pure is optional. Both overloads hand back the server's JSON unparsed, leaving
     * the caller to read whatever fields the reply holds.
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/api/index/notice")
    Observable<JsonObject> COTICE(@Field("sign") String sign, @Field("pure") String pure);

    //短信登录
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/index/logon")
    Observable<JsonObject> postLogin(@Field("mobile") String mobile, @Field("sms") String sms);

    //发送短信验证码
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/index/sms")
    Observable<JsonObject> postSMS(@Field("mobile") String mobile);

    //*******   用户端   ******//
    //查询用户信息
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/get_user")
    Observable<JsonObject> getUser(@Field("token") String token ,@Field("uid") int uid);
    //简单调查
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/simple")
    Observable<JsonObject> simple(@Field("mobile") String mobile);
    //设置身份
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/identity")
    Observable<JsonObject> setIdentity(@Field("token") String token ,@Field("uid") int uid,@Field("identity") String identity);
    //设置所选城市
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/city")
    Observable<JsonObject> setCity(@Field("token") String token ,@Field("uid") int uid ,@Field("city") String city);
    //设置昵称
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/nickname")
    Observable<JsonObject> nickname(@Field("token") String token ,@Field("uid") int uid ,@Field("nickname") String nickname);

    //设置必要信息
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/must")
    Observable<JsonObject> mustInfo(@Field("token") String token ,@Field("uid") int uid ,@Field("nickname") String nickname ,@Field("sex") String sex ,@Field("birthday") String birthday);
    //发送支付城市
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/pay_city")
    Observable<JsonObject> payCity(@Field("token") String token ,@Field("uid") int uid , @Field("pay") String pay , @Field("city") String city);

    //热门城市
    @POST("http://db.counsel-app.example/index.php/mind/index/city")
    Observable<JsonObject> postCity();
    //统计人数
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/count")
    Observable<JsonObject> count(@Field("token") String token , @Field("uid") int uid);

    //认证支付
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/buyAtt")
    Observable<JsonObject> buyAtt(@Field("token") String token, @Field("uid") int uid , @Field("pay") String pay ,  @Field("money") double money);
    //是否认证过
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/isAtt")
    Observable<JsonObject> isAtt(@Field("token") String token, @Field("uid") int uid);
    //心理咨询师认证
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/user/attestation")
    Observable<JsonObject> attestation(@Field("token") String token, @Field("uid") int uid , @Field("name") String name ,  @Field("ID") String ID);

    //coach List
    //筛选城市
    @POST("http://db.counsel-app.example/index.php/mind/customer/city")
    Observable<JsonObject> postScreenCity();
    //获取教练列表
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/coach")
    Observable<JsonObject> postCoach(
            @Field("city") String city ,
            @Field("uid") int uid
    );
    //获取教练列表
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/coach")
    Observable<JsonObject> postCoach(
            @Field("city") String city
    );
    //获取教练
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/coach")
    Observable<JsonObject> coach(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("cuid") int cuid
    );

    //detail
    //获取咨询师详情 用户未登录
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/details")
    Observable<JsonObject> postDetails(
            @Field("cid") int cid
    );
    //获取咨询师详情 用户已登录
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/details")
    Observable<JsonObject> postDetails(
            @Field("cid") int cid ,
            @Field("uid") int uid
    );
    //获取咨询师完整详情 用户已登录
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/details")
    Observable<JsonObject> postDetails(
            @Field("cid") int cid ,
            @Field("uid") int uid ,
            @Field("mobile") String  mobile
    );
    //获取黑名单列表
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/getblacklist")
    Observable<JsonObject> getBlackList(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //获取投诉列表
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/getcomplaint")
    Observable<JsonObject> getComplaint(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //设置拉黑
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/blacklist")
    Observable<JsonObject> black(@Field("token") String token ,
                                 @Field("uid") int uid ,
                                 @Field("cid") String cid ,
                                 @Field("mobile") String mobile);
    /**
     * Posts to the same blacklist endpoint as the four-argument black above but without a cid
     * field, so the body holds only token, uid and mobile. Calling the four-argument form with a
     * null cid produces the same body, since Retrofit omits null fields. The compiler chooses
     * between the two by argument count. The uid is a primitive int and so is present in both
     * forms.
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/blacklist")
    Observable<JsonObject> black(@Field("token") String token ,
                                 @Field("uid") int uid ,
                                 @Field("mobile") String mobile);
    //删除拉黑
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/delblacklist")
    Observable<JsonObject> postDelBlacklist(
            @Field("token") String token,
            @Field("uid") int uid,
            @Field("cid") int cid);
    /**
     * The postDelBlacklist overloads share the delblacklist URL and differ only in which fields
     * they send. This one takes cid as a String plus a mobile, while the form above takes cid as
     * an int and sends no mobile. An int cid such as 7 is always sent, as "7", because a primitive
     * cannot be null. Here a null cid is omitted, so only token, uid and mobile reach the server,
     * which is the same body the three-argument mobile form below builds.
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/delblacklist")
    Observable<JsonObject> postDelBlacklist(
            @Field("token") String token,
            @Field("uid") int uid,
            @Field("cid") String cid,
            @Field("mobile") String mobile);
    /**
     * Shares the String, int, third-argument shape with the int cid form, so the compiler chooses
     * by the type of the third argument. postDelBlacklist(token, uid, 7) calls the cid version,
     * while any String third argument lands here and is sent as mobile. A cid held as text
     * therefore has to go through the four-argument form, or it would reach the server under the
     * mobile key instead of under cid.
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/delblacklist")
    Observable<JsonObject> postDelBlacklist(
            @Field("token") String token,
            @Field("uid") int uid,
            @Field("mobile") String mobile);
    //是否拉黑
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/inblacklist")
    Observable<JsonObject> postInBlacklist(
            @Field("token") String token,
            @Field("uid") int uid,
            @Field("cid") String cid,
            @Field("mobile") String mobile) ;
    //投诉
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/complaint")
    Observable<JsonObject> complaint(
            @Field("token") String token,
            @Field("uid") int uid,
            @Field("cid") String cid,
            @Field("text") String text,
            @Field("mobile") String mobile);

    //follow
    //关注
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/api/mind/collect")
    Observable<JsonObject> follow(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("muid") int muid
    );
    //取关
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/api/mind/cancel")
    Observable<JsonObject> cancelFollow(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("muid") int muid
    );
    //获取收藏列表
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/api/mind/lists")
    Observable<JsonObject> getFollow(
            @Field("token") String token ,
            @Field("uid") int uid
    );

    //connect
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/money")
    Observable<JsonObject> money(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //通讯匹配
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/getconnect")
    Observable<JsonObject> getConnect(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("identity") int identity
    );
    //获取通讯记录
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/getdialogue")
    Observable<JsonObject> getConnectRecord(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("ctid") int ctid
    );
    //支付通讯
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/payconnect")
    Observable<JsonObject> payConnect(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("cid") int cid ,
            @Field("pay") String pay ,
            @Field("money") double money
    );
    //发送文字信息到通讯记录
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/dialogue")
    Observable<JsonObject> sendConnect(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("ctid") int ctid ,
            @Field("text") String text
    );
    //发送文字信息
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/dialogue")
    Observable<JsonObject> postSendConnect(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("text") String text,
            @Field("ctid") String ctid ,
            @Field("mobile") String mobile
    );
    //上传图片
    @Multipart
    @POST("http://db.counsel-app.example/index.php/mind/connect/upload")
    Observable<JsonObject> postAlbumUpload(@PartMap Map<String,RequestBody> params);
    /**
     * 通讯心跳
     * @param token     token
     * @param uid       uid
     * @param ctid      通讯标识 connect
     * @param did       通讯标识 disc
     * @return          return
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/connect/heartbeat")
    Observable<JsonObject> heartBeat(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("ctid") int ctid ,
            @Field("did") int did
    );


    //coach
    //获取教练信息
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/get_coach")
    Observable<JsonObject> getCoach(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //添加头像
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/Coach/head")
    Observable<JsonObject> postHead(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("head") String head
    );
    //添加学校
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/school")
    Observable<JsonObject> postLinkType(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("school") String type_one ,
            @Field("school") String type_two
    );
    //添加学校
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/school")
    Observable<JsonObject> school(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("school") String school
    );
    //学历
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/get_education")
    Observable<JsonObject> getEducation(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //添加专业
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/major")
    Observable<JsonObject> major(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("major") String major
    );
    //获取资质
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/get_intelligence")
    Observable<JsonObject> getIntelligence(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //添加qq
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/Coach/qq")
    Observable<JsonObject> postQQ(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("qq") String qq
    );

    //上传图片
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/Coach/add_pic")
    Observable<JsonObject> postAddPic(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("pics[]") List<String> pics
    );
    //删除图片
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/Coach/del_pic")
    Observable<JsonObject> postDelPic(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("picid") int picid
    );

    //获取提示
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/tips")
    Observable<JsonObject> status(@Field("token") String token ,
                                  @Field("uid") int uid);
    //获取提示
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/tips")
    Observable<JsonObject> postTips(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //添加微信号
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/Coach/wx")
    Observable<JsonObject> postWX(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("wx") String wx
    );
    /**
     * 添加联系方式微信二维码
     * @param token     身份认证
     * @param uid       用户ID
     * @param contact     二维码信息
     * @return          return
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/Coach/contact")
    Observable<JsonObject> postContact(@Field("token") String token ,
                                       @Field("uid") int uid ,
                                       @Field("contact") String contact);
    //激活状态判断
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/is_newmember")
    Observable<JsonObject> postIsNewMember(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //新进排行判断
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/is_newranking")
    Observable<JsonObject> postIsNewRanking(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //新会员激活
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/newmember")
    Observable<JsonObject> postNewMember(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("pay") String pay
    );
    //新进排行刷新
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/new_ranking")
    Observable<JsonObject> postNewRankingRefresh(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //新进排行修改
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/newranking")
    Observable<JsonObject> postNewRanking(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("pay") String pay
    );
    //发送身份
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/identity")
    Observable<JsonObject> coachIdentity( @Field("token") String token ,
                                          @Field("uid") int uid,
                                          @Field("identity") String identity);
    //发送简介
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/description")
    Observable<JsonObject> description( @Field("token") String token ,
                                        @Field("uid") int uid,
                                        @Field("description") String description);

    //获取自己的信息
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/must")
    Observable<JsonObject> postMust(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //发送课程
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/curriculum")
    Observable<JsonObject> curriculum( @Field("token") String token ,
                                       @Field("uid") int uid,
                                       @Field("curriculum[]") List<Integer> curriculum);
    //发送格言
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/motto")
    Observable<JsonObject> postMotto(
            @Field("token") String token ,
            @Field("uid") int uid,
            @Field("motto") String motto
    );
    //详情
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/customer/details")
    Observable<JsonObject> details( @Field("token") String token ,
                                    @Field("uid") int uid,
                                    @Field("cid") int cid);
    //入会
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/in_member")
    Observable<JsonObject> inMember( @Field("token") String token ,
                                     @Field("uid") int uid);
    //入会激活
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/member")
    Observable<JsonObject> member( @Field("token") String token ,
                                   @Field("uid") int uid,
                                   @Field("pay") String pay,
                                   @Field("day") int day,
                                   @Field("money") double money);
    //会员月份排行

    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/member_ranking")
    Observable<JsonObject> memberRanking( @Field("token") String token ,
                                          @Field("uid") int uid);

    /**
     * Posts only the token and uid pair to the member_price endpoint, the same body that
     * memberRanking and many of the coach calls send. The JsonObject is handed back unparsed, so
     * the caller reads the result from it. With RxJava's call adapter, each subscription issues a
     * fresh request, so subscribing twice hits the server twice. A non-2xx status reaches onError
     * as an HttpException instead of arriving as a body.
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/member_price")
    Observable<JsonObject> memberPrice( @Field("token") String token ,
                                        @Field("uid") int uid);

    //获取统计数据
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/statistics")
    Observable<JsonObject> statistics( @Field("token") String token ,
                                       @Field("uid") int uid,
                                       @Field("identity") int identity);
    /**
     * 获取排行
     * @param token     token
     * @param uid       uid
     * @return          return
     */
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/getranking")
    Observable<JsonObject> getRanking(
            @Field("token") String token ,
            @Field("uid") int uid
    );

    //设置排行
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/ranking")
    Observable<JsonObject> ranking(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("pay") String pay
    );

    //获取会员信息
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/get_member")
    Observable<JsonObject> getMember(
            @Field("token") String token ,
            @Field("uid") int uid
    );
    //获取教练课程
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/get_coach_curriculum")
    Observable<JsonObject> getCoachCurriculum(
            @Field("token") String token ,
            @Field("uid") int uid
    );

    //发送学历
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/education")
    Observable<JsonObject> education(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("education") String education
    );
    //发送资质
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/intelligence")
    Observable<JsonObject> postIntelligence(
            @Field("token") String token ,
            @Field("uid") int uid ,
            @Field("intel") String intel
    );

    //获取课程
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/coach/get_curriculum")
    Observable<JsonObject> getCurriculum(
            @Field("token") String token ,
            @Field("uid") int uid
    );


    //文件下载
    @Streaming
    @GET()
    Observable<ResponseBody> downLoadFile(@Url @NonNull String url) ;


    //verify
    //审核详情
    @POST("http://db.counsel-app.example/index.php/mind/verify/details")
    Observable<JsonObject> postVerifyDetails();
    //审核通过
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/verify/adopt")
    Observable<JsonObject> postVerifyAdopt(@Field("uid") int uid);

    //审核拒绝
    @FormUrlEncoded
    @POST("http://db.counsel-app.example/index.php/mind/verify/refuse")
    Observable<JsonObject> postVerifyRefuse(@Field("uid") int uid ,
                                            @Field("regard") String regard);

}
