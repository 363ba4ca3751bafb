/*
 * Mutable holder: level stays -1 until setLevel is called, and the type code that setMobile stores
 * in mobile is read back by getType.
 */
package com.calrinia.galnovio.model;

/** One SIM's registered cell: signal level (0..4; -1 while none was read) and network type code (1..6). */
public final class ItemMobile {
    private int level = -1;
    private int mobile;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }
}
