/*
 * Holds two public, mutable strings and builds one combined string from them with helper
 * appenders.
 */
package com.anythink.basead.support;

import concat.ConcatHelper;
import strings.StringDecoder;
import textutil.AppendHelper;

public class StringPair {
    public String first;

    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }


    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    //拼接后的值
    public final String join() {
        // first is appended before second, so swapping the two fields changes the joined result.
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        AppendHelper.appendString(builder, first, "");
        return ConcatHelper.appendStringAndBuild(builder, second, "");
    }

}
