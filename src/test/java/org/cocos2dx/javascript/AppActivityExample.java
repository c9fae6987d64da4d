/*
 * Drives every script-facing method once, end to end, and asserts nothing. It covers phone login
 * with its result, phone logout, Facebook login with its result, Facebook logout, and one event of
 * each kind. At the end it idles every looper so queued work runs and its log lines appear.
 */
package org.cocos2dx.javascript;

import static android.app.Activity.RESULT_OK;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.accountkit.f;
import com.facebook.login.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app, then plays the script and the sign-in services. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityExample {

  @Test
  public void run() {
    // Sends Robolectric's log to standard output, so the run can be read there.
    ShadowLog.stream = System.out;
    AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    AppActivity.phoneLogin("");
    // 99 is the request code that phone login starts Account Kit with; this result carries a code
    // but no token.
    activity.onActivityResult(99, RESULT_OK,
      new Intent().putExtra("account_kit_log_in_result", new f(null, "C0DE", null, false)));
    AppActivity.phoneLogout();
    AppActivity.facebookLogin();
    // Uses the login manager's own request code and a token extra, so the stub callback manager
    // treats it as a successful sign-in.
    activity.onActivityResult(m.REQUEST_CODE, RESULT_OK, new Intent().putExtra(m.EXTRA_TOKEN, "EAAB1"));
    AppActivity.facebookLogout();
    AppActivity.facebookCustomLogsEvent("{\"a\":\"purchase\",\"b\":9.99,\"c\":[{\"a\":\"currency\",\"b\":\"USD\"}]}");
    AppActivity.fireBaseCustomLogsEvent("{\"a\":\"level_up\",\"b\":[{\"a\":\"score\",\"b\":\"9.99\",\"c\":\"Double\"}]}");
    ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle());
  }
}
