package com.dalmedor.swipedel;

/**
 * desc: 资源文件
 */

public final class R {

    public static final class string{
        public static final int app_name = 0x7f0d001d;
    }
}
