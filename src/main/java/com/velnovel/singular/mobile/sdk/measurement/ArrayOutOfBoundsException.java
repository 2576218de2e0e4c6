package com.velnovel.singular.mobile.sdk.measurement;

/**
 * Unchecked exception the measurement views guard against.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
