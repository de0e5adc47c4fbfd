/*
 * A GLSurfaceView that asks for an OpenGL ES 2.0 context in both constructors.
 */
package com.zaltatro.fanxing.core.player;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class PlayerSurfaceView extends GLSurfaceView
{
  public PlayerSurfaceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // GLSurfaceView accepts the client version only before a renderer is set, so it is fixed at
    // construction.
    setEGLContextClientVersion(2);
  }

  public PlayerSurfaceView(Context context)
  {
    this(context, null);
    setEGLContextClientVersion(2);
  }
}
