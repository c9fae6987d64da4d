package org.cocos2dx.javascript;

/** A Firebase event from the game, as MyTracking parses it: name a, parameters b. */
public class MyFirebaseEvent {

  public String a;
  public Parameter[] b;

  public static class Parameter {
    public String a;
    public String b;
    public String c;
  }
}
