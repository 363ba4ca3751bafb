/*
 * Declares an empty final class with no fields or methods.
 */
package com.calrinia.galnovio.screen.activity;

public final class EmptyActivityMarker {}
