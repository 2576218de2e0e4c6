package com.belvalix.bean.base;

/**
 * Marker for the models; each contract's Model names its own requests.
 */
public interface BaseModel {
}
