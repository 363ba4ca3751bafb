package com.calrinia.galnovio.util;

/** Look of the shared top bar. */
public enum TopBarStyle {
    DEFAULT
}
