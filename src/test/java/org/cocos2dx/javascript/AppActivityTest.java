/*
 * Checks, through Robolectric, what AppActivity's script-facing static methods lead to. Results
 * are read from the logs written by the stub bridge, Account Kit, app events logger and Firebase.
 * Each test gets a fresh activity and starts with no current Facebook token. Scripts reach the
 * bridge log only after every looper is idled, so assertions read logs through logged().
 */
package org.cocos2dx.javascript;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.accountkit.f;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.m;
import com.loc888online.club.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

  /**
   * Tag under which the stub bridge logs each script it would evaluate.
   */
  private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
  /**
   * Full phone config: default country US, token response and a two-country whitelist;
   * phoneLogin(CONFIG) describes it as "99 PHONE TOKEN US [US, VN] APP_NAME".
   */
  private static final String CONFIG = "{\"country_default\":\"US\",\"response_type\":\"TOKEN\",\"white_list\":[\"US\",\"VN\"]}";
  private AppActivity activity;

  @Before
  public void start() {
    // Clears the static current token, which would otherwise carry over from an earlier test; a
    // held token means facebookLogin starts no sign-in screen.
    com.facebook.a_2.a(null);
    activity = Robolectric.buildActivity(AppActivity.class).setup().get();
  }

  /** What was logged under the tag, once the game thread has run all it was given. */
  private static List<String> logged(String tag) {
    // Idles every looper, the game thread's included, so queued scripts have run before the log is
    // read.
    ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle());
    // Keeps only the message text, in log order.
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
  }

  private static Intent phone(String token, String code, String error, boolean cancelled) {
    // The stub result takes token, code, error and cancelled flag in that order.
    return new Intent().putExtra("account_kit_log_in_result", new f(token, code, error, cancelled));
  }

  private String confirm(String code) {
    // The script expected on success: the token or code first, then the app's Facebook id from
    // resources.
    return "FacebookPhoneLogin.confirm(\"" + code + "\",\"" + activity.getString(R.string.facebook_app_id) + "\")";
  }

  /** Starts phone login and describes what Account Kit is started with. */
  private String phoneLogin(String json) {
    AppActivity.phoneLogin(json);
    // Takes the next activity started for result, which must be Account Kit's screen.
    IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(AccountKitActivity.class.getName(), started.intent.getComponent().getClassName());
    com.facebook.accountkit.ui.b c = (com.facebook.accountkit.ui.b) started.intent.getSerializableExtra(AccountKitActivity.m_4);
    // Flattens request code and configuration into one line; with no whitelist, Arrays.toString
    // gives "null", as in "99 PHONE CODE VN null APP_NAME".
    return started.requestCode + " " + c.loginType + " " + c.responseType + " " + c.defaultCountry + " "
      + Arrays.toString(c.whitelist) + " " + c.title;
  }

  @Test
  public void phoneLoginStartsAccountKitAndConfirmsTheCode() {
    assertEquals("99 PHONE TOKEN US [US, VN] APP_NAME", phoneLogin(CONFIG));
    // A code with no token leads to a confirm script that carries the code.
    activity.onActivityResult(99, RESULT_OK, phone(null, "C0DE", null, false));
    assertEquals(List.of(confirm("C0DE")), logged(BRIDGE));
  }

  @Test
  public void phoneLoginParsesConfigsUntilOneParsesWhole() {
    // An empty config falls back to code response and VN, with no whitelist.
    assertEquals("99 PHONE CODE VN null APP_NAME", phoneLogin(""));
    // A partial config sets the country but keeps the code response and no whitelist.
    assertEquals("99 PHONE CODE TH null APP_NAME", phoneLogin("{\"country_default\":\"TH\"}"));
    phoneLogin(CONFIG);
    // Once a full config has been parsed, a later one is not used: the TH variant still gives the
    // US description.
    assertEquals("99 PHONE TOKEN US [US, VN] APP_NAME", phoneLogin(CONFIG.replace("US", "TH")));
  }

  @Test
  public void phoneLoginResultsPreferTokenThenErrorAndReachNoFacebookCallback() {
    // A token wins over a code, so the confirm script carries T0K.
    activity.onActivityResult(99, RESULT_OK, phone("T0K", "C0DE", null, false));
    // An error is shown even when the cancelled flag is set.
    activity.onActivityResult(99, RESULT_OK, phone(null, null, "Invalid phone number", true));
    // A plain cancel with no token, code or error logs nothing.
    activity.onActivityResult(99, RESULT_CANCELED, phone(null, null, null, true));
    // Request code 98 is not the phone login's, so this result logs nothing.
    activity.onActivityResult(98, RESULT_OK, phone(null, "C0DE", null, false));
    // Exactly two scripts; no FacebookPluginAndroid call appears, since none of these results
    // carries the login manager's request code.
    assertEquals(List.of(confirm("T0K"), "FacebookPhoneLogin.showNotify(\"Invalid phone number\")"), logged(BRIDGE));
  }

  @Test
  public void phoneLogoutLogsOutOfAccountKit() {
    AppActivity.phoneLogout();
    // A single initialize comes before logOut.
    assertEquals(List.of("initialize", "logOut"), logged("AccountKit"));
  }

  @Test
  public void facebookLoginSignsInOnceThenPassesTheHeldToken() {
    AppActivity.facebookLogin();
    IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
    // Only the public_profile permission is requested.
    assertEquals(List.of("public_profile"), signIn.intent.getStringArrayListExtra(m.EXTRA_PERMISSIONS));
    // Answering with the request code the sign-in used reaches the stub callback manager, which
    // stores EAAB1 as the current token.
    activity.onActivityResult(signIn.requestCode, RESULT_OK, new Intent().putExtra(m.EXTRA_TOKEN, "EAAB1"));
    AppActivity.facebookLogin();
    // With a token held, the second login starts nothing and reports the same token again.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    String success = "FacebookPluginAndroid.doLoginSuccess(\"EAAB1\")";
    assertEquals(List.of(success, success), logged(BRIDGE));
  }

  @Test
  public void facebookLoginReportsCancelAndError() {
    // A cancel with no intent gives doLoginCancel with an empty string.
    activity.onActivityResult(m.REQUEST_CODE, RESULT_CANCELED, null);
    activity.onActivityResult(m.REQUEST_CODE, RESULT_OK, new Intent().putExtra(m.EXTRA_ERROR, "Network down"));
    // The error text is the exception's toString, so its class name prefixes the message.
    assertEquals(List.of("FacebookPluginAndroid.doLoginCancel(\"\")",
      "FacebookPluginAndroid.doLoginError(\"com.facebook.i: Network down\")"), logged(BRIDGE));
  }

  @Test
  public void facebookLogoutMakesTheNextLoginSignInAgain() {
    activity.onActivityResult(m.REQUEST_CODE, RESULT_OK, new Intent().putExtra(m.EXTRA_TOKEN, "EAAB1"));
    // Logout clears the current token, so the next login has to sign in again.
    AppActivity.facebookLogout();
    AppActivity.facebookLogin();
    // Sign-in starts again under the login manager's request code.
    assertEquals(m.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void facebookEventLogsNameValueAndParameters() {
    AppActivity.facebookCustomLogsEvent(
      "{\"a\":\"purchase\",\"b\":9.99,\"c\":[{\"a\":\"currency\",\"b\":\"USD\"},{\"a\":\"item\",\"b\":\"gold\"}]}");
    // The expected text lists item before currency, which is the order the Bundle prints in, not
    // input order.
    assertEquals(List.of("purchase 9.99 Bundle[{item=gold, currency=USD}]"), logged("AppEventsLogger"));
  }

  @Test
  public void facebookEventSendsOnlyAValueAboveZeroAndOnlyParamsThatAreThere() {
    AppActivity.facebookCustomLogsEvent("{\"a\":\"open\",\"b\":0,\"c\":[]}");
    AppActivity.facebookCustomLogsEvent("{\"a\":\"spend\",\"b\":2.5,\"c\":[]}");
    AppActivity.facebookCustomLogsEvent("{\"a\":\"share\",\"b\":-1,\"c\":[{\"a\":\"via\",\"b\":\"sms\"}]}");
    // Values 0 and -1 are left out, and an empty list sends no Bundle, so each event uses a
    // different logEvent overload: open by name, spend with a value, share with a Bundle.
    assertEquals(List.of("open", "spend 2.5", "share Bundle[{via=sms}]"), logged("AppEventsLogger"));
  }

  @Test
  public void firebaseEventStoresDoublesAsNumbersAndTheRestAsStrings() {
    AppActivity.fireBaseCustomLogsEvent("{\"a\":\"level_up\",\"b\":[{\"a\":\"level\",\"b\":\"3\",\"c\":\"String\"},"
      + "{\"a\":\"score\",\"b\":\"9.99\",\"c\":\"Double\"}]}");
    // A String-typed value is printed quoted by the stub; a Double-typed one is parsed and printed
    // as a number.
    assertEquals(List.of("level_up level=\"3\" score=9.99"), logged("FirebaseAnalytics"));
  }

  @Test
  public void firebaseEventKeepsTheLastRepeatedKeyAndDropsABadDouble() {
    // Two parameters share the key bet: the later String one replaces the Double, giving bet="2".
    AppActivity.fireBaseCustomLogsEvent("{\"a\":\"spin\",\"b\":[{\"a\":\"bet\",\"b\":\"1\",\"c\":\"Double\"},"
      + "{\"a\":\"bet\",\"b\":\"2\",\"c\":\"String\"}]}");
    // "ten" can't parse as a Double, so the call throws and win is never logged.
    assertThrows(NumberFormatException.class, () -> AppActivity.fireBaseCustomLogsEvent(
      "{\"a\":\"win\",\"b\":[{\"a\":\"amount\",\"b\":\"ten\",\"c\":\"Double\"}]}"));
    assertEquals(List.of("spin bet=\"2\""), logged("FirebaseAnalytics"));
  }
}
