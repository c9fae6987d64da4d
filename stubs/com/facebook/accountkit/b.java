// Stand-in for Account Kit's entry point: phone sign-in can't be had here; it logs its calls.
package com.facebook.accountkit;

import android.content.Context;
import android.util.Log;

public final class b {

  public static void a(Context context) {
    Log.d("AccountKit", "initialize");
  }

  public static void c() {
    Log.d("AccountKit", "logOut");
  }
}
