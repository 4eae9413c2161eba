package com.mbridge.msdk.foundation.same.report.cache;

import strings.StringDecoder;

public final class ReportKeys {
	public static final String[] primaryHosts = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] fallbackHosts = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] eventKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] paramKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] ackKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] errorKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] pathKeys = { StringDecoder.decodeString("") };
	public static final String[] headerKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final int[] codes = { 287, 94 };
	public static final String[] traceKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString(""), StringDecoder.decodeString(""),
			StringDecoder.decodeString("") };
	public static final String[] statusKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
	public static final String[] tagKeys = { StringDecoder.decodeString(""), StringDecoder.decodeString("") };
}
