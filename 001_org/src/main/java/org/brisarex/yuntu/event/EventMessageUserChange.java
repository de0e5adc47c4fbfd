package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted on login, logout or a change of the user's info.
 */
public class EventMessageUserChange extends EventMessage {

    public static final int CODE = 20;

    /**
     * Login, logout and info changes share this one code, with no payload.
     */
    public EventMessageUserChange() {
        super(CODE);
    }
}
