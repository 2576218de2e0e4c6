package com.belvalix.bean.im.bean;

import com.belvalix.bean.base.BaseBean;

/**
 * 历史聊天的信息
 */

public class SingleSessionBean extends BaseBean {

}
