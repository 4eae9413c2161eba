/*
 * Immutable, serializable record of one notification: id, package, title, text and post time.
 * equals, hashCode and toString cover the same five fields. Two records therefore match only when
 * every field matches, and equal records hash alike.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification.db;

import app.io.Checks;

import app.log.TextBuilders;

import java.io.Serializable;

import app.strings.ReflectHelper;

import app.text.CommonUtils;

public final class NotifyInfo implements Serializable {

    public final int notifyId;

    public final String packageName;

    public final String title;

    public final String text;

    public final long postTime;

    public NotifyInfo(int notifyId, String packageName, String title, String text, long postTime) {
        this.notifyId = notifyId;
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.postTime = postTime;
    }

    /**
     * For records without an id: notifyId is fixed at 0, so two such records are equal when the
     * other four fields match.
     */
    public NotifyInfo(String packageName, String title, String text, long postTime) {
        this.notifyId = 0;
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.postTime = postTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyInfo)) {
            return false;
        }
        NotifyInfo notifyInfo = (NotifyInfo) obj;

        return this.notifyId == notifyInfo.notifyId && Checks.areEqual(this.packageName, notifyInfo.packageName)
                && Checks.areEqual(this.title, notifyInfo.title) && Checks.areEqual(this.text, notifyInfo.text) && this.postTime == notifyInfo.postTime;
    }

    @Override
    public final int hashCode() {
        // Folds notifyId, packageName, title and text in that order through hashCombine, then adds
        // the Long hash of postTime, matching the fields that equals checks.
        return TextBuilders.hashCombine(this.text, TextBuilders.hashCombine(this.title, TextBuilders.hashCombine(this.packageName, this.notifyId * 31, 31), 31), 31)
                + Long.valueOf(this.postTime).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, this.notifyId, "");
        CommonUtils.appendPair(sb, this.packageName, "");
        CommonUtils.appendPair(sb, this.title, "");
        CommonUtils.appendPair(sb, this.text, "");
        // postTime goes last, followed by a closing parenthesis.
        return sb.append(this.postTime).append(')').toString();
    }
}
