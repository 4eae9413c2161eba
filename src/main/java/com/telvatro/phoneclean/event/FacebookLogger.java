/*
 * Holds one AppEventsLogger made from the context of PhoneCleanFinderManagerPro.helper. The shared
 * instance is built when LoggerHolder loads, so that helper must return a usable context before
 * instance is first read.
 */
package com.telvatro.phoneclean.event;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.facebook.appevents.AppEventsLogger;

public final class FacebookLogger {
  public static final LoggerCompanion companion = new LoggerCompanion();

  public static final FacebookLogger instance;

  public final AppEventsLogger logger = AppEventsLogger.Companion.newLogger(PhoneCleanFinderManagerPro.helper.getContext());

  static {
    instance = LoggerHolder.facebookLogger;
  }

  public static final class LoggerCompanion {
  }

  public static final class LoggerHolder {
    public static final LoggerHolder instance = new LoggerHolder();

    public static final FacebookLogger facebookLogger = new FacebookLogger();
  }
}
