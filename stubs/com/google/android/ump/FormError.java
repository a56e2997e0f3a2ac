/*
 * Stand-in for the User Messaging Platform's FormError (not served here): code and message of a
 * consent failure. The stand-in never fails, so none is made.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
