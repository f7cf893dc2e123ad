/*
 * Levels from least to most severe; filters compare them by this declaration order.
 */
package logging2;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
