/*
 * Holds one queued event URL together with its retry state: the attempt count, the last status
 * code and message, and separator-joined histories of codes and messages. Attempts starts at -1,
 * which isNew reads as a record that has never been stored or sent. EventDispatcher increments it
 * after each send, and SqliteTaskStore saves and restores it.
 */
package com.bytedance.sdk.component.event.queue;

import app.text.CommonUtils;

import android.text.TextUtils;

import java.util.Map;

public class EventRecord {
    private final boolean replaceMacros;
    private final String url;
    private int attempts = -1;
    /**
     * Neither lastCode nor lastMessage is saved by SqliteTaskStore, so reloaded records start with
     * 0 and null.
     */
    private int lastCode = 0;
    private String lastMessage = null;
    private String messageHistory;
    private String codeHistory;
    private final String recordId;
    private final int priority;
    private final String category;
    private boolean finished;

    public EventRecord(String recordId, String url, boolean replaceMacros, int priority, String category) {
        this.recordId = recordId;
        this.url = url;
        this.replaceMacros = replaceMacros;
        this.priority = priority;
        this.category = category;
    }

    public String getMessageHistory() {
        return messageHistory;
    }

    public String getCodeHistory() {
        return codeHistory;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public int getLastCode() {
        return lastCode;
    }

    /**
     * Delegates to whichever dispatcher DispatcherHolder holds; EventDispatcher returns null for a
     * record without an id.
     */
    public Runnable createRunnable(String tag, Map<String, String> params) {
        TaskDispatcher dispatcher = DispatcherHolder.getDispatcher();
        return dispatcher.createTask(this, tag, params);
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setCodeHistory(String codeHistory) {
        this.codeHistory = codeHistory;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    /**
     * lastMessage is set even to an empty value, but only non-empty messages enter the history.
     * The first message is stored alone, and later ones are added after the existing history
     * through CommonUtils.appendPair with the separator.
     */
    public void appendMessage(String message) {
        lastMessage = message;
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (TextUtils.isEmpty(messageHistory)) {
            messageHistory = String.valueOf(lastMessage);
            return;
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendPair(sb, messageHistory, "pQ==");
        sb.append(lastMessage);
        messageHistory = sb.toString();
    }

    public boolean isReplaceMacros() {
        return this.replaceMacros;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public String getUrl() {
        return this.url;
    }

    public void setMessageHistory(String messageHistory) {
        this.messageHistory = messageHistory;
    }

    /**
     * Code 0 updates lastCode but is kept out of the history; other codes are joined the same way
     * as messages.
     */
    public void setLastCode(int code) {
        this.lastCode = code;
        if (code == 0) {
            return;
        }
        if (TextUtils.isEmpty(this.codeHistory)) {
            codeHistory = String.valueOf(this.lastCode);
            return;
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendPair(sb, codeHistory, "pQ==");
        sb.append(this.lastCode);
        this.codeHistory = sb.toString();
    }

    public boolean isNew() {
        return attempts == -1;
    }

    public String getCategory() {
        return this.category;
    }
}
