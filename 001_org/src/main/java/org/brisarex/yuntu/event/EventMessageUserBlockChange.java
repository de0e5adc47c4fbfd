package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted when the user's block list changes.
 */
public class EventMessageUserBlockChange extends EventMessage {

    public static final int CODE = 21;

    /**
     * Carries only its code; action is 0 and obj is null.
     */
    public EventMessageUserBlockChange() {
        super(CODE);
    }
}
