/*
 * Bridges a login flow to the game's JavaScript, reporting each outcome to FacebookPluginAndroid's
 * doLoginSuccess, doLoginError or doLoginCancel. The constructor creates callbackManager and
 * registers a callback through m.a(). That callback's three a overloads map to the three JS
 * reports. login either reports the string from a non-null com.facebook.a_2.a() at once or
 * requests "public_profile". The hosting activity must forward results to onActivityResult. Every
 * JS call is queued on the game surface.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.facebook.e;
import com.facebook.g;
import com.facebook.i;
import com.facebook.login.m;
import com.facebook.login.o;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class MyFacebookLogin {

  private static String CLASS_NAME_JAVA = "MyFacebookLogin";
  private static String CLASS_NAME_JS = "FacebookPluginAndroid";
  private e callbackManager;
  private Activity activity;
  private GLSurfaceView gameSurfaceView;

  public MyFacebookLogin(AppActivity activity, GLSurfaceView glSV) {
    this.activity = activity;
    this.gameSurfaceView = glSV;

    callbackManager = e.a_2.a();
    // The no-argument overload goes to cancel, the one taking i goes to error, and the one taking
    // o goes to success.
    m.a().a(callbackManager, new g<o>() {
      @Override
      public void a() {
        onLoginCancel();
      }

      @Override
      public void a(i exception) {
        onLoginError(exception.toString());
      }

      @Override
      public void a(o loginResult) {
        onLoginSuccess(loginResult.a().d());
      }
    });
  }

  private void onLoginCancel() {
    Log.d(CLASS_NAME_JAVA, "onLoginCancel");
    gameSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        String CONNECT_JS_METHOD = CLASS_NAME_JS + ".doLoginCancel";
        // Cancel always passes an empty string, giving FacebookPluginAndroid.doLoginCancel("").
        Cocos2dxJavascriptJavaBridge.evalString(CONNECT_JS_METHOD + "(\"\")");
      }
    });
  }

  private void onLoginError(final String exception) {
    Log.d(CLASS_NAME_JAVA, "onLoginError: " + exception);
    gameSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        String CONNECT_JS_METHOD = CLASS_NAME_JS + ".doLoginError";
        // quote() escapes the message so it stays a single JS string literal
        Cocos2dxJavascriptJavaBridge.evalString(CONNECT_JS_METHOD + "(" + JSONObject.quote(exception) + ")");
      }
    });
  }

  private void onLoginSuccess(final String token) {
    Log.d(CLASS_NAME_JAVA, "onLoginSuccess: " + token);
    gameSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        String CONNECT_JS_METHOD = CLASS_NAME_JS + ".doLoginSuccess";
        Cocos2dxJavascriptJavaBridge.evalString(CONNECT_JS_METHOD + "(\"" + token + "\")");
      }
    });
  }

  public void login() {
    Log.d(CLASS_NAME_JAVA, "login");
    // The request branch is started on the UI thread of activity.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        com.facebook.a_2 accessToken = com.facebook.a_2.a();
        // A non-null current token skips the request and reports its d() string directly.
        if (accessToken != null) {
          onLoginSuccess(accessToken.d());
        } else {
          Log.d(CLASS_NAME_JAVA, "login: accessToken is null");
          m.a().a(activity, Arrays.asList("public_profile"));
        }
      }
    });
  }

  public void logout() {
    Log.d(CLASS_NAME_JAVA, "logout");
    // Logout makes no JS callback.
    m.a().b();
    com.facebook.a_2.a(null);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(CLASS_NAME_JAVA, "onActivityResult: " + requestCode + " " + resultCode);
    // Every request code is passed on unfiltered, unlike FacebookPhoneLogin, which checks
    // APP_REQUEST_CODE.
    callbackManager.a(requestCode, resultCode, data);
  }

}
