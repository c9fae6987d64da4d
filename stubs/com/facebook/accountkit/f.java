// Stand-in for Account Kit's login result, as the phone sign-in hands it back.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.a_2;

/**
 * Holds four given values; unlike the SDK's result, it has no CREATOR, so a Parcel can't rebuild
 * it.
 */
public class f implements Parcelable {

  private final String accessToken;
  private final String code;
  private final String error;
  private final boolean cancelled;

  public f(String accessToken, String code, String error, boolean cancelled) {
    this.accessToken = accessToken;
    this.code = code;
    this.error = error;
    this.cancelled = cancelled;
  }

  public a_2 a() {
    return accessToken == null ? null : new a_2(accessToken);
  }

  public String b() {
    return code;
  }

  public LoginError c() {
    return error == null ? null : new LoginError(error);
  }

  public boolean d() {
    return cancelled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeStringArray(new String[] {accessToken, code, error, cancelled ? "cancelled" : null});
  }

  public static class LoginError {
    private final String message;

    LoginError(String message) {
      this.message = message;
    }

    public LoginError b() {
      return this;
    }

    public String a() {
      return message;
    }
  }
}
