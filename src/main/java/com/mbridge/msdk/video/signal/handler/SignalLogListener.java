/*
 * Implements VideoSignalCallback without doing any view work. Each callback only writes a log
 * entry, through SdkLog.log or MiscUtils.appendAndLog. Every getter returns a fixed value: 0 for
 * all border geometry, false for isH5Canvas and a decoded constant for progress. No state is kept
 * between calls, so calls can come in any order and repeat freely.
 */
package com.mbridge.msdk.video.signal.handler;

import app.text.MiscUtils;

import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.ReflectHelper;

import com.mbridge.msdk.video.signal.VideoSignalCallback;

public class SignalLogListener implements VideoSignalCallback {
    @Override
    public void alertWebViewShowed() {
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    @Override
    public void closeVideoOperate(int entryType, int closeAlertType) {
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + entryType +
                ReflectHelper.decodeString("") + closeAlertType);
    }

    @Override
    public void dismissAllAlert() {
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    @Override
    public int getBorderViewHeight() {
        // All five border getters return 0, so a caller laying out a border from them gets a
        // zero-size box at the origin.
        return 0;
    }

    @Override
    public int getBorderViewLeft() {
        return 0;
    }

    @Override
    public int getBorderViewRadius() {
        return 0;
    }

    @Override
    public int getBorderViewTop() {
        return 0;
    }

    @Override
    public int getBorderViewWidth() {
        return 0;
    }

    @Override
    public String getCurrentProgress() {
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        // Returns a fixed decoded string, not real progress, because nothing here tracks playback.
        return ReflectHelper.decodeString("");
    }

    @Override
    public void hideAlertView(int type) {
        // The type argument is not logged; every call writes the same entry.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    @Override
    public boolean isH5Canvas() {
        // Always false, whatever the campaign or view state.
        return false;
    }

    @Override
    public void notifyCloseBtn(int state) {
        // A new StringBuilder is made on each call, so no text is carried over from an earlier
        // call.
        MiscUtils.appendAndLog("", new StringBuilder(), state, ReflectHelper.decodeString(""));
    }

    @Override
    public void progressBarOperate(int visibility) {
        MiscUtils.appendAndLog("", new StringBuilder(), visibility, ReflectHelper.decodeString(""));
    }

    @Override
    public void progressOperate(int operate, int seekTo) {
        // Both values are joined into the message text with labels between them; they are not
        // checked or stored.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + operate + ReflectHelper.decodeString("") + seekTo);
    }

    @Override
    public void setCover(boolean isCover) {
        // String concatenation turns the boolean into the text true or false.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + isCover);
    }

    @Override
    public void setMiniEndCardState(boolean isDisplayMiniCard) {
        // The flag is ignored; every call logs the same constant message.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    @Override
    public void setScaleFitXY(int scale) {
        MiscUtils.appendAndLog("", new StringBuilder(), scale, ReflectHelper.decodeString(""));
    }

    @Override
    public void setVisible(int visible) {
        MiscUtils.appendAndLog("", new StringBuilder(), visible, ReflectHelper.decodeString(""));
    }

    @Override
    public void showAlertView() {
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    @Override
    public void showIVRewardAlertView(String message) {
        // The message argument is not included in the log entry.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    @Override
    public void showVideoLocation(int width, int height, int offsetX, int offsetY, int radius, int left, int top,
                                  int offsetX2, int offsetY2) {
        // Builds one log line from the location arguments with labels interleaved; nothing is
        // stored or applied to any view.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + width +
                ReflectHelper.decodeString("") + height + ReflectHelper.decodeString("") + offsetX + ReflectHelper.decodeString("") + offsetY +
                ReflectHelper.decodeString("") + radius + ReflectHelper.decodeString("") + left + ReflectHelper.decodeString("") + left +
                ReflectHelper.decodeString("") + top + ReflectHelper.decodeString("") + offsetX2 + ReflectHelper.decodeString("") + offsetY2);
    }

    @Override
    public void soundOperate(int operate, int type) {
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + operate + ReflectHelper.decodeString("") + type);
    }

    @Override
    public void soundOperate(int soundOperate, int current, String percentage) {
        // The percentage string is appended as is, so a null value shows as the text null through
        // Java string concatenation.
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + soundOperate + ReflectHelper.decodeString("") + current
                + ReflectHelper.decodeString("") + percentage);
    }

    @Override
    public void videoOperate(int operate) {
        MiscUtils.appendAndLog("", new StringBuilder(), operate, ReflectHelper.decodeString(""));
    }
}
