// Stand-in for the Cocos2d-x engine's GL view: runs queued events in order on its own game thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

  private final Handler gameThreadHandler;

  public Cocos2dxGLSurfaceView(Context context) {
    super(context);
    HandlerThread gameThread = new HandlerThread("GLThread");
    gameThread.start();
    gameThreadHandler = new Handler(gameThread.getLooper());
  }

  @Override
  public void queueEvent(Runnable event) {
    gameThreadHandler.post(event);
  }
}
