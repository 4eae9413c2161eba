/*
 * Starts event handling from an Application and a JSON string. init prepares header data, loads
 * the JSON into the shared JsonList, starts two coroutines on EventImpl's service scope for the
 * event queue and the timer, then requests the install referrer. The single instance is created by
 * InitHolder's static field.
 */
package com.telvatro.phoneclean.event;

import android.app.Application;

import com.telvatro.phoneclean.event.attr.AttrImpl;
import com.telvatro.phoneclean.event.http.HeaderDataManager;

import kotlinx.coroutines.BuildersKt;

public final class EventInitializer {
  public static final InitCompanion companion = new InitCompanion();

  public static final EventInitializer instance;

  static {
    instance = InitHolder.instance;
  }

  public final void init(Application app, String json) {
    HeaderDataManager.instance.init();
    // The list is filled before the coroutines start, so they can read it.
    JsonList.defaultList.setJson(json);
    EventImpl impl = EventImpl.INSTANCE;
    // launch returns without waiting, so the queue and timer coroutines run alongside each other
    // and fetchInstallReferrer runs right after both are started.
    BuildersKt.launch(impl.getService(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> InitEventQueueKt.initEventQueue(impl, cont));
    BuildersKt.launch(impl.getService(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> InitTimerKt.initTimer(impl, cont));
    AttrImpl.instance.fetchInstallReferrer(app);
  }

  public static final class InitCompanion {
  }

  public static final class InitHolder {
    public static final InitHolder companion = new InitHolder();

    public static final EventInitializer instance = new EventInitializer();
  }
}
