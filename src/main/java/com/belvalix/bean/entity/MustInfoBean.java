/*
 * Adds no fields or methods, so it carries only what BaseBean declares.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class MustInfoBean extends BaseBean {
}
