// Stand-in for Account Kit's sign-in screen: an empty Activity; the configuration comes as the extra m_4.
package com.facebook.accountkit.ui;

import android.app.Activity;

public class AccountKitActivity extends Activity {

  public static final String m_4 = "AccountKitConfiguration";

  public enum a_2 {
    CODE, TOKEN
  }

  public enum b {
    APP_NAME
  }
}
