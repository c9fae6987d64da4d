package org.cocos2dx.lib;

public final class R {

  private R() {}

  public static final class string {
    public static final int done=2131558560;
    public static final int go=2131558565;
    public static final int next=2131558571;
    public static final int search=2131558578;
    public static final int send=2131558580;

    private string() {}
  }
}
