package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted when the user follows (action 1) or unfollows (action 2) authors; obj: the author ids, comma separated.
 */
public class EventMessageAuthorChange extends EventMessage {

    /**
     * Must differ from every other EventMessage code, as equals(int) compares codes only.
     */
    public static final int CODE = 40;

    public EventMessageAuthorChange(int action, Object obj) {
        super(CODE, action, obj);
    }
}
