/*
 * Hosts the game's GL view and creates the phone login, Facebook login and event tracking helpers.
 * The helpers are held in static fields, so the script's static calls reach the helpers made by
 * the latest onCreate. Each static method only forwards its argument to one helper, so none of
 * them may run before onCreate. Activity results are handed on for the login helpers to pick out.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/** The game's start: the script calls its public static methods through the engine's bridge. */
public class AppActivity extends Activity {

  private static FacebookPhoneLogin facebookPhoneLogin;
  private static MyFacebookLogin myFacebookLogin;
  private static MyTracking myTracking;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    setContentView(glSurfaceView);
    facebookPhoneLogin = new FacebookPhoneLogin(this, glSurfaceView);
    myFacebookLogin = new MyFacebookLogin(this, glSurfaceView);
    myTracking = new MyTracking(getBaseContext());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // No request code is filtered here: every result goes to the phone helper first and then to
    // the Facebook helper.
    facebookPhoneLogin.onActivityResult(requestCode, resultCode, data);
    myFacebookLogin.onActivityResult(requestCode, resultCode, data);
  }

  public static void phoneLogin(String jsonConfig) {
    facebookPhoneLogin.phoneLogin(jsonConfig);
  }

  public static void phoneLogout() {
    facebookPhoneLogin.phoneLogout();
  }

  public static void facebookLogin() {
    myFacebookLogin.login();
  }

  public static void facebookLogout() {
    myFacebookLogin.logout();
  }

  public static void facebookCustomLogsEvent(String eventString) {
    myTracking.facebookCustomLogsEvent(eventString);
  }

  public static void fireBaseCustomLogsEvent(String eventString) {
    myTracking.fireBaseCustomLogsEvent(eventString);
  }
}
