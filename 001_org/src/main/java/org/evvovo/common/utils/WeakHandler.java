package org.evvovo.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its owner weakly, so a pending message does not keep a closed
 * screen alive; messages go to the owner's {@link IHandler#handleMsg}.
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> owner;

    public WeakHandler(IHandler owner) {
        // Always the main looper, so handleMsg runs on the main thread whichever thread built the
        // handler.
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = owner.get();
        // Once the owner has been collected, messages are dropped silently.
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
