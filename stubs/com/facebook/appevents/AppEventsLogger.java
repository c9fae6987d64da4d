// Stand-in for Facebook's app events logger: logs each event it would send.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Only writes to the log; the real logger queues each event for Facebook.
 */
public class AppEventsLogger {

  private static final String TAG = "AppEventsLogger";

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String eventName) {
    Log.d(TAG, eventName);
  }

  public void logEvent(String eventName, double value) {
    Log.d(TAG, eventName + " " + value);
  }

  public void logEvent(String eventName, Bundle parameters) {
    Log.d(TAG, eventName + " " + parameters);
  }

  public void logEvent(String eventName, double value, Bundle parameters) {
    Log.d(TAG, eventName + " " + value + " " + parameters);
  }
}
