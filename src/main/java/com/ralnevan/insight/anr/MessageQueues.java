/*
 * Reads the main thread's MessageQueue and walks its pending Message list through reflectively
 * accessed fields, caching each Field after its first successful lookup. getMainQueue finds the
 * queue, getQueueHead and getNextMessage step through the linked Messages, and collectMessages
 * turns up to a given number of them into JSON objects with times relative to a caller-supplied
 * base. Every lookup returns null or an empty result on failure instead of throwing.
 */
package com.ralnevan.insight.anr;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ralnevan.insight.ErrorLogger;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class MessageQueues {
    private static MessageQueue mainQueue;
    private static Field queueHeadField;
    private static Field messageNextField;

    /**
     * Resolves and caches the next-link Field on first use; any failure returns null, which ends a
     * walk, and a failed lookup is retried on the next call.
     */
    public static Message getNextMessage(Message message) {
        if (messageNextField == null) {
            try {
                Class<?> clz = Class.forName(StringDecoder.decode(""));
                messageNextField = clz.getDeclaredField(StringDecoder.decode(""));
                messageNextField.setAccessible(true);
                return (Message) messageNextField.get(message);
            } catch (Exception e) {
                return null;
            }
        }
        try {
            return (Message) messageNextField.get(message);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lazy lookup and cache as getNextMessage, but for the queue's first pending Message.
     */
    public static Message getQueueHead(MessageQueue queue) {
        if (queueHeadField == null) {
            try {
                Class<?> clz = Class.forName(StringDecoder.decode(""));
                queueHeadField = clz.getDeclaredField(StringDecoder.decode(""));
                queueHeadField.setAccessible(true);
                Message message = (Message) queueHeadField.get(queue);
                return message;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            return (Message) queueHeadField.get(queue);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The result is cached; on the main thread Looper.myQueue gives it directly, and a failed
     * lookup leaves it null so later calls try again.
     */
    public static MessageQueue getMainQueue() {

        if (mainQueue == null && Looper.getMainLooper() != null) {
            Looper looper = Looper.getMainLooper();
            if (looper == Looper.myLooper()) {
                mainQueue = Looper.myQueue();
            } else {
                // Looper.getQueue exists only from API 23 (M), so older releases read the looper's
                // queue field reflectively.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        Class<?> clz = looper.getClass();
                        Field field = clz.getDeclaredField(StringDecoder.decode(""));
                        field.setAccessible(true);
                        mainQueue = (MessageQueue) field.get(looper);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mainQueue = Looper.getMainLooper().getQueue();
                }
            }
        }
        return mainQueue;
    }

    /**
     * Returns at most maxCount messages in list order, each tagged with a 1-based position; a null
     * queue or head gives an empty array, and any error is logged and returns what was collected.
     */
    public static JSONArray collectMessages(int maxCount, long baseTime) {
        MessageQueue queue = getMainQueue();
        JSONArray array = new JSONArray();
        if (queue == null) {
            return array;
        }
        try {
            // The walk holds the queue's monitor so the list is read in one locked pass.
            synchronized (queue) {
                Message head = getQueueHead(queue);
                if (head == null) {
                    return array;
                }
                int index = 0;
                Message current = head;
                while (current != null && index < maxCount) {
                    index++;
                    int position = index;
                    JSONObject item = messageToJson(current, baseTime);
                    try {
                        item.put(StringDecoder.decode(""), position);
                    } catch (JSONException ignored) {

                    }
                    array.put(item);
                    current = getNextMessage(current);
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.getInstance().logError(StringDecoder.decode(""), throwable);
        }
        return array;
    }

    /**
     * A null message gives an empty object; a JSONException keeps the keys written before it.
     */
    private static JSONObject messageToJson(Message message, long base) {
        JSONObject object = new JSONObject();
        if (message == null) {
            return object;
        }
        try {
            // getWhen uses the uptimeMillis clock, so base should too: with when 5200 and base
            // 5000 this stores 200, and an overdue message gives a negative value.
            object.put(StringDecoder.decode(""), message.getWhen() - base);
            if (message.getCallback() != null) {
                object.put(StringDecoder.decode(""), String.valueOf(message.getCallback()));
            }
            object.put(StringDecoder.decode(""), message.what);
            if (message.getTarget() != null) {
                object.put(StringDecoder.decode(""), String.valueOf(message.getTarget()));
            } else {
                // Without a target, arg1 is stored under the key used for the target instead.
                object.put(StringDecoder.decode(""), message.arg1);
            }
            object.put(StringDecoder.decode(""), message.arg1);
            object.put(StringDecoder.decode(""), message.arg2);
            if (message.obj != null) {
                object.put(StringDecoder.decode(""), message.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
