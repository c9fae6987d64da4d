// Gson under the name the code calls: hands on to the real Gson.
package com.google.a;

import com.google.gson.Gson;

public class e {

  private final Gson gson = new Gson();

  public <T> T a(String json, Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }
}
