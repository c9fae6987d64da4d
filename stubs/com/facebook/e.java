// Stand-in for the Facebook SDK's callback manager: hands the sign-in's result to the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.m;
import com.facebook.login.o;

public class e {

  public g<o> callback;

  public static class a_2 {
    public static e a() {
      return new e();
    }
  }

  /**
   * Unlike the SDK's, this returns nothing rather than whether the request was handled.
   */
  public void a(int requestCode, int resultCode, Intent data) {
    if (requestCode != m.REQUEST_CODE) {
      return;
    }
    String error = data == null ? null : data.getStringExtra(m.EXTRA_ERROR);
    if (error != null) {
      callback.a(new i(error));
    } else if (resultCode == Activity.RESULT_OK) {
      com.facebook.a_2 accessToken = new com.facebook.a_2(data.getStringExtra(m.EXTRA_TOKEN));
      com.facebook.a_2.a(accessToken);
      callback.a(new o(accessToken));
    } else {
      callback.a();
    }
  }
}
