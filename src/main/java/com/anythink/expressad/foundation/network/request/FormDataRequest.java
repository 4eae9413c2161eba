/*
 * Builds a multipart-style upload request whose text fields come from a params map and whose file
 * sections come from an array of FormPart objects. The string held in body is the shared
 * separator: prepareHeaders puts it into a header value, and getBody and writeBody put it at the
 * start of every section. HttpStack2 first writes the bytes from getBody to the connection and
 * then calls writeBody on the same DataOutputStream, so field sections always come before file
 * sections. Responses are decoded as text in the charset that ResponseParser reads from the
 * response headers.
 */
package com.anythink.expressad.foundation.network.request;

import com.anythink.expressad.foundation.request.Listener;
import com.anythink.expressad.foundation.request.Request;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.network.http.error.RequestError;
import com.anythink.expressad.foundation.network.http.model.FormPart;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;
import com.anythink.expressad.foundation.request.status.ResponseParser;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

public class FormDataRequest extends Request<String> {
    private static final String EMPTY = "";
    /**
     * Separator text written into the header value, at the start of each field and file section,
     * and in the closing line.
     */
    private String body = StringDecoder.decodeString("");
    private Map<String, String> params;
    private FormPart[] parts;


    /**
     * Keeps the params map and parts array as given; getBody iterates params without a null check,
     * so params must be non-null, while a null parts array only skips the file sections.
     */
    private FormDataRequest(int method, String url, Map<String, String> params, FormPart[] parts, Listener<String> listener) {
        super(method, url, listener);
        this.params = params;
        this.parts = parts;
    }

    @Override
    public final void prepareHeaders() {
        // Parent headers are prepared first, and the separator header is merged in through
        // addHeaders afterwards.
        super.prepareHeaders();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decodeString(""), StringDecoder.decodeString("") + this.body);
        addHeaders(hashMap);
    }


    @Override
    public final Response2<String> parseNetworkResponse(ErrorDetail response) {
        try {
            // The charset name comes from the response headers, so an unknown name raises
            // UnsupportedEncodingException and is turned into an error result.
            String parsed = new String(response.data, ResponseParser.parseValue(response.headers));
            return Response2.success(parsed, response);
        } catch (UnsupportedEncodingException e) {
            String message = e.getMessage();
            // Error code 8 wraps the raw response, so the caller still gets status and data.
            return Response2.error(new RequestError(8, response));
        }
    }


    @Override
    public final void writeBody(OutputStream outputStream) {
        // The cast requires a DataOutputStream; HttpStack2.writeBody passes one, and any other
        // stream type throws ClassCastException.
        DataOutputStream dataOutputStream = (DataOutputStream) outputStream;
        try {
            try {
                if (parts != null) {
                    for (FormPart part : parts) {
                        // part header, then the part's stream or its bytes
                        String lineStart = StringDecoder.decodeString("") + body + "\r\n";
                        // Second header line: the part name and file name, each wrapped in literal
                        // text.
                        String name = StringDecoder.decodeString("") + part.getName() + StringDecoder.decodeString("") + part.getFileName() + StringDecoder.decodeString("");
                        // The content type, followed by an empty line that ends the section
                        // header.
                        String content = StringDecoder.decodeString("") + part.getContentType() + "\r\n\r\n";
                        String header = lineStart + name + content;
                        dataOutputStream.write(header.getBytes());
                        if (part.getInputStream() != null) {
                            byte[] bArr = new byte[1024];
                            // Running byte total for this part, sent to onProgress after every
                            // chunk; a 2500-byte stream reports 1024, 2048, then 2500.
                            int fileLength = 0;
                            while (true) {
                                int read = part.getInputStream().read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                dataOutputStream.write(bArr, 0, read);
                                fileLength += read;
                                if (listener != null) {
                                    listener.onProgress(part.getId(), fileLength);
                                }
                            }
                            // The part's stream is closed here once it has been read to its end.
                            part.getInputStream().close();
                        } else {
                            dataOutputStream.write(part.getData(), 0, part.getData().length);
                        }
                        // CRLF ends the section, so the next separator line starts on a new line.
                        dataOutputStream.write("\r\n".getBytes());
                    }
                }
                // The closing line wraps the separator once more after the last part.
                dataOutputStream.writeBytes(StringDecoder.decodeString("") + body + StringDecoder.decodeString(""));
                dataOutputStream.flush();
            } catch (IOException e) {
                String message = e.getMessage();
                // A write failure is reported to the listener as error code 2 with no response
                // detail, not thrown.
                listener.onError(new RequestError(2, (ErrorDetail) null));
            }
        } catch (Throwable th) {
            try {
                dataOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The stream is closed on every exit path, and any throwable that escapes the inner
            // catch is rethrown after the close.
            throw th;
        }
        try {
            dataOutputStream.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final byte[] getBody() {
        StringBuilder stringBuilder = new StringBuilder();
        // One text section per map entry, in the map's iteration order; each holds a separator
        // line, the key wrapped in literal text, the value and a CRLF.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            stringBuilder.append(StringDecoder.decodeString(""));
            stringBuilder.append(body);
            stringBuilder.append("\r\n");
            stringBuilder.append(StringDecoder.decodeString("") + entry.getKey() + StringDecoder.decodeString(""));
            stringBuilder.append(entry.getValue());
            stringBuilder.append("\r\n");
        }
        // An empty map yields a zero-length array rather than null, so HttpStack2 still opens the
        // output and streams the parts; the default platform charset is used.
        return stringBuilder.toString().getBytes();
    }
}
