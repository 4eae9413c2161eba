/*
 * Holds values shared across the SDK as public static fields that other code reads directly, and
 * it has no methods of its own. The String fields are filled by StringDecoder calls or literals
 * while the class initializes, in declaration order. The int, long and boolean fields are plain
 * literals. Final fields with literal values act as fixed constants, while the non-final ones are
 * shared state that any code can reassign at runtime. The nested StoragePaths class builds three
 * directory strings in a chain, each from the one above it, and is initialized separately, the
 * first time one of its fields is used.
 */
package com.anythink.expressad.foundation.constants;

import app.log.TextBuilders;

import android.os.Environment;

import pathjoin.PathJoiner;
import stringcodec.StringDecoder;

/**
 * 常量类
 *
 */
public final class AdConstants {
    /**
     * The first decode runs when AdConstants is first initialized. If any StringDecoder call in
     * this class throws, that first access fails with ExceptionInInitializerError and every later
     * access fails with NoClassDefFoundError. STR_a through STR_g are not final, so other code can
     * replace them after initialization.
     */
    public static String STR_a = StringDecoder.decodeString("");
    /**
     * STR_b through STR_e are set from a literal rather than through StringDecoder, so they need
     * no decoding work during class initialization.
     */
    public static String STR_b = "";
    public static String STR_c = "";
    public static String STR_d = "";
    public static String STR_e = "";
    public static String STR_f = StringDecoder.decodeString("");
    public static String STR_g = StringDecoder.decodeString("");
    /**
     * These are final, but a value returned by a method call is not a compile-time constant.
     * Callers therefore read the field from this class at runtime, and reading it triggers
     * initialization of the whole class.
     */
    public static final String STR_h = StringDecoder.decodeString("");
    public static final String STR_i = StringDecoder.decodeString("");
    public static final String STR_j = StringDecoder.decodeString("");
    public static final String STR_k = StringDecoder.decodeString("");
    /**
     * A final int set from a literal is a constant variable, so javac copies its value into every
     * class that uses it. If you change a number here, recompile those classes too, or they keep
     * the old value. Reading such a field from elsewhere does not trigger this class's
     * initialization.
     */
    public static final int INT_l = 1;
    public static final int INT_m = 200;
    public static final int INT_n = 3;
    public static final int INT_o = 1;
    public static final int INT_p = 0;
    public static final String STR_q = StringDecoder.decodeString("");
    public static final String STR_r = StringDecoder.decodeString("");
    public static final String STR_s = StringDecoder.decodeString("");
    public static final String STR_t = StringDecoder.decodeString("");
    public static final String STR_u = StringDecoder.decodeString("");
    public static final String STR_v = StringDecoder.decodeString("");
    /**
     * INT_w is the only negative value among the int fields of this class.
     */
    public static final int INT_w = -1;
    public static final int INT_x = 0;
    public static final int INT_y = 9;
    public static final int INT_z = 5;
    public static final int INT_A = 4;
    public static final int INT_B = 3;
    public static final int INT_C = 2;
    public static final String STR_D = StringDecoder.decodeString("");
    public static final String STR_E = StringDecoder.decodeString("");
    public static final String STR_F = StringDecoder.decodeString("");
    public static final String STR_G = StringDecoder.decodeString("");
    public static final String STR_H = StringDecoder.decodeString("");
    public static final String STR_I = StringDecoder.decodeString("");
    public static final String STR_J = StringDecoder.decodeString("");
    public static final String STR_K = StringDecoder.decodeString("");
    public static final String STR_L = StringDecoder.decodeString("");
    public static final String STR_M = StringDecoder.decodeString("");
    public static final String STR_N = StringDecoder.decodeString("");
    public static final String STR_O = StringDecoder.decodeString("");
    public static final String STR_P = StringDecoder.decodeString("");
    public static final String STR_Q = StringDecoder.decodeString("");
    public static final String STR_R = StringDecoder.decodeString("");
    public static final String STR_S = StringDecoder.decodeString("");
    public static final String STR_T = StringDecoder.decodeString("");
    public static final String STR_U = StringDecoder.decodeString("");
    public static final String STR_V = StringDecoder.decodeString("");
    public static final String STR_W = StringDecoder.decodeString("");
    public static final String STR_X = StringDecoder.decodeString("");
    public static final String STR_Y = StringDecoder.decodeString("");
    public static final String STR_Z = StringDecoder.decodeString("");
    public static final String STR_aa = StringDecoder.decodeString("");
    public static final String STR_ab = StringDecoder.decodeString("");
    public static final String STR_ac = StringDecoder.decodeString("");
    public static final String STR_ad = StringDecoder.decodeString("");
    public static final String STR_ae = StringDecoder.decodeString("");
    public static final String STR_af = StringDecoder.decodeString("");
    public static final String STR_ag = StringDecoder.decodeString("");
    public static final String STR_ah = StringDecoder.decodeString("");
    public static final String STR_ai = StringDecoder.decodeString("");
    public static final String STR_aj = StringDecoder.decodeString("");
    public static final String STR_ak = StringDecoder.decodeString("");
    public static final String STR_al = StringDecoder.decodeString("");
    public static final String STR_am = StringDecoder.decodeString("");
    public static final String STR_an = StringDecoder.decodeString("");
    public static final String STR_ao = StringDecoder.decodeString("");
    public static final String STR_ap = StringDecoder.decodeString("");
    public static final String STR_aq = StringDecoder.decodeString("");
    public static final String STR_ar = StringDecoder.decodeString("");
    /**
     * INT_as through INT_ax are small flag-like values. INT_as, INT_av and INT_ax all equal 1, so
     * code comparing a value against any one of them also matches the other two.
     */
    public static final int INT_as = 1;
    public static final int INT_at = 0;
    public static final int INT_au = 2;
    public static final int INT_av = 1;
    public static final int INT_aw = 0;
    public static final int INT_ax = 1;
    public static final String STR_ay = StringDecoder.decodeString("");
    public static final String STR_az = StringDecoder.decodeString("");
    public static final String STR_aA = StringDecoder.decodeString("");
    public static final String STR_aB = StringDecoder.decodeString("");
    public static final String STR_aC = StringDecoder.decodeString("");
    public static final String STR_aD = StringDecoder.decodeString("");
    public static final String STR_aE = StringDecoder.decodeString("");
    public static final String STR_aF = StringDecoder.decodeString("");
    public static final String STR_aG = StringDecoder.decodeString("");
    public static final String STR_aH = StringDecoder.decodeString("");
    public static final String STR_aI = StringDecoder.decodeString("");
    /**
     * These numbers are fixed literals and are inlined into callers, like the other final ints.
     */
    public static final int INT_aJ = 72;
    public static final int INT_aK = 1;
    public static final int INT_aL = 2;
    public static final int INT_aM = 3;
    public static final int INT_aN = 6;
    public static final int INT_aO = 7;
    public static final int INT_aP = 42;
    public static final int INT_aQ = 3;
    public static final int INT_aR = 29;
    public static final int INT_aS = 0;
    public static final int INT_aT = 296;
    public static final int INT_aU = 94;
    public static final int INT_aV = 95;
    public static final int INT_aW = 278;
    public static final int INT_aX = 279;
    public static final int INT_aY = 287;
    public static final int INT_aZ = 297;
    public static final int INT_ba = 288;
    public static final int INT_bb = 298;
    /**
     * INT_bc and INT_bd hold the same 1 and 0 as several earlier fields. A value cannot tell which
     * field it came from.
     */
    public static final int INT_bc = 1;
    public static final int INT_bd = 0;
    public static final int INT_be = 30;
    public static final int INT_bf = 30000;
    public static final String STR_bg = StringDecoder.decodeString("");
    public static final String STR_bh = StringDecoder.decodeString("");
    public static final String STR_bi = StringDecoder.decodeString("");
    public static final String STR_bj = StringDecoder.decodeString("");
    public static final String STR_bk = StringDecoder.decodeString("");
    public static final String STR_bl = StringDecoder.decodeString("");
    public static final String STR_bm = StringDecoder.decodeString("");
    public static final String STR_bn = StringDecoder.decodeString("");
    public static final String STR_bo = StringDecoder.decodeString("");
    public static final String STR_bp = StringDecoder.decodeString("");
    public static final String STR_bq = StringDecoder.decodeString("");
    public static final String STR_br = StringDecoder.decodeString("");
    public static final String STR_bs = StringDecoder.decodeString("");
    public static final String STR_bt = StringDecoder.decodeString("");
    public static final String STR_bu = StringDecoder.decodeString("");
    public static final String STR_bv = StringDecoder.decodeString("");
    public static final String STR_bw = StringDecoder.decodeString("");
    public static final String STR_bx = StringDecoder.decodeString("");
    public static final String STR_by = StringDecoder.decodeString("");
    public static final String STR_bz = StringDecoder.decodeString("");
    public static final String STR_bA = StringDecoder.decodeString("");
    public static final String STR_bB = StringDecoder.decodeString("");
    public static final int INT_bC = 1;
    public static final int INT_bD = 2;
    public static final int INT_bE = 3;
    /**
     * These four flags start false and are not final, so they act as shared mutable state. They
     * are not volatile, so a write on one thread has no guaranteed visibility to another thread
     * unless some other synchronization is in place.
     */
    public static boolean FLAG_ca = false;
    public static boolean FLAG_cb = false;
    public static boolean FLAG_cc = false;
    public static boolean FLAG_cd = false;
    /**
     * STR_ce through STR_cl are non-final. They start as the decoded values, but other code can
     * overwrite them.
     */
    public static String STR_ce = StringDecoder.decodeString("");
    /**
     * INT_cf is non-final, so callers read its current value at runtime instead of an inlined copy
     * of 8.
     */
    public static int INT_cf = 8;
    public static String STR_cg = StringDecoder.decodeString("");
    public static String STR_ch = StringDecoder.decodeString("");
    public static String STR_ci = StringDecoder.decodeString("");
    public static String STR_cj = StringDecoder.decodeString("");
    public static String STR_ck = StringDecoder.decodeString("");
    public static String STR_cl = StringDecoder.decodeString("");
    public static final String STR_bF = StringDecoder.decodeString("");
    public static final String STR_bG = StringDecoder.decodeString("");
    public static final String STR_bH = StringDecoder.decodeString("");
    public static final String STR_bI = StringDecoder.decodeString("");
    public static final String STR_bJ = StringDecoder.decodeString("");
    public static final String STR_bK = StringDecoder.decodeString("");
    public static final String STR_bL = StringDecoder.decodeString("");
    public static final String STR_bM = StringDecoder.decodeString("");
    public static final String STR_bN = StringDecoder.decodeString("");
    public static final String STR_bO = StringDecoder.decodeString("");
    /**
     * 90000 is well within int range (maximum 2,147,483,647), so an int is large enough here.
     */
    public static final int INT_bP = 99;
    public static final int INT_bQ = 90000;
    public static final String STR_bR = StringDecoder.decodeString("");
    public static final String STR_bS = StringDecoder.decodeString("");
    public static final String STR_bT = StringDecoder.decodeString("");
    public static final String STR_bU = StringDecoder.decodeString("");
    public static final int INT_bV = 1;
    public static final int INT_bW = 95;
    public static final int INT_bX = 3;
    public static final String STR_bY = StringDecoder.decodeString("");
    /**
     * The L suffix makes this a long, so arithmetic with it is done in long. For example, LONG_bZ
     * * 30 gives 2,592,000,000, which is past Integer.MAX_VALUE but stays exact in long.
     */
    public static final long LONG_bZ = 86400000L;
    /**
     * From here through INT_cT the ints are mostly non-final, INT_cS aside. They are not inlined
     * into callers, so a reassignment anywhere is seen by later reads.
     */
    public static int INT_cu = 60000;
    /**
     * INT_cv through INT_cy are four consecutive values, 10078 to 10081.
     */
    public static int INT_cv = 10078;
    public static int INT_cw = 10079;
    public static int INT_cx = 10080;
    public static int INT_cy = 10081;
    public static int INT_cz = 1;
    public static int INT_cA = 2;
    public static int INT_cB = 3;
    /**
     * STR_cC is non-final and decoded once at class initialization, like the other decoded
     * strings.
     */
    public static String STR_cC = StringDecoder.decodeString("");
    /**
     * INT_cE through INT_cK form the consecutive run 0 to 6. INT_cD equals INT_cF, so the two
     * cannot be told apart by value.
     */
    public static int INT_cD = 1;
    public static int INT_cE = 0;
    public static int INT_cF = 1;
    public static int INT_cG = 2;
    public static int INT_cH = 3;
    public static int INT_cI = 4;
    public static int INT_cJ = 5;
    public static int INT_cK = 6;
    /**
     * Six of these seven fields start at 30000 and INT_cM starts at 10000. Each one can be
     * reassigned on its own.
     */
    public static int INT_cL = 30000;
    public static int INT_cM = 10000;
    public static int INT_cN = 30000;
    public static int INT_cO = 30000;
    public static int INT_cP = 30000;
    public static int INT_cQ = 30000;
    public static int INT_cR = 30000;
    /**
     * INT_cS and INT_cU are both final and both 10, so a comparison against one also matches the
     * other.
     */
    public static final int INT_cS = 10;
    /**
     * STR_cs and STR_ct start from a literal and are non-final, so their current contents depend
     * on any later assignment.
     */
    public static String STR_cs = "";
    public static String STR_ct = "";
    /**
     * INT_cT is non-final and starts at 3.
     */
    public static int INT_cT = 3;
    public static final int INT_cU = 10;
    public static final String STR_cV = StringDecoder.decodeString("");
    /**
     * INT_cW and INT_cX are final literals, so their values are inlined into callers.
     */
    public static final int INT_cW = 1;
    public static final int INT_cX = 2;
    /**
     * INT_cY through INT_dd form the consecutive run 0 to 5, all final and inlined.
     */
    public static final int INT_cY = 0;
    public static final int INT_cZ = 1;
    public static final int INT_da = 2;
    public static final int INT_db = 3;
    public static final int INT_dc = 4;
    public static final int INT_dd = 5;
    /**
     * INT_de and INT_df are non-final and both start at 2.
     */
    public static int INT_de = 2;
    public static int INT_df = 2;
    /**
     * This is the last block of decoded strings. Because static initializers run in declaration
     * order, these are decoded after every earlier field is set.
     */
    public static final String STR_cm = StringDecoder.decodeString("");
    public static final String STR_cn = StringDecoder.decodeString("");
    public static final String STR_co = StringDecoder.decodeString("");
    public static final String STR_cp = StringDecoder.decodeString("");
    public static final String STR_cq = StringDecoder.decodeString("");
    public static final String STR_cr = StringDecoder.decodeString("");

    /**
     * 路径
     *
     */
    public static final class StoragePaths {

        /**
         * 外部存储目录（SD卡路径）
         */
        public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

        /**
         * 第一个路径：基于SD卡路径
         */
        public static final String firstPath = PathJoiner.appendDecoded("", TextBuilders.newBuilder(externalStorageDir));

        /**
         * 第二个路径：基于firstPath
         */
        public static final String secondPath = PathJoiner.appendDecoded("", TextBuilders.newBuilder(firstPath));

    }

    /**
     * There is no initializer here, so this field holds null from class initialization until
     * something assigns it. Code that reads it must allow for null.
     */
    public static java.lang.String COMMON_PARAM_VALUE;

    /**
     * With no initializer, this int starts at 0.
     */
    public static int CREATIVE_ID_THRESHOLD;

    /**
     * These host strings start as null, like the other String fields without an initializer.
     */
    public static java.lang.String DEFAULT_ANALYTICS_HOST;

    public static java.lang.String DEFAULT_API_HOST;

    public static java.lang.String DEFAULT_SETTING_HOST;

    public static java.lang.String DEFAULT_TRACK_HOST;

    /**
     * DIALOG_TYPE_PRIMARY and the three reward ints below start at 0, so they all read as equal
     * until they are assigned.
     */
    public static int DIALOG_TYPE_PRIMARY;

    /**
     * The KEY_ strings have no initializer and read as null until set.
     */
    public static java.lang.String KEY_AD_TYPE;

    public static java.lang.String KEY_DENSITY;

    public static java.lang.String KEY_DISPLAY_PARAMS;

    public static java.lang.String KEY_HEIGHT;

    public static java.lang.String KEY_ORIENTATION;

    public static java.lang.String KEY_WIDTH;

    public static int REWARD_MODE_DEFAULT;

    public static int REWARD_TYPE_PERCENT;

    public static int REWARD_TYPE_SECONDS;

    /**
     * With no initializer, this boolean starts false.
     */
    public static boolean secondaryPermissionGranted;

    /**
     * storedConfigId and storedConfigKey start null.
     */
    public static java.lang.String storedConfigId;

    public static java.lang.String storedConfigKey;

    /**
     * telephonyPermissionGranted starts false. It is a plain non-volatile static, so the same
     * cross-thread visibility rule as for the FLAG fields applies.
     */
    public static boolean telephonyPermissionGranted;
}
