package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted when the live WebSocket connection should change (action 1: reconnect with the current user).
 */
public class EventMessageSocketChange extends EventMessage {

    public static final int CODE = 10;

    /**
     * obj is null; the action alone tells what to do.
     */
    public EventMessageSocketChange(int action) {
        super(CODE, action, null);
    }
}
