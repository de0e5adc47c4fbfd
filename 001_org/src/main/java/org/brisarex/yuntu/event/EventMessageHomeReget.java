package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Asks the home screen to load its data again; action: why.
 */
public class EventMessageHomeReget extends EventMessage {

    /**
     * Unique among event codes; this constructor sets obj to null.
     */
    public static final int CODE = 60;

    public EventMessageHomeReget(int action) {
        super(CODE, action, null);
    }
}
