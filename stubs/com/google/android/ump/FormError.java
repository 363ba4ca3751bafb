// Stand-in for the consent SDK's FormError.
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The error code is dropped here; the real FormError returns it from getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
