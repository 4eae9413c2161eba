/*
 * Groups shared constants: seven integer status codes holding the values 1 through 7, plus two
 * sets of four string keys, one for names and one for paths. Each string is decoded by
 * ReflectHelper when its nested class is initialized.
 */
package com.anythink.core.common.entity;

import app.strings.ReflectHelper;

public final class Constants {
    /**
     * 公共状态码
     */
    public static final class StatusCodes {
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
        public static final int code6 = 6;
        public static final int code7 = 7;
    }

    /**
     * 公共key键名
     */
    public static final class NameKeys {
        /**
         * All four decodes run together the first time any NameKeys field is accessed, because
         * they are static initializers of the same class.
         */
        public static final String keyOne = ReflectHelper.decodeString("");
        public static final String keyTwo = ReflectHelper.decodeString("");
        public static final String keyThree = ReflectHelper.decodeString("");
        public static final String keyFour = ReflectHelper.decodeString("");

    }

    /**
     * 公共路径键名
     */
    public static final class PathKeys {
        public static final String pathOne = ReflectHelper.decodeString("");
        public static final String pathTwo = ReflectHelper.decodeString("");
        public static final String pathThree = ReflectHelper.decodeString("");
        public static final String pathFour = ReflectHelper.decodeString("");

    }
}
