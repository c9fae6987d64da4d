// Stand-in for the Facebook SDK's access token: the token string, and the current token.
package com.facebook;

public class a_2 {

  private static a_2 current;
  private final String token;

  public a_2(String token) {
    this.token = token;
  }

  public static a_2 a() {
    return current;
  }

  public static void a(a_2 accessToken) {
    current = accessToken;
  }

  public String d() {
    return token;
  }
}
