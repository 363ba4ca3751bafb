/*
 * Names three animation choices: fade, slide or none.
 */
package com.calrinia.galnovio.util;

public enum AnimMode {
    FADE,
    SLIDE,
    NONE
}
