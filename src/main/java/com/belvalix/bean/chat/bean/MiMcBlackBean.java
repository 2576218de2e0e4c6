/*
 * MiMC blacklist answer, parsed by Gson, with only BaseBean's fields.
 */
package com.belvalix.bean.chat.bean;

import com.belvalix.bean.base.BaseBean;

public class MiMcBlackBean extends BaseBean {
}
