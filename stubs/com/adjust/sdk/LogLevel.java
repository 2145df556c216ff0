// Stand-in for com.adjust.sdk.LogLevel (Adjust attribution SDK, not served).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
