/*
 * Turns an error message into a numeric error code by adding an offset to a base code that the
 * caller supplies. parseCode compares the message against a fixed sequence of decoded strings, by
 * exact match or by prefix, and the first test that passes picks one of three bands above the
 * base: 601 to 617, 701 to 710 or 801 to 812. A message with one particular prefix instead yields
 * a code read straight from its own text, and the base is ignored. addDefaultOffset adds 900, one
 * band above anything parseCode produces. No state is kept between calls.
 */
package com.anythink.expressad.errcode;

import android.text.TextUtils;

import app.strings.ReflectHelper;

public final class CodeMapper {
    /**
     * Base codes for the first argument of parseCode, spaced a thousand apart so that the
     * additions of up to 900 for one base stay below the next base.
     */
    public static final int CODE_BASE_1000 = 1000;
    public static final int CODE_BASE_2000 = 2000;
    public static final int CODE_BASE_3000 = 3000;
    /**
     * This holds the same 3000 as CODE_BASE_3000, so a code built from either base is identical
     * and does not show which base was used.
     */
    public static final int CODE_BASE_3000_ALT = 3000;
    public static final int CODE_BASE_5000 = 5000;
    public static final int CODE_BASE_6000 = 6000;

    /**
     * Band offsets: each branch in parseCode adds one of these plus a small index, so the hundreds
     * digit above the base names the band and the last two digits name the case.
     */
    private static final int OFFSET_600 = 600;
    private static final int OFFSET_700 = 700;
    private static final int OFFSET_800 = 800;
    private static final int OFFSET_900 = 900;

    /**
     * Returns baseCode unchanged when the message is null or empty, when no test matches, or when
     * anything throws. Tests run in order and the first one that passes wins, so an earlier prefix
     * test can claim a message that a later exact test would also match, and moving a branch can
     * change the returned code.
     */
    private static int parseCode(int baseCode, String errMsg){
        try{
            if(TextUtils.isEmpty(errMsg)){
                return baseCode;
            }
            // Messages with this prefix carry their own four-digit code at positions 11..14
            if(errMsg.startsWith(ReflectHelper.decodeString(""))
                    && errMsg.length() > 16){
                // substring(11, 15) takes the characters at indices 11 through 14, and the length
                // check of more than 16 keeps that slice in range. If those four characters are
                // not digits, parseInt throws and the catch returns the base unchanged.
                return Integer.parseInt(errMsg.substring(11, 15));
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                // For example, with baseCode 1000 this match gives 1000 plus 600 plus 1, which is
                // 1601; the later branches of this band reach up to 1617.
                baseCode += OFFSET_600;
                baseCode++;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 2;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 3;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))
                    || errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 4;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 5;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 6;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 7;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 8;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 9;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 10;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 11;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 12;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 13;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 14;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 15;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 16;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_600;
                baseCode += 17;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                // Second band: with baseCode 2000 the matches from here give 2701 through 2710.
                baseCode += OFFSET_700;
                baseCode++;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 2;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))
                    || errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 3;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 4;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 5;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 6;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 7;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 8;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 9;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_700;
                baseCode += 10;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                // Third band: with baseCode 3000 the matches from here give 3801 through 3812.
                baseCode += OFFSET_800;
                baseCode++;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 2;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 3;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 4;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 5;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 6;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 7;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))
                    || errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 8;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 9;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 10;
            } else if(errMsg.equals(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 11;
            } else if(errMsg.startsWith(ReflectHelper.decodeString(""))){
                baseCode += OFFSET_800;
                baseCode += 12;
            }
        } catch (Exception e){
            // No branch changes baseCode before its test passes, and only the tests and the parse
            // can throw, so an exception leaves baseCode at the value passed in.
            e.printStackTrace();
        }
        return baseCode;
    }

    /**
     * Adds 900, so 2000 becomes 2900. No branch of parseCode reaches this from the same base,
     * because its highest result is the base plus 812.
     */
    private static int addDefaultOffset(int code){
        return code + OFFSET_900;
    }

}
