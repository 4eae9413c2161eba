/*
 * A Listener with empty callbacks, meant to be subclassed so that only the needed callbacks are
 * overridden. Only onStart does work, recording the wall-clock start time. onPause and onResume
 * are final, so subclasses cannot react to them. The public message, description and statusCode
 * fields start as empty strings and zero, and the private setters are their only writers in this
 * class.
 */
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.model.ReportRecord;

public class SimpleListener<T> implements Listener<T> {
    public String message = "";
    public String description = "";
    public int statusCode = 0;
    private long startTime;

    private void setStatusCode(int code) {
        this.statusCode = code;
    }

    private void setMessage(String msg) {
        this.message = msg;
    }

    private void setDescription(String desc) {
        this.description = desc;
    }

    private static void noopOne() {
    }

    private static void noopTwo() {
    }

    private static void newReportRecord() {
        ReportRecord report = new ReportRecord();
    }

    @Override
    public void onStart() {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onError(RequestError requestError) {
    }

    @Override
    public void onResponse(Response2<T> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRetry() {

    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
