package com.belvalix.bean.model;

import com.belvalix.bean.contract.OrderDetailsContract;

/**
 * 订单详情
 *
 */
public class OrderDetailsModel implements OrderDetailsContract.Model {
}
