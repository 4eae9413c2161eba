/*
 * Builds an Android WebResourceResponse from a stream and its headers, taking a MIME type and
 * charset from a header value looked up by decoded key, with a second decoded key tried when the
 * first gives nothing. A null stream, or any Throwable while parsing or constructing, yields null.
 */
package com.bykv.vk.openvk.preload.falconx.response;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import app.strings.ReflectHelper;

public final class WebResponseFactory {

	public static WebResourceResponse create(InputStream inputStream, Map<String, String> headers) {
		WebResourceResponse webResourceResponse = null;
		if (inputStream != null) {
			try {
				String mimeInfo = headers.get(ReflectHelper.decodeString(""));
				boolean hasMatch = false;
				String mimeType = "";
				String charset = "";
				String[] mimeTypes = new String[0];
				if (TextUtils.isEmpty(mimeInfo)) {
					mimeInfo = headers.get(ReflectHelper.decodeString(""));
				}
				if (!TextUtils.isEmpty(mimeInfo) && mimeInfo != null) {
					mimeInfo = mimeInfo.replace(" ", "");
					mimeTypes = mimeInfo.split(ReflectHelper.decodeString(""));
				}
				// Later parts override earlier ones. A part without the decoded separator becomes
				// the MIME type. A part that has the separator and also a second decoded marker
				// gives the charset, taken as the text after the separator.
				for (String typeInfo : mimeTypes) {
					if (TextUtils.isEmpty(typeInfo)) {
						continue;
					}
					int mimePos = typeInfo.indexOf(ReflectHelper.decodeString(""));
					if (mimePos == -1) {
						mimeType = typeInfo;
					} else if (typeInfo.contains(ReflectHelper.decodeString(""))) {
						charset = typeInfo.substring(mimePos + 1);
					}
				}

				if (mimeInfo != null) {
					hasMatch = mimeInfo.contains(ReflectHelper.decodeString(""));
				}
				// The full constructor with status 200 is used only when the whole header value
				// contains another decoded marker; otherwise headers are attached after
				// construction.
				if (hasMatch) {
					String statusInfo = ReflectHelper.decodeString("");
					webResourceResponse = new WebResourceResponse(mimeType, charset, 200, statusInfo, headers, inputStream);
				} else {
					webResourceResponse = new WebResourceResponse(mimeType, charset, inputStream);
					webResourceResponse.setResponseHeaders(headers);
				}
			} catch (Throwable e) {
				ReflectHelper.decodeString("");
				ReflectHelper.decodeString("");
				webResourceResponse = null;
			}
		}
		return webResourceResponse;
	}

}
