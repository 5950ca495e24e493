package com.wellania.alarmguard.network.exception;

/**
 * A received packet that AMSCodec cannot take apart.
 */
public class AMSParseException extends Exception {
    public AMSParseException(String message) {
        super(message);
    }
}
