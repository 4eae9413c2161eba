/*
 * Fetches one redirect hop over a raw TCP socket instead of HTTP. request turns the URL into a
 * JSON request of host and path, query and headers, and picks the port from the campaign.
 * sendPacket writes an 8-byte header plus a gzipped body, then reads an 8-byte reply header and
 * its payload. The reply becomes an AdInfo2: status 200 with the request URL as scene, 302 with a
 * location from the JSON in unitId, or an error message in extraInfo. buildRequestJson sets host,
 * which sendPacket connects to, so it must run first.
 */
package com.anythink.expressad.loader2;

import static app.strings.ReflectHelper.decodeString;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.info.AdInfo2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class SocketRequester {
    private static final String RESPONSE_KEY = decodeString("");
    private static final byte PACKET_TYPE_PING = 2;
    private static final byte PACKET_TYPE_DATA = 3;
    /**
     * Shared by all instances; the value is cast to short when written, so 32768 goes out as
     * -32768 and numbering wraps.
     */
    private static volatile AtomicInteger sequence = new AtomicInteger(1);
    /**
     * Taken from ConfigManager, or created there when none exists; read for shouldSendUrl.
     */
    private AdConfig settings;
    private String host;
    private int port;

    public SocketRequester() {
        // Default port, replaced in request by the campaign's port when a campaign is given.
        this.port = 9377;
        ConfigManager.getInstance();
        SdkInfo.getInstance().getAppId();
        if ((this.settings = ConfigManager.getAppConfig()) == null) {
            ConfigManager.getInstance();
            this.settings = ConfigManager.createAppConfig();
        }
    }

    private static String gzipDecompress(byte[] data) throws IOException {
        // Empty input returns null; otherwise reads 1024-byte chunks until the stream ends and
        // decodes with the platform's default charset.
        if (data.length == 0) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        GZIPInputStream gzipInput = new GZIPInputStream(input);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = gzipInput.read(buffer, 0, 1024);
            if (read <= 0) {
                break;
            }
            output.write(buffer, 0, read);
        }
        gzipInput.close();
        input.close();
        output.flush();
        output.close();
        return output.toString();
    }

    private AdInfo2 sendPacket(String requestUrl, String body) {
        AdInfo2 result = new AdInfo2();
        byte[] compressed = null;
        Socket socket = null;
        OutputStream outputStream = null;
        try {
            // The 15-second timeout applies to reads, so a silent server makes the call fail after
            // that time.
            socket = new Socket(this.host, this.port);
            socket.setSoTimeout(15000);
            outputStream = socket.getOutputStream();
            // Header: two type bytes, a sequence number and the payload length
            ByteBuffer header = ByteBuffer.wrap(new byte[8]);
            header.order(ByteOrder.BIG_ENDIAN);
            // Layout: byte 0 is 2, byte 1 is 3, bytes 2–3 the sequence, bytes 4–7 the big-endian
            // body length; sequence 1 with a 120-byte body gives 02 03 00 01 00 00 00 78.
            header.put(PACKET_TYPE_PING);
            header.put(PACKET_TYPE_DATA);
            header.putShort((short) sequence.getAndIncrement());
            // An empty body sends the header alone with length 0.
            if (TextUtils.isEmpty(body)) {
                header.putInt(0);
                outputStream.write(header.array());
            } else {
                if (!TextUtils.isEmpty(body)) {
                    compressed = gzipCompress(body);
                }
                header.putInt(compressed.length);
                outputStream.write(header.array());
                outputStream.write(compressed);
            }
            outputStream.flush();
            decodeString("");
            Arrays.toString(header.array());
            decodeString("");
            InputStream inputStream = socket.getInputStream();
            byte[] responseHeader = new byte[8];
            inputStream.read(responseHeader, 0, 8);
            ByteBuffer responseBuffer = ByteBuffer.wrap(responseHeader);
            responseBuffer.order(ByteOrder.BIG_ENDIAN);
            // Bytes 4–7 of the reply give the payload length and byte 1 its packet type, matching
            // the request layout.
            int length = responseBuffer.getInt(4);
            boolean isData = responseHeader[1] == PACKET_TYPE_DATA;
            boolean isPing = responseHeader[1] == PACKET_TYPE_PING;
            decodeString("");
            Arrays.toString(responseHeader);
            decodeString("");
            decodeString("");
            byte[] payload = readPayload(socket.getInputStream(), length);
            // Data packets are gzipped; other payloads are when they start with the gzip magic bytes
            boolean gzipped = isData || (length > 2 && (payload[0] << 8 | payload[1] & 0xff) == 0x1F8B);
            // A zero-length ping or any non-positive length counts as a 200 answer with no further
            // redirect.
            if (isPing && length == 0) {
                result.type = 200;
                result.scene = requestUrl;
                result.status = 0;
            } else if (length <= 0) {
                result.type = 200;
                result.scene = requestUrl;
                result.status = 0;
            } else {
                String text = null;
                try {
                    // Decoded non-empty text counts as 200 by default; a decode failure leaves the
                    // message in extraInfo, which makes resolveRedirects stop.
                    if (gzipped) {
                        text = gzipDecompress(payload);
                    } else {
                        text = new String(payload);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        result.type = 200;
                        result.scene = requestUrl;
                        result.status = 0;
                    }
                } catch (Throwable e) {
                    e.getMessage();
                    result.extraInfo = e.getMessage();
                }
                if (TextUtils.isEmpty(text)) {
                    inputStream.close();
                } else {
                    try {
                        // A location inside the nested object turns the answer into a 302 whose
                        // target is stored in unitId.
                        JSONObject response = new JSONObject(text).optJSONObject(decodeString(""));
                        if (response != null) {
                            String location = response.optString(decodeString(""));
                            if (!TextUtils.isEmpty(location)) {
                                result.type = 302;
                                result.unitId = location;
                            }
                        }
                    } catch (Throwable e) {
                        e.getMessage();
                    }
                }
            }
        } catch (Throwable e) {
            decodeString("");
            e.getMessage();
            result.extraInfo = e.getMessage();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return result;
    }

    private static byte[] readPayload(InputStream in, int length) throws IOException {
        // Reads exactly length bytes in chunks of at most 8192, so 20000 bytes arrive as reads of
        // up to 8192, 8192 and 3616. A negative length or an early end of stream throws.
        if (length < 0) {
            throw new IOException("Invalid payload length: " + length);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int read = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (read < 0) {
                throw new EOFException();
            }
            output.write(buffer, 0, read);
            remaining -= read;
        }
        return output.toByteArray();
    }

    private JSONObject buildRequestJson(String requestUrl, Campaign2 campaign, boolean addHeaders, boolean checkChannel) {
        // Also stores the URL's host in the host field for sendPacket. The first entry joins a
        // prefix, the host and the path, and the second holds the encoded query.
        JSONObject request = new JSONObject();
        try {
            Uri uri = Uri.parse(requestUrl);
            if (uri != null) {
                String uriHost = uri.getHost();
                String path = uri.getPath();
                String encodedQuery = uri.getEncodedQuery();
                this.host = uriHost;
                request.put(decodeString(""),
                        new StringBuilder(decodeString("")).append(uriHost).append(path).toString());
                request.put(decodeString(""), encodedQuery);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

        try {
            JSONObject headers = new JSONObject();
            // A user-agent entry is added when both flags are false, when no campaign is given, or
            // when a true flag meets the campaign's matching flag set to 1. With addHeaders true
            // and the campaign's flag 0, no user-agent entry is added.
            if (!addHeaders && !checkChannel) {
                headers.put(decodeString(""), DeviceInfo.getUserAgentFull());
            }

            if (campaign != null) {
                if (addHeaders && campaign.getAddHeadersFlag() == 1) {
                    headers.put(decodeString(""), DeviceInfo.getUserAgentFull());
                }

                if (checkChannel && campaign.getCheckChannelFlag() == 1) {
                    headers.put(decodeString(""), DeviceInfo.getUserAgentFull());
                }
            } else {
                headers.put(decodeString(""), DeviceInfo.getUserAgentFull());
            }

            headers.put(decodeString(""), decodeString(""));
            // The full request URL is added only when the app config allows it.
            if (this.settings.shouldSendUrl() && !TextUtils.isEmpty(requestUrl)) {
                headers.put(decodeString(""), requestUrl);
            }

            request.put(decodeString(""), headers);
        } catch (Throwable e) {
            e.getMessage();
        }

        return request;
    }

    private static byte[] gzipCompress(String text) throws IOException {
        // Empty text returns null; closing the gzip stream writes its trailer before the bytes are
        // read out.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        OutputStream gzipOutput = new GZIPOutputStream(output);
        gzipOutput.write(text.getBytes());
        gzipOutput.close();
        return output.toByteArray();
    }

    public final AdInfo2 request(String url, Campaign2 campaign, boolean addHeaders, boolean checkChannel) {
        // The scene is set to the URL up front so error results still carry it.
        AdInfo2 result = new AdInfo2();
        result.scene = url;
        // An empty URL, an empty request object, a missing first entry or an empty host each
        // return an error in extraInfo without opening a socket.
        if (TextUtils.isEmpty(url)) {
            result.extraInfo = decodeString("");
        } else {
            // Spaces are replaced before the URL is parsed into the request.
            url = url.replace(" ", decodeString(""));
            JSONObject requestJson = this.buildRequestJson(url, campaign, addHeaders, checkChannel);
            if (requestJson.length() == 0) {
                result.extraInfo = decodeString("");
            } else if (TextUtils.isEmpty(requestJson.optString(decodeString("")))) {
                result.extraInfo = decodeString("");
            } else {
                if (campaign != null) {
                    // A campaign port of 0 falls back to 9377; without a campaign the port already
                    // in the field is kept.
                    int socketPort = campaign.getSocketPort();
                    if (socketPort == 0) {
                        socketPort = 9377;
                    }

                    this.port = socketPort;
                }

                if (TextUtils.isEmpty(this.host)) {
                    result.extraInfo = decodeString("");
                } else {
                    result = this.sendPacket(url, requestJson.toString());
                }
            }
        }

        return result;
    }
}
