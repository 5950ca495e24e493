/*
 * Checked exception that carries only the caller's message, handed unchanged to Exception.
 */
package com.wellania.alarmguard.manager.config;

public class NullException extends Exception {
    public NullException(String message){
        super(message);
    }
}
