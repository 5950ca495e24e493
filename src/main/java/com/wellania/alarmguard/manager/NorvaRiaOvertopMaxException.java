/*
 * Checked exception with no message, cause or fields of its own; callers must catch or declare it.
 */
package com.wellania.alarmguard.manager;

public class NorvaRiaOvertopMaxException extends Exception {
}
