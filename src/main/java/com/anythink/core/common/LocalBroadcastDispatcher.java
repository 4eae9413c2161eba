/*
 * Delivers intents to receivers registered inside this process, without going through the system.
 * Each registration becomes a ReceiverRecord stored twice: once under its receiver, for
 * unregistering, and once under every action its filter lists, for matching. matchAndQueue matches
 * an intent against the records for its action, queues the hits as a PendingBroadcast and posts a
 * message so the main-looper handler runs deliverPending; flushIfMatched instead delivers on the
 * calling thread. The receiverRecords map is the lock for both maps and the pending list, and
 * receivers are called only after that lock is released.
 */
package com.anythink.core.common;

import app.text.CommonUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import app.strings.ReflectHelper;

public final class LocalBroadcastDispatcher {
    private static LocalBroadcastDispatcher instance;
    public static final int FLAG_RESULT = 1;
    private static final boolean DEBUG = false;
    private static final String TAG = ReflectHelper.DE("");
    private final Handler handler;
    /**
     * Maps each receiver to its records, one per registerReceiver call; unregisterReceiver uses
     * it.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiverRecords = new HashMap<>();
    /**
     * Maps each action to every record whose filter lists that action. These are the same record
     * objects as in receiverRecords, so flags set through one map show in the other.
     */
    private final HashMap<String, ArrayList<ReceiverRecord>> actionRecords = new HashMap<>();
    /**
     * Broadcasts matched but not yet delivered; deliverPending drains them as a whole.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    private final Context context;
    private static final Object LOCK = new Object();

    private LocalBroadcastDispatcher(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                // Only FLAG_RESULT is handled here. Since matchAndQueue posts it only when none is
                // already queued, one message may deliver several broadcasts.
                if (msg.what != FLAG_RESULT) {
                    super.handleMessage(msg);
                    return;
                }
                LocalBroadcastDispatcher.this.deliverPending();
            }
        };
    }

    /**
     * Creates the instance on the first call from the application context, so the singleton does
     * not hold an activity. Later calls ignore their context and return the same object.
     */
    public static LocalBroadcastDispatcher getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LocalBroadcastDispatcher(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Matches and, if anything matched, delivers right away on the calling thread. The FLAG_RESULT
     * message already posted then finds the list drained, unless more broadcasts were queued
     * meanwhile.
     */
    private void flushIfMatched(Intent intent) {
        if (this.matchAndQueue(intent)) {
            this.deliverPending();
        }
    }

    public final void deliverPending() {
        // Repeats until the list stays empty, so broadcasts queued by a receiver's onReceive are
        // delivered in the same pass.
        while (true) {
            PendingBroadcast[] pendingArray;
            synchronized (this.receiverRecords) {
                int size = this.pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }

                // Takes a copy and clears the list under the lock, then calls receivers outside
                // it, so other threads can register, unregister or queue during onReceive.
                pendingArray = new PendingBroadcast[size];
                this.pendingBroadcasts.toArray(pendingArray);
                this.pendingBroadcasts.clear();
            }

            for (int i = 0; i < pendingArray.length; ++i) {
                PendingBroadcast pending = pendingArray[i];
                int count = pending.receivers.size();

                for (int r = 0; r < count; ++r) {
                    ReceiverRecord receiverRecord = pending.receivers.get(r);
                    // Skips receivers unregistered after the broadcast was queued, since the
                    // snapshot still holds their records.
                    if (!receiverRecord.unregistered) {
                        receiverRecord.receiver.onReceive(this.context, pending.intent);
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a receiver that was never registered. Otherwise it marks every record
     * unregistered so queued broadcasts skip it, then removes the receiver's records from each
     * action list, matching by receiver identity.
     */
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.receiverRecords) {
            ArrayList<ReceiverRecord> filters = this.receiverRecords.remove(receiver);
            if (filters == null) {
                return;
            }

            for (int i = filters.size() - 1; i >= 0; --i) {
                ReceiverRecord filter = filters.get(i);
                filter.unregistered = true;

                for (int j = 0; j < filter.filter.countActions(); ++j) {
                    String action = filter.filter.getAction(j);
                    ArrayList<ReceiverRecord> actionFilters = this.actionRecords.get(action);
                    if (actionFilters != null) {
                        // Walks backwards so removing index k does not shift entries not yet
                        // checked. An action list left empty is dropped from the map.
                        for (int k = actionFilters.size() - 1; k >= 0; --k) {
                            ReceiverRecord af = actionFilters.get(k);
                            if (af.receiver == receiver) {
                                af.unregistered = true;
                                actionFilters.remove(k);
                            }
                        }

                        if (actionFilters.size() <= 0) {
                            this.actionRecords.remove(action);
                        }
                    }
                }
            }

        }
    }

    /**
     * A receiver may register several filters, and each gets its own record. The same receiver and
     * filter registered twice are delivered twice. A filter without actions is stored but never
     * matches, since matching looks records up by action.
     */
    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (this.receiverRecords) {
            ReceiverRecord entry = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> filters = this.receiverRecords.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                this.receiverRecords.put(receiver, filters);
            }

            filters.add(entry);
            for (int i = 0; i < filter.countActions(); ++i) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> actionFilters = this.actionRecords.get(action);
                if (actionFilters == null) {
                    actionFilters = new ArrayList<>(1);
                    this.actionRecords.put(action, actionFilters);
                }

                actionFilters.add(entry);
            }

        }
    }

    /**
     * Returns true when at least one receiver matched and a broadcast was queued. An action with
     * no registered records returns false without any filter being tried.
     */
    public final boolean matchAndQueue(Intent intent) {
        synchronized (this.receiverRecords) {
            String action = intent.getAction();
            String resolvedType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // Intent.FLAG_DEBUG_LOG_RESOLUTION
            boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) {
                ReflectHelper.DE("");
                ReflectHelper.DE("");
                ReflectHelper.DE("");
                ReflectHelper.DE("");
                intent.toString();
            }

            ArrayList<ReceiverRecord> entries = this.actionRecords.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    ReflectHelper.DE("");
                    ReflectHelper.DE("").concat(String.valueOf(entries));
                }

                ArrayList<ReceiverRecord> receivers = null;

                for (int state = 0; state < entries.size(); ++state) {
                    ReceiverRecord receiver = entries.get(state);
                    if (debug) {
                        ReflectHelper.DE("");
                        ReflectHelper.DE("");
                        Objects.toString(receiver.filter);
                    }

                    // matched marks a record already queued for this intent, so a record appearing
                    // twice in the list is queued once.
                    if (receiver.matched) {
                        if (debug) {
                            ReflectHelper.DE("");
                            ReflectHelper.DE("");
                        }
                    } else {
                        // A non-negative result means the filter accepts the intent's action,
                        // type, scheme, data and categories. Negative values are the reasons for
                        // no match.
                        int match = receiver.filter.match(action, resolvedType, scheme, data, categories, ReflectHelper.DE(""));
                        if (match >= 0) {
                            if (debug) {
                                ReflectHelper.DE("");
                                ReflectHelper.DE("");
                                Integer.toHexString(match);
                            }

                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }

                            receivers.add(receiver);
                            receiver.matched = true;
                        } else if (debug) {
                            String reason;
                            switch (match) {
                                case -4:
                                    reason = ReflectHelper.DE("");
                                    break;
                                case -3:
                                    reason = ReflectHelper.DE("");
                                    break;
                                case -2:
                                    reason = ReflectHelper.DE("");
                                    break;
                                case -1:
                                    reason = ReflectHelper.DE("");
                                    break;
                                default:
                                    reason = ReflectHelper.DE("");
                            }

                            ReflectHelper.DE("");
                            ReflectHelper.DE("").concat(reason);
                        }
                    }
                }

                // Clears matched before returning so the next broadcast starts fresh. It posts
                // FLAG_RESULT only if none is waiting, because one deliverPending run drains all
                // queued broadcasts.
                if (receivers != null) {
                    for (int j = 0; j < receivers.size(); ++j) {
                        receivers.get(j).matched = false;
                    }

                    this.pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    if (!this.handler.hasMessages(FLAG_RESULT)) {
                        this.handler.sendEmptyMessage(FLAG_RESULT);
                    }
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * An intent plus the records it matched, captured when it was queued; receivers registered
     * later do not join it.
     */
    public static final class PendingBroadcast {
        public final ArrayList<ReceiverRecord> receivers;
        public final Intent intent;

        public PendingBroadcast(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /**
     * One filter registration of one receiver. deliverPending reads unregistered to skip removed
     * receivers, and matched is scratch state used only inside matchAndQueue.
     */
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean unregistered;
        public boolean matched;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(128);
            builder.append(ReflectHelper.DE(""));
            builder.append(this.receiver);
            builder.append(ReflectHelper.DE(""));
            builder.append(this.filter);
            if (this.unregistered) {
                builder.append(ReflectHelper.DE(""));
            }

            return CommonUtils.appendDecoded("", builder);
        }
    }
}
