// Stand-in for the Cocos2d-x engine's JS bridge: writes the script it would evaluate to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

  public static void evalString(String script) {
    Log.d("Cocos2dxJavascriptJavaBridge", script);
  }
}
