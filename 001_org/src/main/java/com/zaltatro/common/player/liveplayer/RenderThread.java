package com.zaltatro.common.player.liveplayer;

import android.view.Surface;

/**
 * Draws the player's frames on the VideoView's surface: each renderFrame() wakes it to call the
 * controller's render(). Setting exit stops it; it clears exit and notifies the view when done.
 */
final class RenderThread extends Thread {
	volatile boolean exit;
	private final VideoView videoView;
	private final Surface surface;
	private final Object lock = new Object();
	private PlayController controller;
	private boolean frameReady;

	RenderThread(VideoView videoView, Surface surface) {
		super("FxRenderThread");
		this.videoView = videoView;
		this.surface = surface;
	}

	boolean startRender(PlayController controller) {
		// Returns false without starting when either is missing. A second start() on one thread
		// throws.
		if (controller == null || surface == null) {
			return false;
		}
		this.controller = controller;
		start();
		return true;
	}

	void renderFrame() {
		synchronized (lock) {
			// A flag, not a count: several frames signalled before the thread wakes give one
			// render.
			frameReady = true;
			lock.notifyAll();
		}
	}

	@Override
	public void run() {
		try {
			while (!exit) {
				synchronized (lock) {
					// The loop guards against spurious wakeups. Setting exit alone wakes nothing;
					// a waiting thread sees it on the next renderFrame or an interrupt.
					while (!frameReady && !exit) {
						lock.wait();
					}
					frameReady = false;
				}
				if (!exit) {
					controller.render();
				}
			}
		} catch (InterruptedException e) {
			// asked to stop
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			// Locks videoView, not lock, because those waiting on the view learn here that the
			// thread ended; exit is cleared before they wake.
			synchronized (videoView) {
				exit = false;
				videoView.notifyAll();
			}
		}
	}
}
