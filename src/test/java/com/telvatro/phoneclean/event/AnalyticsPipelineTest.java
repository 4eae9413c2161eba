/*
 * Exercises the event pipeline after a partial app start. It covers EventImpl's stored-event
 * counter and upload queue, the blocklist in PhoneManagerProAnalytics, the activity tracker's stop
 * hook and HttpManager.post. Suspend functions are called from Java through runBlocking. Several
 * paths are expected to end in the same RuntimeException from the settings store, matched by its
 * message.
 */
package com.telvatro.phoneclean.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.event.db.AnalyticsManager;
import com.telvatro.phoneclean.event.http.HttpManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsPipelineTest {
    /**
     * This is the message that every settings-store read ends with in this class, because the
     * class installs no in-memory store.
     */
    static final String HIDDEN_CONFIG = "Unable to get message info for com.telvatro.phoneclean.Config";
    final EventImpl events = EventImpl.INSTANCE;

    /**
     * Runs a suspend block to completion on the test thread and supplies the continuation that
     * Java callers must pass explicitly.
     */
    static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Before
    public void startApp() {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        // the start opens its databases, then stops where the event setup reads the settings store
        assertEquals(HIDDEN_CONFIG, assertThrows(RuntimeException.class, app::onCreate).getMessage());
        assertNotNull(AnalyticsManager.Companion.getInstance().getDb());
        // EventImpl is a singleton, so its counter and queue are reset before each test.
        events.getEventCount().set(0);
        events.getUploadQueue().clear();
    }

    @Test
    public void everyFiftiethStoredEventQueuesAnUpload() throws Exception {
        // With the counter at 48, the 49th event queues nothing, while the 50th queues one upload
        // and resets the counter.
        events.getEventCount().set(48);
        run((scope, c) -> events.report("app", "in", "page", null, c));
        assertEquals(0, events.getUploadQueue().size());
        run((scope, c) -> events.report("app", "in", "page", null, c));
        assertEquals(1, events.getUploadQueue().size());
        assertEquals(0, events.getEventCount().get());
        // the store's table SQL is hidden: nothing is kept, so the upload task finds nothing to send
        assertNull(run((scope, c) -> AnalyticsManager.Companion.getInstance().queryAll(c)));
        // Polls the queued task and runs it; this line passes as long as the task completes
        // without throwing.
        run((scope, c) -> events.getUploadQueue().poll().execute(c));
    }

    @Test
    public void aBlockedEventIsNotStored() throws Exception {
        // JsonList.defaultList holds the blocked event names as a JSON array.
        JsonList.defaultList.setJson("[\"blocked\"]");
        run((scope, c) -> PhoneManagerProAnalytics.instance.report("blocked", EventType.IN_APP, null, null, c));
        assertEquals(0, events.getEventCount().get());
        // an event off the list is stored; its Firebase log then reads the user id from the settings store
        assertEquals(HIDDEN_CONFIG, assertThrows(RuntimeException.class, () -> run((scope, c) ->
                PhoneManagerProAnalytics.instance.report("open", EventType.IN_APP, null, null, c))).getMessage());
        assertEquals(1, events.getEventCount().get());
    }

    @Test
    public void backgroundQueuesAnUploadWhileTheTimerStopsAtTheStore() {
        PhoneCleanFinderManagerPro.activityCount = 1;
        new PhoneCleanFinderManagerPro.ActivityTracker().onActivityStopped(Robolectric.buildActivity(Activity.class).get());
        assertEquals(1, events.getUploadQueue().size());
        // the timer first logs the new install, whose once-only flag lives in the settings store
        assertEquals(HIDDEN_CONFIG, assertThrows(RuntimeException.class,
                () -> run((scope, c) -> InitTimerKt.initTimer(events, c))).getMessage());
        // The failed timer run leaves the queued upload in place.
        assertEquals(1, events.getUploadQueue().size());
    }

    @Test
    public void postStopsAtTheHiddenHeaderName() {
        // The post fails with IllegalArgumentException on the header name, so no server at the
        // address is needed.
        assertEquals("name is empty", assertThrows(IllegalArgumentException.class, () -> run((scope, c) ->
                HttpManager.instance.post("http://localhost:1/", "body", "header", c))).getMessage());
    }
}
