/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here): the
 * crash-reporting service is not rebuilt. It keeps what the app records in memory and sends nothing.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private final List<String> logs = new ArrayList<>();
  private final List<Throwable> exceptions = new ArrayList<>();
  private final Map<String, String> keys = new LinkedHashMap<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    logs.add(message);
  }

  public void recordException(Throwable throwable) {
    exceptions.add(throwable);
  }

  public void setCustomKey(String key, String value) {
    keys.put(key, value);
  }
}
