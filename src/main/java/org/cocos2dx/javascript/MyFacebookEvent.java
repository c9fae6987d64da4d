package org.cocos2dx.javascript;

/** A Facebook event from the game, as MyTracking parses it: name a, value b, parameters c. */
public class MyFacebookEvent {

  public String a;
  public Double b;
  public Parameter[] c;

  public static class Parameter {
    public String a;
    public String b;
  }
}
