// Stand-in for Account Kit's configuration: holds what its builder was given.
package com.facebook.accountkit.ui;

import java.io.Serializable;

public class b implements Serializable {

  public aj loginType;
  public AccountKitActivity.a_2 responseType;
  public String defaultCountry;
  public String[] whitelist;
  public AccountKitActivity.b title;

  /**
   * Unlike the SDK builder, its setters don't chain, and a() returns the builder itself.
   */
  public static class a_2 extends b {
    public a_2(aj loginType, AccountKitActivity.a_2 responseType) {
      this.loginType = loginType;
      this.responseType = responseType;
    }

    public void a(String defaultCountry) {
      this.defaultCountry = defaultCountry;
    }

    public void a(String[] whitelist) {
      this.whitelist = whitelist;
    }

    public void a(AccountKitActivity.b title) {
      this.title = title;
    }

    public b a() {
      return this;
    }
  }
}
