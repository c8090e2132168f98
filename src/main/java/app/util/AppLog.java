package app.util;

import android.util.Log;

/**
 * Gates android.util.Log calls by one shared, mutable level. Changing level affects every later
 * call, from any caller.
 */
public class AppLog {

    /**
     * The log level. Possible values:
     *
     * Log.VERBOSE = 2;
     * Log.DEBUG = 3;
     * Log.INFO = 4;
     * Log.WARN = 5;
     * Log.ERROR = 6;
     * Log.ASSERT = 7;
     */

    public static int level = Log.WARN;

    /**
     * Generates a debug log.
     *
     * @param tag The tag of the log.
     * @param message The message of the log.
     */

    public static void debug(String tag, String message) {

        if (isLoggable(Log.DEBUG))
            Log.d(tag, message);

    }

    /**
     * Generates an error log.
     *
     * @param tag The tag of the log.
     * @param message The message of the log.
     */

    public static void error(String tag, String message) {

        if (isLoggable(Log.ERROR))
            Log.e(tag, message);

    }

    /**
     * Generates an error log with a thrown exception or error.
     *
     * @param tag The tag of the log.
     * @param message The message of the log.
     * @param t The exception or error.
     */

    public static void errorWithThrowable(String tag, String message, Throwable t) {

        if (isLoggable(Log.ERROR))
            Log.e(tag, message, t);

    }

    /**
     * A check for generating a log with a severity level.
     *
     * @param severity The severity level.
     * @return Whether a log can be generated with that severity.
     */

    public static boolean isLoggable(int severity) {

        // A call passes when its severity is at or above level. With the default WARN (5), warn
        // and error pass, while debug (3) and verbose (2) are dropped.
        return level <= severity;

    }

    /**
     * Generates a verbose log.
     *
     * @param tag The tag of the log.
     * @param message The message of the log.
     */

    public static void verbose(String tag, String message) {

        if (isLoggable(Log.VERBOSE))
            Log.v(tag, message);

    }

    /**
     * Generates a verbose log with a thrown exception or error.
     *
     * @param tag The tag of the log.
     * @param message The message of the log.
     * @param t The exception or error.
     */

    public static void verboseWithThrowable(String tag, String message, Throwable t) {

        if (isLoggable(Log.VERBOSE))
            Log.v(tag, message, t);

    }

    /**
     * Generates a warn log.
     *
     * @param tag The tag of the log.
     * @param message The message of the log.
     */

    public static void warn(String tag, String message) {

        if (isLoggable(Log.WARN))
            Log.w(tag, message);

    }

}
