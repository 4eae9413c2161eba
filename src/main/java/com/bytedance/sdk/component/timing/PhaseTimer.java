/*
 * Records timestamps for the phases of a request, each taken from SystemClock.elapsedRealtime, a
 * millisecond clock counting time since boot including deep sleep. Creation time is set in the
 * constructor; every other field stays 0 until its mark method runs. Each mark overwrites the
 * previous value, so only the latest call counts. HttpUrlResponse sets the render and finish marks
 * when it opens a body.
 */
package com.bytedance.sdk.component.timing;

import app.logging.LogUtils;

import android.os.SystemClock;

import app.strings.ReflectHelper;

public class PhaseTimer {


    /**
     * A field still at 0 means its mark method was never called.
     */
    public long createTime;
    public long startTime;
    public long stopTime;
    public long resumeTime;
    public long renderTime;
    public long finishTime;
    public long pauseTime;

    public long endTime;


    public PhaseTimer() {
        createTime =  SystemClock.elapsedRealtime();
    }


    public long getResumeTime() {
        return resumeTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void markStop() {
        stopTime = SystemClock.elapsedRealtime();
    }

    public long getRenderTime() {
        return renderTime;
    }


    public long getEndTime() {
        return endTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }


    public void markResume() {
        resumeTime = SystemClock.elapsedRealtime();
    }


    public long getCreateTime() {
        return createTime;
    }

    public void markPause() {
        pauseTime = SystemClock.elapsedRealtime();
    }

    public void markEnd() {
        endTime = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        // Fields are written in the order create, pause, start, end, resume, render, finish,
        // followed by a closing brace; stopTime is not included.
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        LogUtils.appendLong(sb, createTime, "");
        LogUtils.appendLong(sb, pauseTime, "");
        LogUtils.appendLong(sb, startTime, "");
        LogUtils.appendLong(sb, endTime, "");
        LogUtils.appendLong(sb, resumeTime, "");
        LogUtils.appendLong(sb, renderTime, "");
        sb.append(finishTime);
        sb.append('}');
        return sb.toString();
    }

    public void markRender() {
        renderTime = SystemClock.elapsedRealtime();
    }

    public void markFinish() {
        finishTime = SystemClock.elapsedRealtime();
    }

    public long getStopTime() {
        return stopTime;
    }
}
