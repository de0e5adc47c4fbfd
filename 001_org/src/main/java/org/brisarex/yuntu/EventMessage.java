package org.brisarex.yuntu;

/**
 * Event-bus message: a code saying what happened, an optional action and payload.
 */
public class EventMessage {

    public int code;
    public int action;
    public Object obj;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, int action, Object obj) {
        this.code = code;
        this.action = action;
        this.obj = obj;
    }

    /** whether this message has the code */
    public boolean equals(int code) {
        // Overloads rather than overrides equals; passing a boxed Integer calls Object.equals and
        // yields false.
        return this.code == code;
    }
}
