package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted when the player's ads are to be hidden.
 */
public class EventMessagePlayerAdHideChange extends EventMessage {

    /**
     * Carries no action or payload: action is 0 and obj null.
     */
    public static final int CODE = 50;

    public EventMessagePlayerAdHideChange() {
        super(CODE);
    }
}
