package com.telvatro.phoneclean.event;

import android.app.Application;

import com.telvatro.phoneclean.event.attr.AttrImpl;
import com.telvatro.phoneclean.event.http.HeaderDataManager;

import coroutines.CoroutineBuilders;

public final class EventInitializer {
  public static final InitCompanion companion = new InitCompanion();

  public static final EventInitializer instance;

  static {
    // Loading the holder creates the shared initializer.
    InitHolder holder = InitHolder.companion;
    instance = InitHolder.instance;
  }

  public final void init(Application app, String json) {
    HeaderDataManager.instance.init();
    JsonList.defaultList.setJson(json);
    EventImpl impl = EventImpl.INSTANCE;
    CoroutineBuilders.launch(impl.service, null, new EventImpl$initEventQueue$1(impl, null), 3);
    CoroutineBuilders.launch(impl.service, null, new EventImpl$initTimer$1(impl, null), 3);
    AttrImpl.instance.fetchInstallReferrer(app);
  }

  public static final class InitCompanion {
  }

  public static final class InitHolder {
    public static final InitHolder companion = new InitHolder();

    public static final EventInitializer instance = new EventInitializer();
  }
}
