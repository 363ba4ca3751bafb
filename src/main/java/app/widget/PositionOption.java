package app.widget;

import listeners.OptionListener;

/**
 * Passed to views as their callback. Positions 0 to 2 come from the orientation buttons and 3 from
 * the color row.
 */
public final class PositionOption implements OptionListener, OptionCallback {

    public final CustomPositionLayout owner;
    public final int position;

    public PositionOption(final CustomPositionLayout owner, final int position) {
        super();

        this.position = position;
        this.owner = owner;
    }
}
