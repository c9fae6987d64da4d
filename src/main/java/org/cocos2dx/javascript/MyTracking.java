/*
 * Turns JSON event descriptions from the game into Facebook app events and Firebase analytics
 * events. Each call parses its string with the shared Gson into MyFacebookEvent or MyFirebaseEvent
 * and gets a logger for the stored context. Facebook events use one of four logEvent overloads,
 * chosen by whether parameters exist and whether field b is positive. Firebase events build a
 * bundle that types each entry by its c marker.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.math.BigDecimal;

public class MyTracking {

  private Context context;
  private static Gson gson = new Gson();
  private static String TRACKING_FACEBOOK = "MyTracking Tracking Facebook";
  private static String TRACKING_FIREBASE = "MyTracking Tracking Firebase";

  public MyTracking(Context baseContext) {
    context = baseContext;
  }

  public void facebookCustomLogsEvent(String eventString) {
    Log.d(TRACKING_FACEBOOK, eventString);
    MyFacebookEvent myFacebookEvent = gson.fromJson(eventString, MyFacebookEvent.class);
    AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);

    // Field c must be non-null; each entry becomes one string parameter, and for a duplicate key
    // the last entry wins.
    int lengthParameters = myFacebookEvent.c.length;

    if (lengthParameters > 0) {
      Bundle parameters = new Bundle();
      for (int i = 0; i < lengthParameters; i++) {
        parameters.putString(myFacebookEvent.c[i].a, myFacebookEvent.c[i].b);
      }

      // Only a positive b is passed as the number; for example, a b of 0 logs the event with its
      // parameters alone.
      if (myFacebookEvent.b > 0) {
        facebookLogger.logEvent(
          myFacebookEvent.a,
          BigDecimal.valueOf(myFacebookEvent.b).doubleValue(),
          parameters
        );
      } else {
        facebookLogger.logEvent(
          myFacebookEvent.a,
          parameters
        );
      }
    } else {
      if (myFacebookEvent.b > 0) {
        facebookLogger.logEvent(
          myFacebookEvent.a,
          BigDecimal.valueOf(myFacebookEvent.b).doubleValue()
        );
      } else {
        facebookLogger.logEvent(
          myFacebookEvent.a
        );
      }
    }
  }

  public void fireBaseCustomLogsEvent(String eventString) {
    Log.d(TRACKING_FIREBASE, eventString);
    MyFirebaseEvent myFirebaseEvent = gson.fromJson(eventString, MyFirebaseEvent.class);
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    Bundle bundle = new Bundle();

    // Field b must be non-null; only entries whose c is exactly "Double" are stored as numbers.
    for (int i = 0; i < myFirebaseEvent.b.length; i++) {
      if ("Double".equals(myFirebaseEvent.b[i].c)) {
        // A non-numeric string throws NumberFormatException here, and no event is logged.
        double value = Double.valueOf(myFirebaseEvent.b[i].b);
        bundle.putDouble(myFirebaseEvent.b[i].a, BigDecimal.valueOf(value).doubleValue());
      } else {
        bundle.putString(myFirebaseEvent.b[i].a, myFirebaseEvent.b[i].b);
      }
    }
    // An empty b array still logs the event, with an empty bundle.
    firebaseAnalytics.a(myFirebaseEvent.a, bundle);
  }
}
