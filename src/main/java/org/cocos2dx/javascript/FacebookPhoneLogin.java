/*
 * Runs a phone-number sign-in screen and reports its outcome to the game's JavaScript. phoneLogin
 * reads an optional JSON config, builds a configuration from the country, response type and
 * optional white list, and starts AccountKitActivity with APP_REQUEST_CODE. The hosting activity
 * must forward results to onActivityResult. That method picks one of three branches from the
 * returned result: a notice, a logged cancel message, or a code sent to FacebookPhoneLogin.confirm
 * along with the app id. Every JS call is queued on the game surface, so evalString runs on the GL
 * thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.facebook.accountkit.f;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.aj;
import com.loc888online.club.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookPhoneLogin {

  private static String CLASS_NAME_JAVA = "FacebookPhoneLogin";
  private static String CLASS_NAME_JS = "FacebookPhoneLogin";
  private Activity mContext = null;
  /**
   * onActivityResult handles only results carrying this code.
   */
  public static int APP_REQUEST_CODE = 99;
  /**
   * These defaults are used until a config parses; parseConfig overwrites them.
   */
  private String DEFAULT_COUNTRY = "VN";
  private String RESPONSE_TYPE = "CODE";
  /**
   * Null means the config still needs parsing, so an empty or failing config is parsed again on
   * every phoneLogin call.
   */
  private String[] WHITE_LIST = null;
  private GLSurfaceView gameSurfaceView = null;

  public FacebookPhoneLogin(AppActivity activity, GLSurfaceView glSV) {
    mContext = activity;
    gameSurfaceView = glSV;
    com.facebook.accountkit.b.a(mContext);
  }

  private void onLoginSuccess(final String code) {
    Log.d(CLASS_NAME_JAVA, "onLoginSuccess: " + code);
    // This is reached from a GL-thread runnable, so it queues a further event that runs after the
    // current one.
    gameSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        String appId = mContext.getString(R.string.facebook_app_id);
        String CONNECT_JS_METHOD = CLASS_NAME_JS + ".confirm";
        // For example, code "abc" and app id "123" give FacebookPhoneLogin.confirm("abc","123").
        Cocos2dxJavascriptJavaBridge.evalString(CONNECT_JS_METHOD + "(\"" + code + "\",\"" + appId + "\")");
      }
    });
  }

  private void parseConfig(String jsonString) {
    // An empty string keeps every default and leaves WHITE_LIST null.
    if (jsonString.equals("")) {
      return;
    }

    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      DEFAULT_COUNTRY = jsonObject.getString("country_default");
      RESPONSE_TYPE = jsonObject.getString("response_type");

      // An empty JSON array gives a zero-length but non-null white list, which still stops later
      // parsing.
      JSONArray jsonArray = jsonObject.getJSONArray("white_list");
      String[] whiteList = new String[jsonArray.length()];
      for (int i = 0; i < whiteList.length; i++) {
        whiteList[i] = jsonArray.getString(i);
      }

      WHITE_LIST = whiteList;
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void showNotify(final String message) {
    gameSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        String NOTIFY_JS_METHOD = CLASS_NAME_JS + ".showNotify";
        // quote() escapes the message so it stays a single JS string literal
        Cocos2dxJavascriptJavaBridge.evalString(NOTIFY_JS_METHOD + "(" + JSONObject.quote(message) + ")");
      }
    });
  }

  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    if (requestCode == APP_REQUEST_CODE) {
      gameSurfaceView.queueEvent(new Runnable() {
        @Override
        public void run() {
          // data is read only here, inside the queued runnable.
          f loginResult = data.getParcelableExtra("account_kit_log_in_result");
          String toastMessage;
          // The branches are exclusive and tried in order: non-null c(), then a true d(), then the
          // code path.
          if (loginResult.c() != null) {
            toastMessage = loginResult.c().b().a();
            Log.d(CLASS_NAME_JAVA, "toastMessage");
            showNotify(toastMessage);
          } else if (loginResult.d()) {
            Log.d(CLASS_NAME_JAVA, "Login Cancelled");
          } else {
            String code;
            // a().d() is used when a() is set; otherwise b() is used.
            if (loginResult.a() != null) {
              code = loginResult.a().d();
            } else {
              code = loginResult.b();
            }
            onLoginSuccess(code);
          }
        }
      });
    }
  }

  public void phoneLogin(String jsonConfig) {
    Log.d(CLASS_NAME_JAVA, "phoneLogin: " + jsonConfig);

    // After one successful parse, later jsonConfig arguments are ignored.
    if (WHITE_LIST == null) {
      parseConfig(jsonConfig);
    }
    final Intent intent = new Intent(mContext, AccountKitActivity.class);
    com.facebook.accountkit.ui.b.a_2 configurationBuilder =
      new com.facebook.accountkit.ui.b.a_2(
        aj.PHONE,
        RESPONSE_TYPE.equals("CODE") ?
          AccountKitActivity.a_2.CODE :
          AccountKitActivity.a_2.TOKEN
      );
    configurationBuilder.a(DEFAULT_COUNTRY);
    if (WHITE_LIST != null) {
      configurationBuilder.a(WHITE_LIST);
    }

    configurationBuilder.a(AccountKitActivity.b.APP_NAME);
    intent.putExtra(AccountKitActivity.m_4, configurationBuilder.a());
    // The result returns with this request code through the activity, which must pass it to
    // onActivityResult.
    mContext.startActivityForResult(intent, APP_REQUEST_CODE);
  }

  public void phoneLogout() {
    com.facebook.accountkit.b.c();
  }

}
