package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted when teen mode is switched on or off.
 */
public class EventMessageTeenModeChange extends EventMessage {

    public static final int CODE = 22;

    /**
     * No payload: receivers see action 0 and obj null.
     */
    public EventMessageTeenModeChange() {
        super(CODE);
    }
}
