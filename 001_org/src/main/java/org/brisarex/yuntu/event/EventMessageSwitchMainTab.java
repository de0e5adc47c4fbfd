package org.brisarex.yuntu.event;

import org.brisarex.yuntu.EventMessage;
import org.evvovo.enums.MainTabType;

/**
 * Asks the home screen to switch to a tab; from: which place asked (for statistics).
 */
public class EventMessageSwitchMainTab extends EventMessage {

    public static final int CODE = 30;

    public MainTabType type;
    public String from;

    public EventMessageSwitchMainTab(MainTabType type, String from) {
        // The tab is both obj and type, so either reader gets it; action 0.
        super(CODE, 0, type);
        this.type = type;
        this.from = from;
    }
}
