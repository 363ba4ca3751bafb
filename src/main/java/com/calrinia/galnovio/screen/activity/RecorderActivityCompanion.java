/*
 * Holds no members; RecorderActivity exposes one instance as its static Companion field.
 */
package com.calrinia.galnovio.screen.activity;

public final class RecorderActivityCompanion {
}
