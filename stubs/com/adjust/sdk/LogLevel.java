// Stand-in for the Adjust SDK's LogLevel.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * The SDK's LogLevel also has DEBUG, WARN, ERROR, ASSERT and SUPPRESS.
     */
    VERBOSE, INFO
}
