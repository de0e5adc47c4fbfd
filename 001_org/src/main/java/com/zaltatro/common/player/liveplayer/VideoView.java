/*
 * A SurfaceView that tracks its Surface through holder callbacks and runs at most one RenderThread
 * drawing to it for a PlayController. The surface is set in surfaceCreated and cleared in
 * surfaceDestroyed, so startRender can start a thread only while the surface exists;
 * PlayController.stopPlay calls stopRender.
 */
package com.zaltatro.common.player.liveplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@TargetApi(16)
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
	private RenderThread renderThread = null;
	private Surface surface = null;
	
	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}
	
	public VideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		surface = surfaceHolder.getSurface();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		surface = null;
	}

	/**
	 * Returns false while no surface exists. Otherwise it first stops any running thread, so the
	 * old thread has exited before the new one starts.
	 */
	final public boolean startRender(PlayController playController) {
		boolean bStart = false;
		
		if(surface != null)
		{
			stopRender();
			renderThread = new RenderThread(this,surface);
			if (renderThread != null) {
				bStart = renderThread.startRender(playController);
			}
		}
		return bStart;
	}
	
	/**
	 * Sets the thread's exit flag and interrupts it, then polls every 10 ms under this object's
	 * lock until the flag reads false again.
	 */
	final public void stopRender() {
		if (renderThread != null && renderThread.isAlive()) {
			synchronized (this) {
				renderThread.exit = true;
				renderThread.interrupt();
				// 等待渲染线程确认退出
				while (renderThread.exit) {
					try {
						wait(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		renderThread = null;
	}
	
	public final void renderFrame() {
		if (renderThread != null) {
			renderThread.renderFrame();
		}
	}
}
