// Stand-in for the Facebook SDK's callback: cancel, error, success.
package com.facebook;

public interface g<T> {

  void a();

  void a(i exception);

  void a(T result);
}
