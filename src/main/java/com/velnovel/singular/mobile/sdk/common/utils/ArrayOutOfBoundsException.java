package com.velnovel.singular.mobile.sdk.common.utils;

/**
 * Unchecked exception the time helpers guard against.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
