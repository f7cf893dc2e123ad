// Stand-in for the Adobe mobile SDK 1.x (core): log levels, most severe first.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
