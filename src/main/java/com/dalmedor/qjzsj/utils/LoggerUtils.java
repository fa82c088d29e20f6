/*
 * Wraps the orhanobut Logger. Each method logs only when the static LEVEL is at or below its own
 * threshold: verbose 1, debug 2, info 3, warn 4, error 5. LEVEL starts at VERBOSE, so every method
 * logs. Tagged overloads go through Logger.t(tag) first. The json overloads catch any exception
 * from the formatter and print its stack trace.
 */
package com.dalmedor.qjzsj.utils;

import com.orhanobut.logger.Logger;

/**
 * 调试日志工具类
 */
public class LoggerUtils {
    private static final int    INFO     = 3;
    private static final int    DEBUG    = 2;
    private static final int    VERBOSE  = 1;
    private static final int    NOTHING  = 6;
    private static final int    WARN     = 4;
    private static final int    ERROR    = 5;
    /**
     * Setting this to NOTHING (6) silences every method, because no threshold is higher than 5.
     */
    private static int          LEVEL    = VERBOSE;

    public static void v(String tag, String text) {
        if (LEVEL <= VERBOSE) {
            Logger.t(tag).v(text);
        }
    }

    public static void v(String text) {
        if (LEVEL <= VERBOSE) {
            Logger.v(text);
        }
    }

    /**
     * Takes an Object, not a String, so any value goes to Logger's d unchanged.
     */
    public static void d(String tag, Object text) {
        if (LEVEL <= DEBUG) {
            Logger.t(tag).d(text);
        }
    }

    public static void d(Object text) {
        if (LEVEL <= DEBUG) {
            Logger.d(text);
        }
    }

    public static void i(String tag, String text) {
        if (LEVEL <= INFO) {
            Logger.t(tag).i(text);
        }
    }

    public static void i(String text) {
        if (LEVEL <= INFO) {
            Logger.i(text);
        }
    }

    public static void w(String tag, String text) {
        if (LEVEL <= WARN) {
            Logger.t(tag).w(text);
        }
    }

    public static void w(String text) {
        if (LEVEL <= WARN) {
            Logger.w(text);
        }
    }

    public static void json(String tag, String text) {
        // JSON output uses the WARN threshold, not DEBUG, so it still logs when LEVEL is 4 and
        // stops at 5.
        if (LEVEL <= WARN) {
            try {
                Logger.t(tag).json(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void json(String text) {
        if (LEVEL <= WARN) {

            try {
                Logger.json(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void e(String tag, String text) {
        if (LEVEL <= ERROR) {
            Logger.t(tag).e(text);
        }
    }

    public static void e(String text) {
        if (LEVEL <= ERROR) {
            Logger.e(text);
        }
    }
}
