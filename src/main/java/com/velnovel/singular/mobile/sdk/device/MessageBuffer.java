package com.velnovel.singular.mobile.sdk.device;

/**
 * Holds the exception type guarded against while IncomingMessageBuffer updates its state.
 */
public class MessageBuffer {

    public static class NullPointerException extends RuntimeException {
    }
}
