/*
 * Implements ConfirmExchangeContract.Model with no methods or state of its own.
 */
package com.belvalix.bean.model;

import com.belvalix.bean.contract.ConfirmExchangeContract;

public class ConfirmExchangeModel implements ConfirmExchangeContract.Model {
}
