/*
 * Retrofit service that declares the payment POST calls. Every method is form-encoded and sends
 * the login token and user id first, then the extra fields its endpoint takes, such as pay, pid or
 * money. Each method returns an RxJava 1 Observable of a raw Gson JsonObject, so callers read the
 * result fields themselves. The models in this package wrap these calls.
 */
package com.belvalix.bean.payment.api;

import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PaymentApiService {

    @FormUrlEncoded
    @POST(PaymentApiConstants.NEW_MEMBER)
    Observable<JsonObject> postNewMember(@Field("token") String token,
                                         @Field("uid") int uid,
                                         @Field("pay") String pay);


    @FormUrlEncoded
    @POST(PaymentApiConstants.NEW_RANKING)
    Observable<JsonObject> postNewRanking(@Field("token") String token,
                                         @Field("uid") int uid,
                                         @Field("pay") String pay);

    /**
     * Takes the same fields as postPayHoldHands and postTranslateAbVip, and only the target URL
     * differs. Calling the wrong one of the three compiles fine but reaches a different endpoint.
     */
    @FormUrlEncoded
    @POST(PaymentApiConstants.pay_vMember)
    Observable<JsonObject> postPayVMember(@Field("token") String token,
                                          @Field("uid") int uid,
                                          @Field("pid") int pid,
                                          @Field("pay") String pay);

    @FormUrlEncoded
    @POST(PaymentApiConstants.h_member)
    Observable<JsonObject> postPayHoldHands(@Field("token") String token,
                                            @Field("uid") int uid,
                                            @Field("pid") int pid,
                                            @Field("pay") String pay);

    @FormUrlEncoded
    @POST(PaymentApiConstants.chatting)
    Observable<JsonObject> postChatting(@Field("token") String token,
                                        @Field("uid") int uid,
                                        @Field("cid") String cid,
                                        @Field("pay") String pay,
                                        @Field("money") String money,
                                        @Field("mobile") String mobile);

    /**
     * money is a String, so its text is sent exactly as given, while the int fields uid and bean
     * are sent in decimal form.
     */
    @FormUrlEncoded
    @POST(PaymentApiConstants.PURCHASE_BEAN)
    Observable<JsonObject> postPurchaseBean(@Field("token") String token,
                                        @Field("uid") int uid,
                                        @Field("pay") String pay,
                                        @Field("bean") int bean,
                                        @Field("money") String money);

    @FormUrlEncoded
    @POST(PaymentApiConstants.translate_abVip)
    Observable<JsonObject> postTranslateAbVip(@Field("token") String token,
                                              @Field("uid") int  uid,
                                              @Field("pid") int  pid,
                                              @Field("pay") String pay);

    /**
     * The only call that also sends the device fields imei and oaid. Retrofit leaves out any form
     * field whose value is null instead of sending it empty.
     */
    @FormUrlEncoded
    @POST(PaymentApiConstants.member)
    Observable<JsonObject> postMember(@Field("token") String token,
                                      @Field("uid") int  uid,
                                      @Field("pid") int  pid,
                                      @Field("pay") String pay,
                                      @Field("imei") String imei,
                                      @Field("oaid") String  oaid);

}
