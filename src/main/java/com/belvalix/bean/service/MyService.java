/*
 * Subclasses the JPush common service without adding any behaviour.
 */
package com.belvalix.bean.service;

import cn.jpush.android.service.JCommonService;

public class MyService  extends JCommonService {
}
