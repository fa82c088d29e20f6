/*
 * Shared constants: preference keys for login, session and token, and a page size of 10.
 */
package com.dalmedor.qjzsj.utils;

public class KeyUtil {
    public static final String IS_LOGIN     = "isLogin";
    public static final String SESSIONID    = "sessionId";
    public static final String TOKEN        = "token";
    public static final int    PAGESIZE     = 10;
}
