// Stand-in for Firebase Analytics: logs each event it would send, string values quoted.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class FirebaseAnalytics {

  public static FirebaseAnalytics getInstance(Context context) {
    return new FirebaseAnalytics();
  }

  /**
   * Only logs here; the real one records the event for upload.
   */
  public void a(String eventName, Bundle parameters) {
    StringBuilder event = new StringBuilder(eventName);
    for (String key : parameters.keySet()) {
      Object value = parameters.get(key);
      event.append(' ').append(key).append('=')
        .append(value instanceof String ? JSONObject.quote((String) value) : value);
    }
    Log.d("FirebaseAnalytics", event.toString());
  }
}
