package com.belvalix.bean.im.bean;

import com.belvalix.bean.base.BaseBean;

public class IMMessageBean extends BaseBean {
}
