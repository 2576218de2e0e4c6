/*
 * Full endpoint URLs for the payment calls, used directly in the POST annotations of
 * PaymentApiService.
 */
package com.belvalix.bean.payment.api;

public interface PaymentApiConstants {
    String http = "https://www.app.example/";
    /**
     * Shared prefix for every endpoint constant below, so changing it moves all eight payment
     * calls at once.
     */
    String host = "https://db.app.example/index.php/api/";

    String NEW_MEMBER = host + "mind/newmember";
    String NEW_RANKING = host + "mind/newranking";
    String pay_vMember = host + "Svip/member";
    String h_member = host + "Svip/h_member";
    String translate_abVip = host + "translate/abvip";
    String member = host + "translate/member";

    String chatting = host + "friends/chatting";
    String PURCHASE_BEAN = host + "product/bean";

    // 测试地址
    String test_http = "https://db.app.example/";


}
