package com.belvalix.bean.rx;

/**
 * onError maps this to code 798 with a fixed message, not its own text.
 */
public class ServerException extends Exception {

    /**
     * Constructs a new exception with the specified detail message.  The
     * cause is not initialized, and may subsequently be initialized by
     * a call to {@link #initCause}.
     *
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the {@link #getMessage()} method.
     */
    public ServerException(String message) {
        super(message);
    }
}
