package org.evvovo.v3.model;

/** One day of the sign-in calendar: its number and its state (signed, to sign, ...). */
public class SignInWallCalItem {
    private int index;
    private int state;

    /**
     * Both values are kept as passed, with no range check.
     */
    public SignInWallCalItem(int index, int state) {
        this.index = index;
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }
}
