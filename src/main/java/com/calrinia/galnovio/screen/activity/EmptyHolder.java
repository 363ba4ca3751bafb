/*
 * An empty final class: no fields, and only the default constructor.
 */
package com.calrinia.galnovio.screen.activity;

public final class EmptyHolder {
}
