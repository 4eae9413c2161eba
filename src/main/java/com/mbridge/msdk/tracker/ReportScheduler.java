/*
 * Batches stored tracker events and uploads them from a dedicated HandlerThread. start posts a
 * delayed periodic flush and a recurring maintenance check, and enqueue posts each new event so
 * that a realtime event or a full backlog triggers an immediate flush. flush reads up to
 * batchThreshold events from TrackerDatabaseDao, passes them to markAsPending, subtracts them from
 * pendingCount and hands them to the EventSender. ReportCallback then marks them sent or updates
 * their retry state, and after failures it retries with a delay that grows one second per attempt.
 * handler is created in start, so enqueue and stopTimers need start to have run.
 */
package com.mbridge.msdk.tracker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.strings.ReflectHelper;

import com.mbridge.msdk.platform.PlatformInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class ReportScheduler {
   /**
    * Message codes for SchedulerHandler; MSG_FLUSH, MSG_FLUSH_ON_MERGE, MSG_ON_MERGE_REPORT and
    * any unknown code all take the same flush path.
    */
   private static final int MSG_CHECK_POSTED = 5;
   /**
    * onError retries while the pre-increment count is at most 10, so a run of failures gets eleven
    * quick retries (0 ms to 10 s) before only the periodic flush remains.
    */
   private static final int MAX_RETRY_COUNT = 10;
   private static final int MSG_FLUSH = 1;
    private static final int MSG_ALARM = 7;
   private static final int MSG_SEND_EVENT = 6;
   private static final int MSG_FLUSH_ON_MERGE = 2;
   private static final int MSG_ON_MERGE_REPORT = 3;
   /**
    * First maintenance pass runs five seconds after start; the handler then repeats it every 120
    * seconds.
    */
   private static final int INIT_CHECK_DELAY_MS = 5000;

    private final TrackerDatabaseDao cache;
    private final AtomicInteger retryCount = new AtomicInteger(0);
   /**
    * Count of stored events waiting to be sent: raised by incrementPending, initialize and
    * updateEvents, lowered by each fetched batch, and compared with batchThreshold by isFull.
    */
   private final AtomicInteger pendingCount = new AtomicInteger(0);
    private final Object lock = new Object();
   private final int intervalMs;
   private final int batchThreshold;
   private Handler handler;
   private final int retryLimit;
   /**
    * Milliseconds of the last failed send, reset to 0 on success; computeDelay uses it with the
    * retry count to space the next periodic flush.
    */
   private long lastFailTime = 0;

   /**
    * True until start runs; while true, clearMessages does not post a new periodic flush.
    */
   private boolean stopped = true;
   /**
    * These two flags make each step of initialize run once per instance.
    */
   private volatile boolean cacheLoaded = false;
   private volatile boolean pendingLoaded = false;
   private final TrackerCore config;

   public ReportScheduler(TrackerCore config) {
         this.cache = config.getStorage();
        this.batchThreshold = config.getBatchSize();
      this.intervalMs = config.getFlushInterval();
      this.retryLimit = config.getMaxRetries();
      this.config = config;
   }

   public static long setLastFailTime(ReportScheduler scheduler, long time) {
      scheduler.lastFailTime = time;
      return time;
   }

   /**
    * Each call starts a new HandlerThread and replaces handler.
    */
   public final void start() {
      HandlerThread thread = new HandlerThread(ReflectHelper.decodeString(""));
      thread.start();
      handler = new SchedulerHandler(thread.getLooper(), this);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_CHECK_POSTED), INIT_CHECK_DELAY_MS);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_FLUSH), intervalMs);
        stopped = false;
    }

   public final void enqueue(EventPayload event) {
      handler.sendMessage(Message.obtain(handler, MSG_SEND_EVENT, event));
   }

   /**
    * Drops the pending periodic flush and posts MSG_ALARM, which runs initialize and then flushes
    * at once.
    */
   public final void stopTimers() {
         handler.removeMessages(MSG_FLUSH);
         handler.sendMessage(Message.obtain(handler, MSG_ALARM));
    }

   /**
    * The lock keeps two threads from both running markStaleAsFailed or both adding the row count;
    * with 7 stored rows the first call adds 7 to pendingCount and later calls add nothing.
    */
   public final void initialize() {
      synchronized (lock) {
         if (!cacheLoaded) {
            cacheLoaded = true;
            cache.markStaleAsFailed();
         }

         if (!pendingLoaded) {
            pendingLoaded = true;
            int count = cache.countRows();
            pendingCount.addAndGet(count);
         }
      }
   }

   public final void incrementPending() {
      pendingCount.incrementAndGet();
   }

   public final boolean isFull() {
      // addAndGet(0) only reads the value; with batchThreshold 20, a count of 20 or more is full.
      return pendingCount.addAndGet(0) >= batchThreshold;
   }

   public final boolean isStopped() {
      return stopped;
    }

 public static int incrementRetry(ReportScheduler scheduler) {
      return scheduler.retryCount.getAndIncrement();
    }

 public static void resetRetry(ReportScheduler scheduler) {
      scheduler.retryCount.set(0);
    }

 public static int getIntervalMs(ReportScheduler scheduler) {
      return scheduler.intervalMs;
    }

 public static long getLastFailTime(ReportScheduler scheduler) {
      return scheduler.lastFailTime;
    }

 public static AtomicInteger getRetryCounter(ReportScheduler scheduler) {
      return scheduler.retryCount;
    }

 /**
  * Returns at once while the config is inactive.
  */
 public static void flush(ReportScheduler scheduler) {
        if (!scheduler.config.isActive()) {
            return;
         }
        // With 25 pending and a threshold of 20, at most 20 events are fetched and pendingCount
        // drops to 5.
        List<TrackerEvent> events = scheduler.cache.queryEvents(scheduler.batchThreshold);
         if (TrackerUtils.isEmpty(events)) {
             if (DebugConfig.enabled) {
                 ReflectHelper.decodeString("");
                 scheduler.config.getAppId();
                 ReflectHelper.decodeString("");
             }
            return;
      } else {
            scheduler.cache.markAsPending(events);
         int count = events.size();
         scheduler.pendingCount.addAndGet(-count);
            if (DebugConfig.enabled) {
                 ReflectHelper.decodeString("");
                 scheduler.config.getAppId();
                 ReflectHelper.decodeString("");
                 ReflectHelper.decodeString("");
                 scheduler.pendingCount.addAndGet(0);
                 ReflectHelper.decodeString("");
                 scheduler.cache.countRows();
            }

         boolean ready;
         try {
               ready = scheduler.config.checkConfig();
         } catch (IllegalStateException e) {
               if (DebugConfig.enabled) {
                   ReflectHelper.decodeString("");
                   scheduler.config.getAppId();
                   ReflectHelper.decodeString("");
               }
            ready = false;
         }

         // When the check fails or throws IllegalStateException, the method returns without
         // sending, after the events were already marked and subtracted above.
         if (!ready) {
               if (DebugConfig.enabled) {
                   ReflectHelper.decodeString("");
                   scheduler.config.getAppId();
                   ReflectHelper.decodeString("");
               }
                                 return;
                  } else {
         EventSender sender = scheduler.config.getSender();
            // A new ReportCallback per send routes the result back to this scheduler and its
            // handler.
            sender.setListener(new ReportCallback(scheduler.handler, scheduler));
         // If the filter throws, the empty map created here is sent instead.
         Map<String, String> filter = new HashMap();
         try {
               filter = scheduler.config.getFilter().apply(scheduler.config.getOwner(), events, scheduler.config.getExtraInfo());
         } catch (Exception e) {
               if (DebugConfig.enabled) {
                   ReflectHelper.decodeString("");
                   scheduler.config.getAppId();
                   ReflectHelper.decodeString("");
               }
            }

         // The flag from hasReadyItem is computed over the same event list that is sent.
         sender.send(new EventBatch(events), filter, TrackerUtils.hasReadyItem(events));
      }
   }
   }

 public static TrackerCore getConfig(ReportScheduler scheduler) {
      return scheduler.config;
    }

 public static AtomicInteger getPendingCount(ReportScheduler scheduler) {
      return scheduler.pendingCount;
    }

 /**
  * Null or empty lists are ignored; otherwise the events go to markAsSent.
  */
 public static void saveEvents(ReportScheduler scheduler, List events) {
      if (!TrackerUtils.isEmpty(events)) {
         scheduler.cache.markAsSent(events);
      }
   }

 public static void updateEvents(ReportScheduler scheduler, List events) {
      if (!TrackerUtils.isEmpty(events)) {
         int increment = 0;
         for (TrackerEvent event : (List<TrackerEvent>) events) {
            if (TrackerUtils.isNull(event)) {
               continue;
            }

            // An event gets attempts -1 and is not counted again when it is unexpired with upload
            // state at or above retryLimit, or unreported with a timestamp already past. Otherwise
            // its state rises by one only if the network is unavailable and it counts back into
            // pendingCount; with retryLimit 5, state 2 and no network it becomes 3.
            boolean expired = event.isExpired();
            boolean failed = !expired && event.getUploadState() >= scheduler.retryLimit;
            boolean tested = !event.isReported() && event.getTimestamp() < System.currentTimeMillis();
            if (!failed && !tested) {
                  int state = event.getUploadState();
                  state = state + (TrackerUtils.isNetworkUnavailable(scheduler.config.getContext()) ? 1 : 0);
                  event.setUploadState(state);
                  event.setAttempts(3);
                  ++increment;
         } else {
                  event.setAttempts(-1);
            }
         }
         scheduler.cache.updateRetryInfo(events);
         scheduler.pendingCount.addAndGet(increment);
      }
   }

 /**
  * Does nothing when both debug flags are set; otherwise calls deleteOldEvents once per
  * maintenance pass.
  */
 public static void dispatchOnce(ReportScheduler scheduler) {
       if (DebugConfig.enabled && PlatformInfo.enabled) {
            return;
       }

            scheduler.cache.deleteOldEvents();
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                scheduler.config.getAppId();
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                scheduler.pendingCount.addAndGet(0);
                ReflectHelper.decodeString("");
                scheduler.cache.countRows();
       }
    }

   public static TrackerDatabaseDao getCache(ReportScheduler scheduler) {
      return scheduler.cache;
   }

/**
 * Result handler for one send, posting follow-up work to the scheduler's handler thread.
 */
public static final class ReportCallback implements SendListener {
   private final Handler handler;
   private final ReportScheduler scheduler;

      public ReportCallback(Handler handler, ReportScheduler scheduler) {
         this.handler = handler;
         this.scheduler = scheduler;
   }

      @Override
      public final void onSuccess(EventBatch batch) {
         ReportScheduler.saveEvents(this.scheduler, batch.getEvents());
      ReportScheduler.resetRetry(this.scheduler);
      ReportScheduler.setLastFailTime(this.scheduler, 0L);
      // If the backlog is still at the threshold after a success, MSG_FLUSH_ON_MERGE drains the
      // next batch immediately.
      if (this.scheduler.isFull()) {
         this.handler.sendMessage(Message.obtain(this.handler, MSG_FLUSH_ON_MERGE));
      }

          if (DebugConfig.enabled) {
          ReflectHelper.decodeString("");
          ReportScheduler.getConfig(this.scheduler).getAppId();
          ReflectHelper.decodeString("");
          batch.getEvents().size();
          ReflectHelper.decodeString("");
          ReportScheduler.getPendingCount(this.scheduler).addAndGet(0);
          ReflectHelper.decodeString("");
          ReportScheduler.getCache(this.scheduler).countRows();
          ReflectHelper.decodeString("");
          }
   }

      @Override
      public final void onError(EventBatch batch, int code, String message) {
         ReportScheduler.updateEvents(this.scheduler, batch.getEvents());
      ReportScheduler.setLastFailTime(this.scheduler, System.currentTimeMillis());
      // The value before increment sets the delay: first failure retries at 0 ms, second after 1
      // s, eleventh after 10 s.
      int retries = ReportScheduler.incrementRetry(this.scheduler);
          if (retries <= MAX_RETRY_COUNT) {
              long delay = retries * 1000L;
              this.handler.sendMessageDelayed(Message.obtain(this.handler, MSG_ON_MERGE_REPORT), delay);
          }

          if (DebugConfig.enabled) {
          ReflectHelper.decodeString("");
          ReportScheduler.getConfig(this.scheduler).getAppId();
          ReflectHelper.decodeString("");
          batch.getEvents().size();
          ReflectHelper.decodeString("");
          ReportScheduler.getPendingCount(this.scheduler).addAndGet(0);
          ReflectHelper.decodeString("");
          ReportScheduler.getCache(this.scheduler).countRows();
          ReflectHelper.decodeString("");
          }
       }
   }

/**
 * Runs every scheduler message on the HandlerThread looper passed from start.
 */
public static final class SchedulerHandler extends Handler {
private final ReportScheduler scheduler;

      public SchedulerHandler(Looper looper, ReportScheduler scheduler) {
         super(looper);
         this.scheduler = scheduler;
    }

       // 清除消息队列
    private void clearMessages() {
        try {
                // MSG_ALARM and MSG_CHECK_POSTED are not removed, so the maintenance loop survives
                // every flush.
                removeMessages(MSG_FLUSH);
                removeMessages(MSG_SEND_EVENT);
                removeMessages(MSG_FLUSH_ON_MERGE);
                removeMessages(MSG_ON_MERGE_REPORT);
        } catch (Exception e) {
             if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReportScheduler.getConfig(this.scheduler).getAppId();
                    ReflectHelper.decodeString("");
             }
        }
          // After clearing, a new MSG_FLUSH is posted with the delay from computeDelay, so each
          // flush also re-arms the periodic timer.
          if (!this.scheduler.isStopped()) {
              try {
                  int retries = ReportScheduler.getRetryCounter(this.scheduler).get();
                  long lastFail = ReportScheduler.getLastFailTime(this.scheduler);
                  int interval = ReportScheduler.getIntervalMs(this.scheduler);
                  long delay = TrackerUtils.computeDelay(retries, lastFail, interval);
                  this.sendMessageDelayed(Message.obtain(this, MSG_FLUSH), delay);
              } catch (Exception e) {
                  if (DebugConfig.enabled) {
                          ReflectHelper.decodeString("");
                          ReportScheduler.getConfig(this.scheduler).getAppId();
                          ReflectHelper.decodeString("");
                  }
             }
       }
    }

       private void logState(String op) {
           ReflectHelper.decodeString("");
           ReportScheduler.getConfig(this.scheduler).getAppId();
      ReportScheduler.getPendingCount(this.scheduler).addAndGet(0);
           ReflectHelper.decodeString("");
           ReportScheduler.getCache(this.scheduler).countRows();
       }

       /**
        * Exceptions from flush are swallowed so one failed flush does not end the message loop.
        */
       private synchronized void flushSafely() {
        try {
            ReportScheduler.flush(this.scheduler);
        } catch (Exception e) {
         if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReportScheduler.getConfig(this.scheduler).getAppId();
                    ReflectHelper.decodeString("");
         }
        }
       }

       @Override
       public final void dispatchMessage(Message msg) {
        // The superclass dispatch runs first, then the code below handles msg.what.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case MSG_FLUSH:
            case MSG_FLUSH_ON_MERGE:
            case MSG_ON_MERGE_REPORT:
            default:
             this.clearMessages();
               if (DebugConfig.enabled) {
                   logState(ReflectHelper.decodeString(""));
               }
        this.flushSafely();
                break;
            case MSG_SEND_EVENT: {
             Object obj = msg.obj;
                // A non-EventPayload obj is treated as null: not realtime, so it flushes only when
                // isFull.
                EventPayload payload = obj instanceof EventPayload ? (EventPayload) obj : null;
                if (DebugConfig.enabled && !TrackerUtils.isNull(payload)) {
                    logState(String.format(ReflectHelper.decodeString(""), payload.getEventName()));
            }
             boolean isRealtime = TrackerUtils.isNotNull(payload) && payload.getPriority() == 1;
             if (isRealtime || this.scheduler.isFull()) {
               this.clearMessages();
                    if (DebugConfig.enabled) {
                        logState(ReflectHelper.decodeString(""));
                    }
               this.flushSafely();
            }
                break;
         }
            case MSG_ALARM:
                this.scheduler.initialize();
             this.clearMessages();
                if (DebugConfig.enabled) {
                    logState(ReflectHelper.decodeString(""));
                }
         this.flushSafely();
                break;
            case MSG_CHECK_POSTED:
                if (DebugConfig.enabled) {
                    logState(ReflectHelper.decodeString(""));
            }

                 // Runs before the next check is posted, and the check then repeats every 120
                 // seconds.
                 ReportScheduler.dispatchOnce(this.scheduler);
            this.sendMessageDelayed(Message.obtain(this, MSG_CHECK_POSTED), 120000L);
                break;
       }
    }
    }
}
