/*
 * Checks that a code-200 login JSON reply fills both the top-level `LoginBean` and its nested data
 * bean through `GsonUtils.jsonToBean`, including the mixed-case `WXid` field.
 */
package com.belvalix.bean.entity;

import static org.junit.Assert.assertEquals;

import com.belvalix.bean.utils.GsonUtils;

import org.junit.Test;

/**
 * A code-200 login reply parses into LoginBean and its DataBean through GsonUtils, as RxSubscriber does.
 */
public class EntityBeanParseTest {

    @Test
    public void loginReplyParsesIntoNestedBean() {
        String json = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":42,\"token\":\"t-42\",\"username\":\"u42\","
                + "\"nickname\":\"Ann\",\"identity\":\"user\",\"WXid\":\"wx-1\"}}";
        LoginBean model = new LoginBean();
        // The fresh instance only supplies its class; the parsed object replaces it, so every
        // value checked below comes from the JSON.
        model = GsonUtils.jsonToBean(json, model.getClass());

        assertEquals(200, model.getCode());
        assertEquals(42, model.getData().getId());
        assertEquals("t-42", model.getData().getToken());
        assertEquals("u42", model.getData().getUsername());
        assertEquals("Ann", model.getData().getNickname());
        assertEquals("wx-1", model.getData().getWXid());
    }
}
