/*
 * Keeps a publish/subscribe registry keyed by event name. addListener, dispatch and removeListener
 * each reject bad arguments, then post a task through ThreadDispatcher.postOnOrRun. Each task
 * locks the singleton before touching the shared listeners map. The public methods synchronize on
 * the same instance, so every list access in this class happens under a single lock. Listeners are
 * invoked while that lock is held.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import strings.StringDecoder;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NotifyCenter {

    public static final String TAG = StringDecoder.decodeString("qg==");
    private static volatile NotifyCenter instance;

    public interface Listener {
        void onMessage(Object message);
    }

    /**
     * Maps each event name to its listeners in registration order. The lists are plain ArrayLists,
     * which are only safe because this class reads and writes them inside
     * synchronized(NotifyCenter.this).
     */
    public ConcurrentHashMap<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    private NotifyCenter() {
    }

    public static NotifyCenter getInstance() {
        if (instance == null) {
            synchronized (NotifyCenter.class) {
                if (instance == null) {
                    instance = new NotifyCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Empty names and null listeners are dropped silently. Nothing prevents duplicates: a listener
     * added twice is called twice per dispatch.
     */
    public synchronized void addListener(final String eventName, final Listener listener) {
        if (TextUtils.isEmpty(eventName) || listener == null) {
            return;
        }

        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                synchronized (NotifyCenter.this) {
                    List<Listener> list = listeners.get(eventName);
                    // An event's list is created on its first subscriber and is never removed from
                    // the map afterwards.
                    if (list == null) {
                        list = new ArrayList<>();
                        listeners.put(eventName, list);
                    }

                    list.add(listener);
                }
            }
        }, 2, true);
    }


    /**
     * Events with no registered list are discarded, so a dispatch that runs before its addListener
     * task is lost. The same data object is passed to each listener.
     */
    public synchronized void dispatch(final String eventName, final Object data) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                synchronized (NotifyCenter.this) {
                    List<Listener> list = listeners.get(eventName);
                    if (list == null) {
                        return;
                    }

                    for (Listener li : list) {
                        if (li != null) {
                            li.onMessage(data);
                        }
                    }
                }
            }
        }, 2, true);
    }

    /**
     * List.remove(Object) drops only the first equal entry. A listener added twice must therefore
     * be removed twice.
     */
    public synchronized void removeListener(final String eventName, final Listener listener) {
        if (TextUtils.isEmpty(eventName) || listener == null) {
            return;
        }

        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                synchronized (NotifyCenter.this) {
                    List<Listener> list = listeners.get(eventName);
                    if (list != null) {
                        list.remove(listener);
                    }
                }
            }
        }, 2, true);
    }
}
