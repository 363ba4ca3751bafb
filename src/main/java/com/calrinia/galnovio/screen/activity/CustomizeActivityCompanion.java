package com.calrinia.galnovio.screen.activity;

/** CustomizeActivity's companion object; its constants live on the activity itself. */
public final class CustomizeActivityCompanion {
}
