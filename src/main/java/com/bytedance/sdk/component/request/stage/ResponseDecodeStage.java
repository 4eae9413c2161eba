/*
 * Routes fetched bytes by request type after recording their length on the context. Type 2 wants a
 * bitmap: decodable bytes go to BitmapDecodeStage, otherwise bytes from a cache (null listener)
 * are refetched from the network and bytes from the network fail with 1001. Type 3 delivers raw
 * bytes, flagged when animated. Other types deliver animated or undecodable bytes raw and decode
 * the rest into a bitmap.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.CallContext;
import com.bytedance.sdk.component.request.core.RequestContext;
import com.bytedance.sdk.component.request.core.codec.ImageFormat;

import strings.StringDecoder;

/**
 * 请求结果字节的转码，按请求类型交付原始数据或解码为 bitmap
 */
public class ResponseDecodeStage implements Step {
    private byte[] data;
    private CallContext listener;

    public ResponseDecodeStage(byte[] data, CallContext listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {

        int requestType = context.getRequestType();
        // A null data array throws a NullPointerException here, before any routing.
        context.setDataLength(data.length);
        Stage nextStage = null;
        switch (requestType) {
            case 2:
                if (ImageFormat.isDecodable(data))
                    nextStage = new BitmapDecodeStage(data, listener);
                else if (listener == null)
                    nextStage = new NetworkFetchStage();
                else
                    nextStage = new ErrorStage(1001, StringDecoder.decodeString(""), null);
                break;
            case 3:
                boolean animated = ImageFormat.isAnimated(data);
                nextStage = new ResultDeliveryStage<byte[]>(data, listener, animated);
                break;
            default:
                // For default types, animated bytes are delivered raw with the flag true, static
                // decodable bytes are decoded into a bitmap, and bytes that are neither are
                // delivered raw with the flag false.
                animated = ImageFormat.isAnimated(data);
                if (animated) {
                    nextStage = new ResultDeliveryStage<byte[]>(data, listener, animated);
                    break;
                }
                if (ImageFormat.isDecodable(data))
                    nextStage = new BitmapDecodeStage(data, listener);
                else {
                    nextStage = new ResultDeliveryStage<byte[]>(data, listener, animated);
                    break;
                }
                break;
        }
        context.setNextStage(nextStage);
    }
}
