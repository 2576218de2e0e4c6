/*
 * Declares no members and inherits everything from BaseBean.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class RankBean extends BaseBean {
}
