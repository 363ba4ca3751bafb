/*
 * Holds a fixed battery level and change flag; the constructor takes the flag before the level.
 */
package com.calrinia.galnovio.model;

public class ItemBattery {

    private int per;
    private boolean isChange;

    public ItemBattery(boolean isChange, int per) {
        this.isChange = isChange;
        this.per = per;
    }

    public int getPer() {
        return per;
    }

    public boolean isChange() {
        return isChange;
    }
}
