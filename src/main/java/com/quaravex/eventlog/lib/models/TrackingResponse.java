/*
 * Gson model of the server's reply to a sent event; BaseEvent$1 only checks that a body parsed and
 * then logs it with toString.
 */
package com.quaravex.eventlog.lib.models;

import com.google.gson.annotations.SerializedName;

public class TrackingResponse {
    public static final int BAD_REQUEST_CODE = 400;
    public static final int SUCCESS_CODE = 200;
    public static final int NOT_FOUND_CODE = 404;

    @SerializedName(value = "status")
    private boolean status;

    @SerializedName(value = "error_code")
    private int errorCode;

    @SerializedName(value = "message")
    private String message;

    @Override
    public final String toString() {
        // Used in the info log after a successful send; the fields are private and have no
        // getters, so this is the only place they are read here.
        return "{ status: " + status +
                " error_code: " + errorCode +
                " message: " + message+ "}";
    }
}
