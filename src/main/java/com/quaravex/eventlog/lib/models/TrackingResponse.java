package com.quaravex.eventlog.lib.models;

import W4.c_2;

public class TrackingResponse {
    /**
     * Code constants are not used by toString or any field here.
     */
    public static final int BAD_REQUEST_CODE = 400;
    public static final int SUCCESS_CODE = 200;
    public static final int NOT_FOUND_CODE = 404;

    @c_2(value = "status")
    private boolean status;

    @c_2(value = "error_code")
    private int errorCode;

    @c_2(value = "message")
    private String message;

    @Override
    public final String toString() {
        // Prints all three fields; message may print as "null".
        return "{ status: " + status +
                " error_code: " + errorCode +
                " message: " + message+ "}";
    }
}
