/*
 * Declares the app's HTTP calls as a Retrofit service interface, one method per request, each
 * bound to an absolute URL, so the Retrofit base URL plays no part in any call here. Most methods
 * post form-encoded fields, usually led by the session pair token and uid; a few send multipart
 * parts, a field map, a raw body, or headers and query parameters to an external messaging host.
 * Each method returns an RxJava 1 Observable of the whole reply parsed as a Gson JsonObject, and
 * callers read the fields themselves. The interface only works through a Retrofit instance with an
 * RxJava 1 call adapter and a Gson converter registered; without them, Retrofit throws when the
 * method is first called.
 */
package com.belvalix.bean.api;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit turns this interface into a dynamic proxy, and each call returns a cold Observable:
 * nothing is sent until something subscribes, and every new subscriber sends the request again. A
 * non-2xx status, a network failure or a body that is not a JSON object reaches the subscriber
 * through onError, not onNext. Overloads are legal because Retrofit handles each Java method on
 * its own, and the compiler picks among them by the static argument types.
 */
public interface ApiService {

    /*广告管理-广告投放*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/ablooked")
    Observable<JsonObject> postAbLooked(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /**
     * Form fields go into the body in parameter order, each value URL-encoded: with uid 12 and pic
     * "a b.jpg", the body is token=…&uid=12&pic=a+b.jpg. A null String field is left out of the
     * body rather than sent empty. An int field is boxed and can never be null, so uid is present
     * on every call.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activityadd")
    Observable<JsonObject> postAddAShow(@Field("token") String token, @Field("uid") int uid, @Field("pic") String pic);

    /**
     * The label[] key is repeated once for each list element, with its brackets URL-encoded:
     * labels ["a","b"] give label%5B%5D=a&label%5B%5D=b. An empty list adds no label field. A null
     * list or null elements are skipped, so the body can end up holding only token, uid and type.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/addAllLabel")
    Observable<JsonObject> postAddAllLabel(@Field("token") String token, @Field("uid") int uid, @Field("type") String type, @Field("label[]") List<String> labels);

    /**
     * pic is sent as a text field, so no file bytes go with this call. Only the two multipart
     * methods, postAlbumUpload and postPhoto, send file content.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/add_diploma")
    Observable<JsonObject> postAddDiploma(@Field("token") String token, @Field("uid") int uid, @Field("pic") String pic);

    /**
     * Posts a single label per call as a plain field. postAddAllLabel posts to a different path
     * and sends several labels at once through the repeated label[] key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/add_label")
    Observable<JsonObject> postAddLabel(@Field("token") String token, @Field("uid") int uid, @Field("type") String type, @Field("label") String label);

    /**
     * name, phone and address are three separate text fields. Each is URL-encoded on the way out,
     * so commas, spaces or non-ASCII characters in the address arrive intact once the server
     * decodes the body. Any null among them is dropped from the body.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/add_address")
    Observable<JsonObject> postAddMailingAddress(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("phone") String phone, @Field("address") String address);

    /*添加移动号码信息*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/add_mobile")
    Observable<JsonObject> postAddMobile(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile);

    /**
     * Uses the same list encoding as postAddAllLabel: three pictures give three pics[] entries in
     * list order, and an empty list posts only token and uid.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/add_pic")
    Observable<JsonObject> postAddPic(@Field("token") String token, @Field("uid") int uid, @Field("pics[]") List<String> pics);

    /**
     * val is sent as given. An empty string still produces a val= entry, while null removes the
     * key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/add_syntax")
    Observable<JsonObject> postAddSyntax(@Field("token") String token, @Field("uid") int uid, @Field("val") String val);

    /**
     * Every field after the session pair is a String, including sec, so any formatting of a
     * duration happens before this call. The body order is voi, txt, sec, label, and a null in any
     * of them removes only that key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/add_voice_wall")
    Observable<JsonObject> postAddVoiceWall(@Field("token") String token, @Field("uid") int uid, @Field("voi") String voi,
                                            @Field("txt") String txt, @Field("sec") String sec, @Field("label") String label);

    /*用户建议*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/sign/advise")
    Observable<JsonObject> postAdvise(@Field("token") String token, @Field("uid") int uid);

    /**
     * Here aid is a String, unlike the int aid on the album and advert calls, so the caller must
     * pass it already in the form the server should receive.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/sign/read")
    Observable<JsonObject> postAdviseRead(@Field("token") String token, @Field("uid") int uid, @Field("aid") String aid);

    @POST("http://api.app.example/index.php/api/index/age_list")
    Observable<JsonObject> postAge();

    /**
     * Carries the same content, vid and pics[] fields as postAlbumAdd but posts to the abadd path
     * and has no tid. A null vid is left out of the body, and an empty pics list adds no pics[]
     * key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/abadd")
    Observable<JsonObject> postAlbumAbAdd(@Field("token") String token, @Field("uid") int uid, @Field("content") String content, @Field("vid") String vid, @Field("pics[]") List<String> pics);

    /*广告管理-自己广告列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/abget")
    Observable<JsonObject> postAlbumAbGet(@Field("token") String token, @Field("uid") int uid);

    /*广告管理-自己广告列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/abget")
    Observable<JsonObject> postAlbumAbGet(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /*广告页-广告点赞*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/ablikes")
    Observable<JsonObject> postAlbumAbLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /*广告管理-广告到期刷新*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/abrenovate")
    Observable<JsonObject> postAlbumAbRenovate(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /*广告页-广告列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/absquare")
    Observable<JsonObject> postAlbumAbSquare(@Field("token") String token, @Field("uid") int uid);

    /*广告页-广告列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/absquare")
    Observable<JsonObject> postAlbumAbSquare(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /*广告管理-广告链接*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/aburl")
    Observable<JsonObject> postAlbumAbUrl(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid, @Field("url") String url);

    /**
     * Sends the same token, uid, aid trio as the advert like and refresh calls. Only the path
     * decides which server action runs, so swapping this method for one of those would still
     * produce a well-formed but different request.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/abdel")
    Observable<JsonObject> postAlbumAbdel(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /*广告页-广告删除点赞*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/abdelLikes")
    Observable<JsonObject> postAlbumAbdelLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /*发布图文、视频和话题*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/add")
    Observable<JsonObject> postAlbumAdd(@Field("token") String token, @Field("uid") int uid, @Field("content") String content, @Field("vid") String vid, @Field("tid") int tid, @Field("pics[]") List<String> pics);

    /**
     * Three postAlbumAdd overloads share the add path and differ only in which keys appear. This
     * one drops tid, and the next also drops vid. A call that passes an int tid binds at compile
     * time to the six-field version.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/add")
    Observable<JsonObject> postAlbumAdd(@Field("token") String token, @Field("uid") int uid, @Field("content") String content, @Field("vid") String vid, @Field("pics[]") List<String> pics);

    /**
     * The pictures-only variant. With an empty pics list, the body holds just token, uid and
     * content.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/add")
    Observable<JsonObject> postAlbumAdd(@Field("token") String token, @Field("uid") int uid, @Field("content") String content, @Field("pics[]") List<String> pics);

    /**
     * Uses the same path and the same three fields as postTopicDelLikes and postUserAlbumDelLikes.
     * Those three methods produce identical requests, and only their names differ.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/delLikes")
    Observable<JsonObject> postAlbumDelLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /**
     * page is sent as decimal text, so page 1 posts page=1. Zero or negative values pass through
     * unchanged, and which number counts as the first page is left to the server.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/follow")
    Observable<JsonObject> postAlbumFollow(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /*获取自己的相册*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/get")
    Observable<JsonObject> postAlbumGet(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /*判断自己是否有发布广告*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/ifinab")
    Observable<JsonObject> postAlbumIfInAb(@Field("token") String token, @Field("uid") int uid);

    /**
     * A companion to postAlbumIfInAb on a separate ifinabvip path, carrying the same two session
     * fields.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/ifinabvip")
    Observable<JsonObject> postAlbumIfInAbVip(@Field("token") String token, @Field("uid") int uid);

    /**
     * Uses the same path and body as postUserAlbumLikes, so the two calls cannot be told apart on
     * the wire.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/likes")
    Observable<JsonObject> postAlbumLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /**
     * Pages the same way as postAlbumFollow and postAlbumGet. Only the path differs between the
     * three.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/square")
    Observable<JsonObject> postAlbumSquare(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /**
     * The whole request comes from the map: each entry becomes one form-data part named by its key
     * and carries its RequestBody's own media type. A null map or a null value makes Retrofit
     * throw before anything is sent. No session fields are added automatically, so token and uid,
     * if the server needs them, must be entries in the map.
     */
    @Multipart
    @POST("http://api.app.example/index.php/api/album/upload")
    Observable<JsonObject> postAlbumUpload(@PartMap Map<String, RequestBody> infos);

    /**
     * A parameterless, empty-body POST to index/city. postCity and postScreenCity reach similarly
     * named city paths under register and mind, and each is a distinct endpoint.
     */
    @POST("http://api.app.example/index.php/api/index/city")
    Observable<JsonObject> postAllCity();

    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/subject/answer")
    Observable<JsonObject> postAnswer(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid, @Field("aid") int aid);

    /** The same answer, as signed fields (token, uid, sid, aid, sign). */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/subject/answer")
    Observable<JsonObject> postAnswer(@FieldMap Map<String, String> params);

    /**
     * Sends no token, only uid and app_store, so it can be called without a session token. A null
     * app_store leaves just uid in the body.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/app_store")
    Observable<JsonObject> postAppStore(@Field("uid") int uid, @Field("app_store") String app_store);

    /**
     * Uses the same as_on_off path and the same two fields as postInExchange, so both methods send
     * identical requests.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/as_on_off")
    Observable<JsonObject> postAsOnOff(@Field("token") String token, @Field("uid") int uid);

    /*实名认证*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/attestation")
    Observable<JsonObject> postAttestation(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("ID") String ID);

    /**
     * A parameterless POST with an empty body. Unlike postAuxiliaryRegister, it carries no session
     * or profile fields.
     */
    @POST("http://api.app.example/index.php/api/register/al_user")
    Observable<JsonObject> postAuxiliaryLogin();

    /**
     * head and the three card strings are optional in the sense that null removes the key, while
     * gender and habitation are ints and are always posted, with 0 if the caller passes 0.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/register/auxiliary")
    Observable<JsonObject> postAuxiliaryRegister(@Field("head") String head, @Field("gender") int gender, @Field("habitation") int habitation,
                                                 @Field("card1") String card1, @Field("card2") String card2, @Field("card3") String card3);

    /*uid is sent twice: the current account and the account to switch to*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/register/switch")
    Observable<JsonObject> postAuxiliarySwitch(@Field("token") String token, @Field("uid") int uid, @Field("uid") int targetUid);

    /**
     * pic goes out as a text field alongside the session pair. The reply JsonObject is returned
     * unparsed, and the caller must read any credential fields out of it.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/getAlibabaToken")
    Observable<JsonObject> postAvatarToken(@Field("token") String token, @Field("uid") int uid, @Field("pic") String pic);

    /*通话账户余额*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/balance")
    Observable<JsonObject> postBalance(@Field("token") String token, @Field("uid") int uid);

    /*获取基础资料*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_no_evpi")
    Observable<JsonObject> postBasicData(@Field("token") String token, @Field("uid") int uid);

    /**
     * The batch form of auxiliary registration sends one head[] entry per list element, while
     * gender and habitation are single values shared by the whole batch. A list of three heads
     * therefore yields three head[] keys but only one gender and one habitation. An empty list
     * posts just those two ints.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/register/batch")
    Observable<JsonObject> postBatchAuxiliaryRegister(@Field("head[]") List<String> headList, @Field("gender") int gender, @Field("habitation") int habitation);

    /**
     * cid is an int, so the caller must hold the numeric id. The mobile-keyed calls elsewhere take
     * a String instead.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/beauty")
    Observable<JsonObject> postBeauty(@Field("token") String token, @Field("uid") int uid, @Field("cid") int cid);

    /*绑定新用户*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/binding")
    Observable<JsonObject> postBinding(@Field("mobile") String mobile, @Field("sms") String sms,
                                       @Field("password") String password, @Field("openid") String openid,
                                       @Field("in") String in, @Field("app_store") String app_store,
                                       @Field("imei") String imei, @Field("oaid") String oaid,
                                       @Field("ptype") String ptype);

    /**
     * This postBlack overload targets customer/blacklist with only a mobile. The overload below
     * targets friends/blacklist with a bid as well. Passing four arguments binds to the friends
     * path at compile time.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/customer/blacklist")
    Observable<JsonObject> postBlack(@Field("token") String token, @Field("uid") int uid,
                                     @Field("mobile") String mobile);

    /**
     * Same path and same four fields as postPullBlack, so the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/blacklist")
    Observable<JsonObject> postBlack(@Field("token") String token, @Field("uid") int uid, @Field("bid") String bid, @Field("mobile") String mobile);

    /**
     * Posts to the same customer/blacklist path as the three-argument postBlack but adds cid. A
     * null cid makes its body identical to that overload's.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/customer/blacklist")
    Observable<JsonObject> postBlackCounselor(@Field("token") String token, @Field("uid") int uid, @Field("cid") String cid, @Field("mobile") String mobile);

    /**
     * Lists entries from mind/myBlacklist. postMyBlacklist reads friends/myBlacklist, a separate
     * endpoint with the same two fields.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/myBlacklist")
    Observable<JsonObject> postBlackList(@Field("token") String token, @Field("uid") int uid);

    /*血型*/
    @POST("http://api.app.example/index.php/api/index/blood_list")
    Observable<JsonObject> postBlood();

    /**
     * Posts only page, with no token or uid, so it can be called before login.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/getPayChatting")
    Observable<JsonObject> postBuyChat(@Field("page") int page);

    /*好友通话*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/call")
    Observable<JsonObject> postCall(@Field("token") String token, @Field("uid") int uid, @Field("cid") String cid, @Field("mobile") String mobile, @Field("facility") String facility);

    /*解除关注*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/cancel")
    Observable<JsonObject> postCancelFollow(@Field("token") String token, @Field("uid") int uid, @Field("muid") int muid);

    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/change")
    Observable<JsonObject> postChange(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads from user/set. postModifyChatSet writes changes back through user/cha_set.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/set")
    Observable<JsonObject> postChatSet(@Field("token") String token, @Field("uid") int uid);

    /*子女*/
    @POST("http://api.app.example/index.php/api/index/children_list")
    Observable<JsonObject> postChildren();

    /**
     * Posts to register/city, not index/city or mind/city. All three are parameterless empty-body
     * POSTs.
     */
    @POST("http://api.app.example/index.php/api/register/city")
    Observable<JsonObject> postCity();

    /**
     * Sends only the session pair. postTranslateAbClear hits a sibling abclear path under
     * translate with the same body.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/translate/clear")
    Observable<JsonObject> postClear(@Field("token") String token, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/close")
    Observable<JsonObject> postClose(@Field("token") String token, @Field("uid") int uid);

    /**
     * city is the first parameter, so it is the first key in the body, ahead of token and uid. A
     * null city removes it and leaves the session pair alone.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/coach")
    Observable<JsonObject> postCoach(@Field("city") String city, @Field("token") String token, @Field("uid") int uid);

    /**
     * The friends-path complaint: complaint is an int code that is always present, and each
     * picture adds a pics[] entry. A null remarks or mobile drops that key, and an empty pics list
     * adds no picture keys.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/complaint")
    Observable<JsonObject> postComplaint(@Field("token") String token, @Field("uid") int uid,
                                         @Field("cid") String cid, @Field("complaint") int complaint,
                                         @Field("remarks") String remarks,
                                         @Field("pics[]") List<String> pics,
                                         @Field("mobile") String mobile);

    /**
     * The customer-path overload of postComplaint. The compiler tells it apart from the friends
     * version by its parameter list (String text and no int or List), so argument types alone
     * decide which path a call reaches.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/customer/complaint")
    Observable<JsonObject> postComplaint(@Field("token") String token, @Field("uid") int uid,
                                         @Field("cid") String cid,
                                         @Field("text") String text,
                                         @Field("mobile") String mobile);

    /*投诉类型*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/complaint_list")
    Observable<JsonObject> postComplaintList(@Field("type") String type);

    /**
     * Not a second form of the one-argument postComplaintList. It posts to customer/getcomplaint
     * with the session pair, while the one-argument version reads index/complaint_list with only
     * type.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/customer/getcomplaint")
    Observable<JsonObject> postComplaintList(@Field("token") String token, @Field("uid") int uid);

    /**
     * aid and txt are Strings. A null txt posts the complaint with no txt key at all, not an empty
     * one.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activitycomplaint")
    Observable<JsonObject> postComplaintShow(@Field("token") String token, @Field("uid") int uid, @Field("aid") String aid, @Field("txt") String txt);

    /**
     * Sends only the session pair to the Svip qrydsm path. The reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/qrydsm")
    Observable<JsonObject> postConfirmAgree(@Field("token") String token, @Field("uid") int uid);

    /*星座*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/constellation")
    Observable<JsonObject> postConstellation(@Field("men") String men, @Field("women") String women);

    /**
     * Four contact fields follow the session pair. Each null one is dropped, so a call with only
     * tel set posts token, uid and tel alone.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/cont_info")
    Observable<JsonObject> postContInfo(@Field("token") String token, @Field("uid") int uid, @Field("tel") String tel, @Field("wx") String wx, @Field("qq") String qq, @Field("sms") String sms);

    /**
     * Clears the stored contact information with just the session pair. postContInfo sets it, and
     * postContInfoOff switches it through a separate path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/del_cont_info")
    Observable<JsonObject> postContInfoDel(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reaches cont_info_on_off with no value field, so the request carries no target state.
     * Repeated calls send identical bodies.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/cont_info_on_off")
    Observable<JsonObject> postContInfoOff(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads mind/show with only the session pair. postDetails reads mind/details for a given cid
     * or mobile.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/show")
    Observable<JsonObject> postCounselorInfo(@Field("token") String token, @Field("uid") int uid);

    /*课程列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/get_curriculum")
    Observable<JsonObject> postCourseList(@Field("token") String token, @Field("uid") int uid);

    /**
     * Four postDelBlacklist overloads share one path, and the compiler picks one from the static
     * argument types. (token, uid, 5) binds here with bid=5. (token, uid, "138…") binds to the
     * mobile-only version. (token, uid, "5", m) binds to the String-bid version.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/delBlacklist")
    Observable<JsonObject> postDelBlacklist(@Field("token") String token, @Field("uid") int uid, @Field("bid") int bid);

    /**
     * The int-bid form with a mobile. A null mobile gives the same body as the three-argument int
     * version above.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/delBlacklist")
    Observable<JsonObject> postDelBlacklist(@Field("token") String token, @Field("uid") int uid, @Field("bid") int bid, @Field("mobile") String mobile);

    /**
     * The mobile-only form, which sends no bid key at all.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/delBlacklist")
    Observable<JsonObject> postDelBlacklist(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile);

    /**
     * The String-bid form. A null bid removes the bid key, leaving the same body as the
     * mobile-only overload.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/delBlacklist")
    Observable<JsonObject> postDelBlacklist(@Field("token") String token, @Field("uid") int uid, @Field("bid") String bid, @Field("mobile") String mobile);

    /**
     * eid is an int and is always posted. The effect list itself comes from postEffect.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/deleff")
    Observable<JsonObject> postDelEffect(@Field("token") String token, @Field("uid") int uid, @Field("eid") int eid);

    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/delFollow")
    Observable<JsonObject> postDelFollow(@Field("token") String token, @Field("uid") int uid, @Field("fid") int fid);

    /**
     * picid is an int. postAddPic adds pictures as strings under pics[], while this removes one by
     * numeric id.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/del_pic")
    Observable<JsonObject> postDelPic(@Field("token") String token, @Field("uid") int uid, @Field("picid") int picid);

    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/delShield")
    Observable<JsonObject> postDelShield(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid);

    /**
     * aid is a String here, matching postLikeShow and postStyleShowDetails on the activity paths.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activitydel")
    Observable<JsonObject> postDelShow(@Field("token") String token, @Field("uid") int uid, @Field("aid") String aid);

    /*删除语音标签*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/del_sound")
    Observable<JsonObject> postDelSound(@Field("token") String token, @Field("uid") int uid);

    /*删除语句*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/del_syntax")
    Observable<JsonObject> postDelSyntax(@Field("token") String token, @Field("uid") int uid, @Field("sid") String sid);

    /**
     * Posts album/del with an int aid. It uses the same field set as the like and unlike calls,
     * and only the path decides the action.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/del")
    Observable<JsonObject> postDeleteAlbum(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /**
     * sid and mobile are both Strings, and a null in either removes its key. The same pattern
     * appears in postGetAllCertification, postGetConstellation and postGetMatching.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/detailed")
    Observable<JsonObject> postDetailed(@Field("token") String token, @Field("uid") int uid,
                                        @Field("sid") String sid,
                                        @Field("mobile") String mobile);

    /**
     * Two postDetails overloads share mind/details: this one sends an int cid, and the next sends
     * a String mobile instead. Neither sends both keys.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/details")
    Observable<JsonObject> postDetails(@Field("token") String token, @Field("uid") int uid, @Field("cid") int cid);

    /**
     * The mobile-keyed form of postDetails. A null mobile leaves only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/details")
    Observable<JsonObject> postDetails(@Field("token") String token, @Field("uid") int uid,
                                       @Field("mobile") String mobile);

    /**
     * A paged list under Svip. page is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/svip_list")
    Observable<JsonObject> postDiamondMemberList(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /**
     * Sends only the session pair to user/want_svip. Any result is read from the reply JsonObject.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/want_svip")
    Observable<JsonObject> postDiamondMembership(@Field("token") String token, @Field("uid") int uid);

    /*直接登录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/direct")
    Observable<JsonObject> postDirect(@Field("openid") String openid, @Field("in") String in,
                                      @Field("app_store") String app_store, @Field("imei") String imei,
                                      @Field("oaid") String oaid, @Field("ptype") String ptype);

    /**
     * Paged like postNewRegistration. Both send token, uid and page in that order.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/distance")
    Observable<JsonObject> postDistance(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /**
     * pic is a text reference, with no file content in this request.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/dreamlover")
    Observable<JsonObject> postDreamLover(@Field("token") String token, @Field("uid") int uid, @Field("pic") String pic);

    /*学历*/
    @POST("http://api.app.example/index.php/api/index/education_list")
    Observable<JsonObject> postEducation();

    /**
     * Lists education entries under mind with the session pair. postEducation reads the public
     * index list with no parameters.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/get_education")
    Observable<JsonObject> postEducationList(@Field("token") String token, @Field("uid") int uid);

    /**
     * Returns the effect list read by the caller. Single entries are removed through postDelEffect
     * with an int eid.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/effect")
    Observable<JsonObject> postEffect(@Field("token") String token, @Field("uid") int uid);

    /**
     * cid is an int and is always posted. postSuperLikes reads the matching list.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/super_likes")
    Observable<JsonObject> postExtremelyLike(@Field("token") String token, @Field("uid") int uid, @Field("cid") int cid);

    /**
     * A null label turns the request into just the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/find")
    Observable<JsonObject> postFind(@Field("token") String token, @Field("uid") int uid, @Field("label") String label);

    /**
     * set is the key being changed, and var is its int value, always posted. postModifyChatSet has
     * the same shape but posts to user/cha_set, not Svip/cha_set.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/cha_set")
    Observable<JsonObject> postFixVMemberSet(@Field("token") String token, @Field("uid") int uid,
                                             @Field("set") String set, @Field("var") int var);

    /**
     * fid is an int. postDelFollow undoes it on friends/delFollow with the same three keys.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/follow")
    Observable<JsonObject> postFollow(@Field("token") String token, @Field("uid") int uid, @Field("fid") int fid);

    /*关注老师*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/collect")
    Observable<JsonObject> postFollowCounselor(@Field("token") String token, @Field("uid") int uid, @Field("muid") int muid);

    /*我关注的人*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/myFollow")
    Observable<JsonObject> postFollowList(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads followMy under friends with only the session pair. postSeenMy reads the parallel
     * seenMy path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/followMy")
    Observable<JsonObject> postFollowMy(@Field("token") String token, @Field("uid") int uid);

    /*好友-联系人*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/get")
    Observable<JsonObject> postFriendsGet(@Field("token") String token, @Field("uid") int uid);

    /**
     * type and val name the change, and low and high carry a range. When a range does not apply,
     * passing null for low and high drops them from the body.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/modify")
    Observable<JsonObject> postFriendsModify(@Field("token") String token, @Field("uid") int uid,
                                             @Field("type") String type, @Field("val") String val,
                                             @Field("low") String low, @Field("high") String high);

    /*获取活动*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/get_activity")
    Observable<JsonObject> postGetActivity(@Field("token") String token, @Field("uid") int uid);

    /**
     * sid and page are ints and are always present, while mobile is a String that vanishes when
     * null. postUserGetAlbum posts to a different path (get_album) and has no mobile.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/getAlbum")
    Observable<JsonObject> postGetAlbum(@Field("token") String token, @Field("uid") int uid,
                                        @Field("sid") int sid,
                                        @Field("mobile") String mobile,
                                        @Field("page") int page);

    /**
     * Reads get_certification under ulist for another account, identified by sid or mobile.
     * postGetCertification reads the caller's own record under user with only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_certification")
    Observable<JsonObject> postGetAllCertification(@Field("token") String token, @Field("uid") int uid, @Field("sid") String sid, @Field("mobile") String mobile);

    /*获取认证资料*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_DVPR")
    Observable<JsonObject> postGetAuthentication(@Field("token") String token, @Field("uid") int uid, @Field("type") String type);

    /**
     * The session-only counterpart of postGetAllCertification.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_certification")
    Observable<JsonObject> postGetCertification(@Field("token") String token, @Field("uid") int uid);

    /*当前定位*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/get_city")
    Observable<JsonObject> postGetCity(@Field("lon") double lon, @Field("lat") double lat);

    /**
     * Keyed by sid and mobile like postGetLabel's four-argument form. A null sid or mobile removes
     * that key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_constellation")
    Observable<JsonObject> postGetConstellation(@Field("token") String token, @Field("uid") int uid, @Field("sid") String sid, @Field("mobile") String mobile);

    /**
     * Two postGetContInfo overloads share Svip/get_cont_info. This one sends only the session
     * pair, and the next adds an int cid.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get_cont_info")
    Observable<JsonObject> postGetContInfo(@Field("token") String token, @Field("uid") int uid);

    /**
     * Adds cid, so the request names a specific account rather than only the caller.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get_cont_info")
    Observable<JsonObject> postGetContInfo(@Field("token") String token, @Field("uid") int uid, @Field("cid") int cid);

    /*真心话大冒险-获取真心话大冒险次数*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/subject/get_count")
    Observable<JsonObject> postGetCount(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads get_display with the session pair. postUpDisplay and postTimeLeft reach the related
     * upd_display and get_display_t paths.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_display")
    Observable<JsonObject> postGetDisplay(@Field("token") String token, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_gender")
    Observable<JsonObject> postGetGender(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only read under product.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/get_history")
    Observable<JsonObject> postGetHistory(@Field("token") String token, @Field("uid") int uid);

    /**
     * Sends only the session pair. The reply JsonObject carries whatever the server returns for
     * get_im.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_im")
    Observable<JsonObject> postGetIm(@Field("token") String token, @Field("uid") int uid);

    /*获取当前的标签*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_label")
    Observable<JsonObject> postGetLabel(@Field("token") String token, @Field("uid") int uid, @Field("sid") String sid);

    /**
     * The four-argument postGetLabel adds mobile. Calling with three arguments binds to the
     * sid-only form above, which omits the mobile key entirely.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_label")
    Observable<JsonObject> postGetLabel(@Field("token") String token, @Field("uid") int uid, @Field("sid") String sid, @Field("mobile") String mobile);

    /**
     * Keyed by sid and mobile, both Strings and each dropped when null.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/subject/get_matching")
    Observable<JsonObject> postGetMatching(@Field("token") String token, @Field("uid") int uid, @Field("sid") String sid, @Field("mobile") String mobile);

    /**
     * A session-only read, like the other user/get_ calls.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_10minute")
    Observable<JsonObject> postGetMinute(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads the stored mobile with the session pair. postAddMobile writes it.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_mobile")
    Observable<JsonObject> postGetMobile(@Field("token") String token, @Field("uid") int uid);

    /**
     * A parameterless, empty-body POST.
     */
    @POST("http://api.app.example/index.php/api/index/get_money")
    Observable<JsonObject> postGetMoney();

    /**
     * Reads get_pay with the session pair. postInPay writes the payment fields.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_pay")
    Observable<JsonObject> postGetPay(@Field("token") String token, @Field("uid") int uid);

    /*获取视频上传token*/
    @GET("https://alivc-demo.aliyuncs.com/demo/getSts")
    Observable<JsonObject> postGetSTS();

    /**
     * Posts only uid, with no token. postSet writes through index/set with the same absence of a
     * token.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/get_set")
    Observable<JsonObject> postGetSet(@Field("uid") int uid);

    /**
     * Reads the caller's own sound with the session pair. postTargetSound reads another account's
     * through ulist/get_sound.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_sound")
    Observable<JsonObject> postGetSound(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads get_subject with only the session pair. postAnswer sends the reply to subject/answer.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/subject/get_subject")
    Observable<JsonObject> postGetSubject(@Field("token") String token, @Field("uid") int uid);

    /*获取语句*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_syntax")
    Observable<JsonObject> postGetSyntax(@Field("token") String token, @Field("uid") int uid);

    /*获取小视频上传授权信息*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/get_vid")
    Observable<JsonObject> postGetVid(@Field("token") String token, @Field("uid") int uid, @Field("filePath") String filePath, @Field("title") String title);

    /**
     * height and weight are Strings, so no numeric or unit check happens here. A value such as
     * "170" reaches the server exactly as typed.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/handw")
    Observable<JsonObject> postHAndW(@Field("token") String token, @Field("uid") int uid, @Field("height") String height, @Field("weight") String weight);

    /*获取牵手步骤*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/step")
    Observable<JsonObject> postHandsStep(@Field("token") String token, @Field("uid") int uid);

    /**
     * page and tc are ints and are always posted. postIndex's four-argument form sends the same
     * keys to ulist/index.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_hce")
    Observable<JsonObject> postHce(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("tc") int tc);

    /*身高*/
    @POST("http://api.app.example/index.php/api/index/height_list")
    Observable<JsonObject> postHeight();

    /*获取历史记录*/
    @POST("https://mimc.chat.xiaomi.net/api/msg/p2p/queryOnCount/")
    Observable<JsonObject> postHistoryAnnal(@Header("token") String token, @Header("Content-Type") String contentType,
                                            @Header("Accept") String accept, @Body RequestBody requestBody);

    /*住房*/
    @POST("http://api.app.example/index.php/api/index/housing_list")
    Observable<JsonObject> postHousing();

    /*华为登录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/HWLogin")
    Observable<JsonObject> postHuaweiLogin(@Field("openid") String openid);

    /**
     * Reads get_mesee_cont_info with the session pair. postViewMy reads the parallel
     * get_seeme_cont_info path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get_mesee_cont_info")
    Observable<JsonObject> postIChecked(@Field("token") String token, @Field("uid") int uid);

    /**
     * Sends only the session pair. The reply JsonObject is returned unparsed, and the caller reads
     * any token it contains.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/idAlibabaToken")
    Observable<JsonObject> postIDCardToken(@Field("token") String token, @Field("uid") int uid);

    /**
     * A null mobile leaves only token and uid in the body.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/ifmind")
    Observable<JsonObject> postIfMind(@Field("token") String token, @Field("uid") int uid,
                                      @Field("mobile") String mobile);

    /*信息维度-是否完善*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_no_evpi")
    Observable<JsonObject> postImperfect(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only check. The server's answer is whatever the reply JsonObject holds.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/in_activities")
    Observable<JsonObject> postInActivities(@Field("token") String token, @Field("uid") int uid);

    /**
     * cid and mobile are Strings, and a null in either removes its key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/customer/inblacklist")
    Observable<JsonObject> postInBlacklist(@Field("token") String token, @Field("uid") int uid, @Field("cid") String cid, @Field("mobile") String mobile);

    /**
     * Uses the same user/as_on_off path and body as postAsOnOff.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/as_on_off")
    Observable<JsonObject> postInExchange(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/in_head.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/in_head")
    Observable<JsonObject> postInHead(@Field("token") String token, @Field("uid") int uid);

    /**
     * alipay, weixin and name are separate text keys. A caller filling in only one account passes
     * null for the other, and its key is left out.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/in_pay")
    Observable<JsonObject> postInPay(@Field("token") String token, @Field("uid") int uid, @Field("alipay") String alipay, @Field("weixin") String weixin, @Field("name") String name);

    /**
     * A session-only call to user/in_phone.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/in_phone")
    Observable<JsonObject> postInPhone(@Field("token") String token, @Field("uid") int uid);

    /*收入列表*/
    @POST("http://api.app.example/index.php/api/index/income_list")
    Observable<JsonObject> postIncome();

    /*首页*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/index")
    Observable<JsonObject> postIndex(@Field("page") int page, @Field("visitor") String visitor, @Field("gender") String gender);

    /**
     * Three postIndex overloads share ulist/index. The first sends page, visitor and gender
     * without a session, and this one sends the session pair and page. The next adds tc, and
     * because tc is an int it is always present in that form.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/index")
    Observable<JsonObject> postIndex(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /*获取首页数据*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/index")
    Observable<JsonObject> postIndex(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("tc") int tc);

    /*职业*/
    @POST("http://api.app.example/index.php/api/index/industry_list")
    Observable<JsonObject> postIndustry();

    /**
     * recommend is a text code, and a null value removes the key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/recommend")
    Observable<JsonObject> postInputCode(@Field("token") String token, @Field("uid") int uid, @Field("recommend") String recommend);

    /**
     * A session-only list under mind, parallel to postEducationList.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/get_intelligence")
    Observable<JsonObject> postIntelligenceList(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/invite.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/invite")
    Observable<JsonObject> postInviteAwards(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only check on user/isab.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/isab")
    Observable<JsonObject> postIsAd(@Field("token") String token, @Field("uid") int uid);

    /**
     * Checks ifactivityadd before postAddAShow posts to activityadd. The two calls are independent
     * requests, so nothing here enforces that order.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/ifactivityadd")
    Observable<JsonObject> postIsAddAShow(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only check on user/isClose. postClose sends the same two fields to user/close.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/isClose")
    Observable<JsonObject> postIsClose(@Field("token") String token, @Field("uid") int uid);

    /**
     * mobile precedes cid in the body, and cid is an int that is always present.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/isHce")
    Observable<JsonObject> postIsHce(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile, @Field("cid") int cid);

    /**
     * A session-only check. postIfMind sends a mobile as well and posts to the separate ifmind
     * path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/ismind")
    Observable<JsonObject> postIsMind(@Field("token") String token, @Field("uid") int uid);

    /**
     * A null mobile leaves only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/is_chatting")
    Observable<JsonObject> postIsChatting(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile);

    /**
     * Pairs with postIsNewRanking as session-only checks under mind.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/is_newmember")
    Observable<JsonObject> postIsNewMember(@Field("token") String token, @Field("uid") int uid);

    /**
     * postNewRankingRefresh sends the same two fields to mind/new_ranking.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/is_newranking")
    Observable<JsonObject> postIsNewRanking(@Field("token") String token, @Field("uid") int uid);

    /**
     * A parameterless POST whose reply supplies the label choices. postAddVoiceWall later takes
     * one of them as its label field.
     */
    @POST("http://api.app.example/index.php/api/index/get_vw_label")
    Observable<JsonObject> postLabelList();

    /**
     * Lists life photos. Deletion goes by int pid through postLifePhotosDel, and upload sends a
     * pic string through postLifePhotosUpload.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/photo_ls")
    Observable<JsonObject> postLifePhotos(@Field("token") String token, @Field("uid") int uid);

    /**
     * pid is an int and is always posted.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/del_photo")
    Observable<JsonObject> postLifePhotosDel(@Field("token") String token, @Field("uid") int uid, @Field("pid") int pid);

    /**
     * pic is a text reference, not file content.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/up_photo")
    Observable<JsonObject> postLifePhotosUpload(@Field("token") String token, @Field("uid") int uid, @Field("pic") String pic);

    /**
     * aid is a String. postNoLikeShow reverses the action on activitynotlikes with the same keys.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activitylikes")
    Observable<JsonObject> postLikeShow(@Field("token") String token, @Field("uid") int uid, @Field("aid") String aid);

    /**
     * A session-only read of user/get_xh.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_xh")
    Observable<JsonObject> postLikesFrequency(@Field("token") String token, @Field("uid") int uid);

    /*当前定位*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/location")
    Observable<JsonObject> postLocation(@Field("token") String token, @Field("uid") int uid, @Field("lng") double lng, @Field("lat") double lat);

    /*当前定位*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/location")
    Observable<JsonObject> postLocation(@Field("token") String token, @Field("uid") int uid, @Field("lon") double lon, @Field("lat") double lat, @Field("address") String address);

    /*登录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/logon")
    Observable<JsonObject> postLogin(@Field("mobile") String mobile, @Field("password") String password);

    /*退出登录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/logout")
    Observable<JsonObject> postLogout(@Field("uid") int uid);

    /**
     * Reads get_address. postAddMailingAddress writes it.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_address")
    Observable<JsonObject> postMailingAddress(@Field("token") String token, @Field("uid") int uid);

    /**
     * major is a single text field, and a null value leaves only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/coach/major")
    Observable<JsonObject> postMajor(@Field("token") String token, @Field("uid") int uid, @Field("major") String major);

    /*婚姻*/
    @POST("http://api.app.example/index.php/api/index/marital_list")
    Observable<JsonObject> postMarital();

    /*会员 (the payment client's call without the device identifiers)*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/translate/member")
    Observable<JsonObject> postMember(@Field("token") String token, @Field("uid") int uid,
                                      @Field("pid") int pid, @Field("pay") String pay);

    /**
     * Two postMemberList overloads share index/member_list. This one is a parameterless empty-body
     * POST, and the next form-encodes a type.
     */
    @POST("http://api.app.example/index.php/api/index/member_list")
    Observable<JsonObject> postMemberList();

    /**
     * A null type makes this overload send an empty form body, which is equivalent on the wire to
     * the no-argument version.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/member_list")
    Observable<JsonObject> postMemberList(@Field("type") String type);

    /**
     * uid and message go without a token. A null message removes the key.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/message")
    Observable<JsonObject> postMessage(@Field("uid") int uid, @Field("message") String message);

    /*登录小米*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/XMLogin")
    Observable<JsonObject> postMiLogin(@Field("openid") String openid);

    /*黑名单*/
    @POST("https://mimc.chat.xiaomi.net/api/blacklist/")
    Observable<JsonObject> postMiMcBlack(@Header("token") String token, @Header("Content-Type") String contentType,
                                         @Body RequestBody requestBody);

    /*取消黑名单*/
    @FormUrlEncoded
    @POST("https://mimc.chat.xiaomi.net/api/blacklist/?blackAccount=$blackAccount")
    Observable<JsonObject> postMiMcCancelBlack(@Header("token") String token, @Header("Content-Type") String contentType,
                                               @Field("blackAccount") String blackAccount);

    /**
     * A GET request, so blackAccount is appended to the URL as a URL-encoded query parameter and
     * nothing goes in a body. A null blackAccount is skipped, which leaves the bare blacklist URL.
     * With no body present, the Content-Type header is sent as a plain header.
     */
    @GET("https://mimc.chat.xiaomi.net/api/blacklist/")
    Observable<JsonObject> postMiMcIsBlack(@Header("token") String token, @Header("Content-Type") String contentType,
                                           @Query("blackAccount") String blackAccount);

    /**
     * A null mobile leaves only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/mindtxt")
    Observable<JsonObject> postMindTxt(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile);

    /**
     * set names the setting, and var is its int value. postFixVMemberSet has the same shape but
     * posts to the Svip path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/cha_set")
    Observable<JsonObject> postModifyChatSet(@Field("token") String token, @Field("uid") int uid,
                                             @Field("set") String set, @Field("var") int var);

    /**
     * type and var are both Strings, so the server receives var exactly as passed.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/modify_information")
    Observable<JsonObject> postModifyInformation(@Field("token") String token, @Field("uid") int uid, @Field("type") String type, @Field("var") String var);

    /**
     * Mirrors postMajor, with the motto key under coach/motto.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/coach/motto")
    Observable<JsonObject> postMotto(@Field("token") String token, @Field("uid") int uid, @Field("motto") String motto);

    /**
     * Reads friends/myBlacklist. Entries leave that list through the postDelBlacklist overloads.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/myBlacklist")
    Observable<JsonObject> postMyBlacklist(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only list under friends.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/myCall")
    Observable<JsonObject> postMyCall(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only list. postIsChatting checks a single mobile against it.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/myChatting")
    Observable<JsonObject> postMyChatting(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads get_my_cont_info with only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get_my_cont_info")
    Observable<JsonObject> postMyContInfo(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only read of friends/myFollow, separate from postFollowList on mind/myFollow.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/myFollow")
    Observable<JsonObject> postMyFollow(@Field("token") String token, @Field("uid") int uid);

    /*我的标签*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/my_label")
    Observable<JsonObject> postMyLabel(@Field("token") String token, @Field("uid") int uid);

    /**
     * Pairs with postSeenMy: this reads mySeen, that reads seenMy.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/mySeen")
    Observable<JsonObject> postMySeen(@Field("token") String token, @Field("uid") int uid);

    /**
     * Lists shielded entries. postShield adds one by int sid, and postDelShield removes one.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/myShield")
    Observable<JsonObject> postMyShield(@Field("token") String token, @Field("uid") int uid);

    /*我的点赞*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/myLikes")
    Observable<JsonObject> postMyThumbsUp(@Field("token") String token, @Field("uid") int uid);

    /**
     * A parameterless, empty-body POST.
     */
    @POST("http://api.app.example/index.php/api/index/nation_list")
    Observable<JsonObject> postNation();

    /**
     * Three postNewIndex overloads: this one and the imei/oaid one post to user/newIndex, while
     * the page/tc one posts to ulist/newindex, a different path that differs even in letter case.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/newIndex")
    Observable<JsonObject> postNewIndex(@Field("token") String token, @Field("uid") int uid);

    /**
     * page and tc are ints and are always posted.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/newindex")
    Observable<JsonObject> postNewIndex(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("tc") int tc);

    /**
     * Adds device fields to user/newIndex. If both imei and oaid are null, the body equals the
     * two-argument overload's.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/newIndex")
    Observable<JsonObject> postNewIndex(@Field("token") String token, @Field("uid") int uid, @Field("imei") String imei, @Field("oaid") String oaid);

    /**
     * A session-only call.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/new_ranking")
    Observable<JsonObject> postNewRankingRefresh(@Field("token") String token, @Field("uid") int uid);

    /**
     * Paged list. page is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/new_user")
    Observable<JsonObject> postNewRegistration(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /**
     * A null nickname leaves only the session pair in the body.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/nickname")
    Observable<JsonObject> postNickname(@Field("token") String token, @Field("uid") int uid, @Field("nickname") String nickname);

    /**
     * The undo of postLikeShow on activitynotlikes, with the same String aid.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activitynotlikes")
    Observable<JsonObject> postNoLikeShow(@Field("token") String token, @Field("uid") int uid, @Field("aid") String aid);

    /**
     * Two postNotice overloads share index/notice. This one sends only sign, and the next also
     * sends pure. A null pure makes the two identical.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/notice")
    Observable<JsonObject> postNotice(@Field("sign") String sign);

    /**
     * The two-field notice form.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/notice")
    Observable<JsonObject> postNotice(@Field("sign") String sign, @Field("pure") String pure);

    /**
     * Posts device identifiers and app_store without a session. Any of them that is null is left
     * out.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/xmdianji")
    Observable<JsonObject> postOaIdUpload(@Field("imei") String imei, @Field("oaid") String oaid,
                                          @Field("app_store") String app_store);

    /*一键登录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/oneClickLogin")
    Observable<JsonObject> postOneClickLogin(@Field("message") String message, @Field("app_store") String app_store,
                                             @Field("imei") String imei, @Field("oaid") String oaid,
                                             @Field("ptype") String ptype);

    /**
     * A parameterless, empty-body POST.
     */
    @POST("http://api.app.example/index.php/api/index/plist")
    Observable<JsonObject> postPList();

    /**
     * pid is an int and selects one entry from the periods returned by postPastPeriods.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activityhistorylist")
    Observable<JsonObject> postPastEvents(@Field("token") String token, @Field("uid") int uid, @Field("pid") int pid);

    /*历史期数*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activityhistory")
    Observable<JsonObject> postPastPeriods(@Field("token") String token, @Field("uid") int uid);

    /**
     * tel is a single text field alongside the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/pdtel")
    Observable<JsonObject> postPdTel(@Field("token") String token, @Field("uid") int uid, @Field("tel") String tel);

    /**
     * This is one of the few methods that lists uid before token, so uid is the first key in the
     * body. The int fields (gender, habitation, education, height, earns) are always posted, and a
     * 0 goes out as 0. The String fields, including recommend, drop out when null.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/EVPI")
    Observable<JsonObject> postPerfectInformation(@Field("uid") int uid, @Field("token") String token, @Field("head") String head,
                                                  @Field("nickname") String nickname, @Field("gender") int gender, @Field("birthday") String birthday,
                                                  @Field("habitation") int habitation, @Field("education") int education, @Field("height") int height,
                                                  @Field("earns") int earns, @Field("recommend") String recommend);

    /*上传头像*/
    @Multipart
    @POST("http://api.app.example/index.php/api/user/upload")
    Observable<JsonObject> postPhoto(@Part MultipartBody.Part file);

    /**
     * complaint, picid and album are ints, so all five keys are always present.
     * postPicComplaintList supplies the complaint choices.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/complaint")
    Observable<JsonObject> postPicComplaint(@Field("token") String token, @Field("uid") int uid, @Field("complaint") int complaint, @Field("picid") int picid, @Field("album") int album);

    /*举报图片列表*/
    @POST("http://api.app.example/index.php/api/index/pic_complaint_list")
    Observable<JsonObject> postPicComplaintList();

    /**
     * A parameterless, empty-body POST.
     */
    @POST("http://api.app.example/index.php/api/index/position_list")
    Observable<JsonObject> postPosition();

    /**
     * type selects which preset labels come back. A null type sends only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/precut_label")
    Observable<JsonObject> postPrecautionLabel(@Field("token") String token, @Field("uid") int uid, @Field("type") String type);

    /**
     * pid is always posted, while consignee, tel and address are each dropped if null. The address
     * travels URL-encoded, so spaces and non-ASCII text arrive intact after decoding.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/exchange")
    Observable<JsonObject> postProductExchange(@Field("token") String token, @Field("uid") int uid, @Field("pid") int pid,
                                               @Field("consignee") String consignee, @Field("tel") String tel, @Field("address") String address);

    /**
     * Paged list. page is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/get")
    Observable<JsonObject> postProductGet(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /*兑换记录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/record")
    Observable<JsonObject> postProductRecord(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only read. postSeePromotions posts the same two fields to see_huodong.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/get_huodong")
    Observable<JsonObject> postPromotions(@Field("token") String token, @Field("uid") int uid);

    /*好友拉黑*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/blacklist")
    Observable<JsonObject> postPullBlack(@Field("token") String token, @Field("uid") int uid, @Field("bid") String bid, @Field("mobile") String mobile);

    /*购买会员*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/getPayMember")
    Observable<JsonObject> postPurchaseMember(@Field("page") int page);

    /*QQ*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/QQLogin")
    Observable<JsonObject> postQQLogin(@Field("access_token") String access_token, @Field("openid") String openid);

    /*随机匹配*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/random")
    Observable<JsonObject> postRandom(@Field("token") String token, @Field("uid") int uid);

    /**
     * rid is an int and is always present, while state is a String that is dropped when null.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/random_see")
    Observable<JsonObject> postRandomSee(@Field("token") String token, @Field("uid") int uid, @Field("rid") int rid, @Field("state") String state);

    /**
     * A session-only call, separate from postRandom, which reaches the random path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/randoms")
    Observable<JsonObject> postRandoms(@Field("token") String token, @Field("uid") int uid);

    /**
     * A GET with ts as a query parameter. A null ts yields the bare contact URL. Content-Type
     * travels as a plain header because there is no body.
     */
    @GET("https://mimc.chat.xiaomi.net/api/contact/")
    Observable<JsonObject> postRecentConversation(@Header("token") String token, @Header("Content-Type") String contentType,
                                                  @Query("ts") String ts);

    /**
     * The v2 overload adds msgExtraFlag, and a boolean converts to "true" or "false". Query order
     * follows parameter order, so the URL reads …/v2?msgExtraFlag=true&ts=….
     */
    @GET("https://mimc.chat.xiaomi.net/api/contact/v2")
    Observable<JsonObject> postRecentConversation(@Header("token") String token, @Header("Content-Type") String contentType, @Query("msgExtraFlag") boolean flag,
                                                  @Query("ts") String ts);

    /**
     * The payload travels only in headers, so Retrofit sends an empty POST body. A null account or
     * extra is skipped. OkHttp throws on header values with characters outside printable ASCII, so
     * extra has to be ASCII before this call.
     */
    @POST("https://mimc.chat.xiaomi.net/api/contact/p2p/extra/update")
    Observable<JsonObject> postRecentConversationUpdate(@Header("token") String token, @Header("Content-Type") String contentType,
                                                        @Header("account") String account, @Header("extra") String extra);

    /*邀请码*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/referralCode")
    Observable<JsonObject> postReferralCode(@Field("token") String token, @Field("uid") int uid);

    /*刷新上传授权信息*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/ref_vid")
    Observable<JsonObject> postRefreshUploadAuth(@Field("token") String token, @Field("uid") int uid, @Field("vid") String vid);

    /*注册*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/register")
    Observable<JsonObject> postRegister(@Field("mobile") String mobile, @Field("sms") String sms, @Field("password") String password);

    /*注册*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/register")
    Observable<JsonObject> postRegister(@Field("mobile") String mobile, @Field("sms") String sms, @Field("password") String password, @Field("app_store") String app_store);

    /*验证码修改密码*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/reset")
    Observable<JsonObject> postReset(@Field("mobile") String mobile, @Field("sms") String sms, @Field("password") String password);

    /**
     * A session-only read under Svip, separate from the single checks such as postResultAvatar.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get_attestation")
    Observable<JsonObject> postResultAll(@Field("token") String token, @Field("uid") int uid);

    /*是否头像认证*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/certification")
    Observable<JsonObject> postResultAvatar(@Field("token") String token, @Field("uid") int uid);

    /*审核是否失败*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/examineType")
    Observable<JsonObject> postResultCheck(@Field("token") String token, @Field("uid") int uid);

    /*是否身份证认证*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/identification")
    Observable<JsonObject> postResultIDCard(@Field("token") String token, @Field("uid") int uid);

    /*是否实名认证*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/isAtt")
    Observable<JsonObject> postResultPhone(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/rh_find.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/rh_find")
    Observable<JsonObject> postRhFind(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/rh_looking.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/rh_looking")
    Observable<JsonObject> postRhLooking(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/rh_vip.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/rh_vip")
    Observable<JsonObject> postRhVip(@Field("token") String token, @Field("uid") int uid);

    /**
     * A parameterless POST to mind/city. Its reply is independent of index/city and register/city.
     */
    @POST("http://api.app.example/index.php/api/mind/city")
    Observable<JsonObject> postScreenCity();

    /*筛选结果*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/screen")
    Observable<JsonObject> postScreeningResults(@Field("token") String token, @Field("uid") int uid, @Field("age_low") int age_low, @Field("age_high") int age_high,
                                                @Field("habitation") int habitation, @Field("height_low") int height_low, @Field("height_high") int height_high, @Field("education") int education,
                                                @Field("income") int income, @Field("housing") int housing, @Field("car") int car, @Field("page") int page);

    /**
     * A session-only call to index/see_huodong.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/see_huodong")
    Observable<JsonObject> postSeePromotions(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads seenMy under friends with only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/seenMy")
    Observable<JsonObject> postSeenMy(@Field("token") String token, @Field("uid") int uid);

    /**
     * Reads the coach's curriculum. postSetCurriculum writes a selection back.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/get_coach_curriculum")
    Observable<JsonObject> postSelectCurriculum(@Field("token") String token, @Field("uid") int uid);

    /*好友对话*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/dialogue")
    Observable<JsonObject> postSendConnect(@Field("token") String token, @Field("uid") int uid, @Field("text") String text, @Field("chid") String chid, @Field("mobile") String mobile, @Field("facility") String facility);

    /**
     * Posts uid, type and val without a token. A null val drops that key, but type and uid are
     * still sent.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/set")
    Observable<JsonObject> postSet(@Field("uid") int uid, @Field("type") String type, @Field("val") String val);

    /**
     * Each Integer in the list is posted as its decimal text under a repeated curriculum[] key:
     * [3,7] gives curriculum%5B%5D=3&curriculum%5B%5D=7. An empty list posts only the session
     * pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/mind/curriculum")
    Observable<JsonObject> postSetCurriculum(@Field("token") String token, @Field("uid") int uid, @Field("curriculum[]") List<Integer> curriculum);

    /**
     * A session-only call to Svip/set.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/set")
    Observable<JsonObject> postSetVMember(@Field("token") String token, @Field("uid") int uid);

    /**
     * sid is an int. postDelShield reverses the action with the same three keys.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/friends/shield")
    Observable<JsonObject> postShield(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid);

    /*签到*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/sign/sign_in")
    Observable<JsonObject> postSignIn(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only read under sign. postSignIn and postSignReward use sibling paths.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/sign/get_sign")
    Observable<JsonObject> postSignInDays(@Field("token") String token, @Field("uid") int uid);

    /*签到奖励*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/sign/reward")
    Observable<JsonObject> postSignReward(@Field("token") String token, @Field("uid") int uid);

    /*获取验证码*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/sms")
    Observable<JsonObject> postSms(@Field("mobile") String mobile);

    /*获取验证码*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/sms")
    Observable<JsonObject> postSms(@Field("mobile") String mobile, @Field("iszc") String iszc);

    /**
     * Posts mobile and sms with app_store and device fields, without a session. Each null among
     * the device fields is dropped.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/smsLogon")
    Observable<JsonObject> postSmsLogin(@Field("mobile") String mobile, @Field("sms") String sms,
                                        @Field("app_store") String app_store, @Field("imei") String imei,
                                        @Field("oaid") String oaid, @Field("ptype") String ptype);

    /**
     * url and sid are both Strings, and a null sid sends only token, uid and url.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/sound")
    Observable<JsonObject> postSound(@Field("token") String token, @Field("uid") int uid, @Field("url") String url, @Field("sid") String sid);

    /**
     * A session-only list. Details for one entry come from postStyleShowDetails by String aid.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activitylist")
    Observable<JsonObject> postStyleShow(@Field("token") String token, @Field("uid") int uid);

    /**
     * aid is a String.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/activity")
    Observable<JsonObject> postStyleShowDetails(@Field("token") String token, @Field("uid") int uid, @Field("aid") String aid);

    /**
     * A session-only list of super likes.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/super_likes_list")
    Observable<JsonObject> postSuperLikes(@Field("token") String token, @Field("uid") int uid);

    /**
     * Two postSyntaxList overloads share index/syntax_list. This one is a parameterless empty-body
     * POST, and the next form-encodes the session pair.
     */
    @POST("http://api.app.example/index.php/api/index/syntax_list")
    Observable<JsonObject> postSyntaxList();

    /**
     * The session-bearing form of the syntax list.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/syntax_list")
    Observable<JsonObject> postSyntaxList(@Field("token") String token, @Field("uid") int uid);

    /**
     * Two postTargetSound overloads share ulist/get_sound. This one sends an int sid, which is
     * always present, and the next sends a String mobile.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_sound")
    Observable<JsonObject> postTargetSound(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid);

    /**
     * The mobile-keyed form. A null mobile leaves only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_sound")
    Observable<JsonObject> postTargetSound(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile);

    /*谁赞过我*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/likesMy")
    Observable<JsonObject> postThumbsUpMy(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only read of get_display_t.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_display_t")
    Observable<JsonObject> postTimeLeft(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only read of user/get_cs.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get_cs")
    Observable<JsonObject> postTimesStatistics(@Field("token") String token, @Field("uid") int uid);

    /**
     * The key is userid, not uid, and its value is a String. It sends no token.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/qtjl")
    Observable<JsonObject> postTimesUpload(@Field("userid") String userid);

    /**
     * A session-only call to coach/tips.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/coach/tips")
    Observable<JsonObject> postTips(@Field("token") String token, @Field("uid") int uid);

    /*获取话题列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/get_toc")
    Observable<JsonObject> postTopic(@Field("token") String token, @Field("uid") int uid, @Field("tid") int tid);

    /*获取话题列表*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/get_toc")
    Observable<JsonObject> postTopic(@Field("token") String token, @Field("uid") int uid, @Field("tid") int tid, @Field("page") int page);

    /*删除点赞*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/delLikes")
    Observable<JsonObject> postTopicDelLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /**
     * A session-only call to album/toclikes.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/toclikes")
    Observable<JsonObject> postTopicNow(@Field("token") String token, @Field("uid") int uid);

    /*话题投票*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/Vote")
    Observable<JsonObject> postTopicVote(@Field("token") String token, @Field("uid") int uid, @Field("tid") int tid, @Field("aid") int aid);

    /**
     * Session-only, like postClear on the sibling translate/clear path.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/translate/abclear")
    Observable<JsonObject> postTranslateAbClear(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/tx_dl.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/tx_dl")
    Observable<JsonObject> postTxDl(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/ty_diploma.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/ty_diploma")
    Observable<JsonObject> postTyDiploma(@Field("token") String token, @Field("uid") int uid);

    /**
     * A session-only call to user/upd_display.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/upd_display")
    Observable<JsonObject> postUpDisplay(@Field("token") String token, @Field("uid") int uid);

    /*自己相册取消点赞*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/delLikes")
    Observable<JsonObject> postUserAlbumDelLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /*自己相册点赞*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/likes")
    Observable<JsonObject> postUserAlbumLikes(@Field("token") String token, @Field("uid") int uid, @Field("aid") int aid);

    /*认证资料*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/DVPR")
    Observable<JsonObject> postUserAuthentication(@Field("pic") String pic, @Field("token") String token, @Field("uid") int uid, @Field("type") String type);

    /**
     * type and url are Strings, and a null url sends only the session pair and type.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/card")
    Observable<JsonObject> postUserCard(@Field("token") String token, @Field("uid") int uid, @Field("type") String type, @Field("url") String url);

    /*个人资料*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/get")
    Observable<JsonObject> postUserGet(@Field("token") String token, @Field("uid") int uid);

    /**
     * sid and page are ints, so all four keys are always present.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/get_album")
    Observable<JsonObject> postUserGetAlbum(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid, @Field("page") int page);

    /**
     * sid is an int and is always posted.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/getfriends")
    Observable<JsonObject> postUserGetFriend(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid);

    /**
     * Posts to ulist/getwhole with the same three keys as postUserGetFriend.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/ulist/getwhole")
    Observable<JsonObject> postUserGetWhole(@Field("token") String token, @Field("uid") int uid, @Field("sid") int sid);

    /**
     * Two postUserModify overloads share user/modify. The second adds imei and oaid, and when both
     * are null its body is identical to this one's.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/modify")
    Observable<JsonObject> postUserModify(@Field("token") String token, @Field("uid") int uid, @Field("type") String type, @Field("val") String val);

    /**
     * The device-bearing form of postUserModify.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/modify")
    Observable<JsonObject> postUserModify(@Field("token") String token, @Field("uid") int uid, @Field("type") String type, @Field("val") String val, @Field("imei") String imei, @Field("oaid") String oaid);

    /**
     * text is a single field. A null text leaves only the session pair.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/sign/userupload")
    Observable<JsonObject> postUserUpload(@Field("token") String token, @Field("uid") int uid, @Field("text") String text);

    /**
     * A session-only read of Svip/get.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get")
    Observable<JsonObject> postVMemberClub(@Field("token") String token, @Field("uid") int uid);

    /**
     * Posts only uid, with no token.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/verify/adopt")
    Observable<JsonObject> postVerifyAdopt(@Field("uid") int uid);

    /**
     * A parameterless, empty-body POST.
     */
    @POST("http://api.app.example/index.php/api/verify/details")
    Observable<JsonObject> postVerifyDetails();

    /**
     * uid and regard are sent without a token. A null regard sends only uid.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/verify/refuse")
    Observable<JsonObject> postVerifyRefuse(@Field("uid") int uid, @Field("regard") String regard);

    /*获取自己的小视频*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/getvideo")
    Observable<JsonObject> postVideo(@Field("token") String token, @Field("uid") int uid);

    /*投诉接口*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/video_complaint")
    Observable<JsonObject> postVideoComplaint(@Field("token") String token, @Field("uid") int uid, @Field("vid") int vid, @Field("type") int type, @Field("txt") String txt);

    /*分享*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/share")
    Observable<JsonObject> postVideoShare(@Field("token") String token, @Field("uid") int uid, @Field("title") String title, @Field("txt") String txt);

    /**
     * A session-only read of Svip/get_seeme_cont_info.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/Svip/get_seeme_cont_info")
    Observable<JsonObject> postViewMy(@Field("token") String token, @Field("uid") int uid);

    /**
     * Paged list. page is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/get_voice_wall")
    Observable<JsonObject> postVoiceWall(@Field("token") String token, @Field("uid") int uid, @Field("page") int page);

    /**
     * vwid is an int and is always posted, like in the two voice-wall like calls below.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/dle_voice_wall")
    Observable<JsonObject> postVoiceWallDelete(@Field("token") String token, @Field("uid") int uid, @Field("vwid") int vwid);

    /**
     * Undoes a like with the same vwid key, posted to no_likes_voice_wall.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/no_likes_voice_wall")
    Observable<JsonObject> postVoiceWallDislikes(@Field("token") String token, @Field("uid") int uid, @Field("vwid") int vwid);

    /**
     * Sends the session pair and vwid to likes_voice_wall.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/album/likes_voice_wall")
    Observable<JsonObject> postVoiceWallLikes(@Field("token") String token, @Field("uid") int uid, @Field("vwid") int vwid);

    /*微信*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/index/wechatLogin")
    Observable<JsonObject> postWeChatLogin(@Field("code") String code, @Field("openid") String openid);

    /*进度条*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/step")
    Observable<JsonObject> postWhichStep(@Field("token") String token, @Field("uid") int uid);

    /**
     * pid is an int and is always present.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/addwish")
    Observable<JsonObject> postWishAdd(@Field("token") String token, @Field("uid") int uid,
                                       @Field("pid") int pid);

    /**
     * A session-only list of wishes.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/allwish")
    Observable<JsonObject> postWishAll(@Field("token") String token, @Field("uid") int uid);

    /**
     * wid is an int and selects a single wish.
     */
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/getinwish")
    Observable<JsonObject> postWishCurrent(@Field("token") String token, @Field("uid") int uid, @Field("wid") int wid);

    /*帮助别人*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/helpwish")
    Observable<JsonObject> postWishHelp(@Field("token") String token, @Field("uid") int uid,
                                        @Field("puid") int puid);

    /*已实现愿望*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/product/successfulwish")
    Observable<JsonObject> postWishSuccess(@Field("token") String token, @Field("uid") int uid);

    /*提现*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/cash_out")
    Observable<JsonObject> postWithdraw(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("zhm") String zhm, @Field("type") String type);

    /*提现记录*/
    @FormUrlEncoded
    @POST("http://api.app.example/index.php/api/user/outlist")
    Observable<JsonObject> postWithdrawHistory(@Field("token") String token, @Field("uid") int uid);
}
