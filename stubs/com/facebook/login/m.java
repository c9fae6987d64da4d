// Stand-in for the Facebook SDK's login manager: no sign-in UI; the sign-in's result comes back as an intent.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.a_2;
import com.facebook.e;
import com.facebook.g;

import java.util.ArrayList;
import java.util.Collection;

public class m {

  public static final int REQUEST_CODE = 64206;
  public static final String EXTRA_PERMISSIONS = "permissions";
  public static final String EXTRA_TOKEN = "access_token";
  public static final String EXTRA_ERROR = "error";
  private static final m instance = new m();

  public static m a() {
    return instance;
  }

  public void a(e callbackManager, g<o> callback) {
    callbackManager.callback = callback;
  }

  /**
   * Only starts a bare action intent; the real login manager opens Facebook's own sign-in screen.
   */
  public void a(Activity activity, Collection<String> permissions) {
    Intent signIn = new Intent("com.facebook.login.SIGN_IN")
      .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    activity.startActivityForResult(signIn, REQUEST_CODE);
  }

  public void b() {
    a_2.a(null);
  }
}
