package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;

/**
 * Posted when a video or channel is favoured or unfavoured (action 1 to 4); obj: the ids.
 */
public class EventMessageVideoChange extends EventMessage {

    /**
     * Distinct from CODE 40 of author changes, though both carry ids in obj.
     */
    public static final int CODE = 41;

    public EventMessageVideoChange(int action, Object obj) {
        super(CODE, action, obj);
    }
}
