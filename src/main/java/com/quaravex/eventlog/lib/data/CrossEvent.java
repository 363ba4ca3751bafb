/*
 * Adds nothing to BaseEvent; with an empty eventName, push only logs an error.
 */
package com.quaravex.eventlog.lib.data;

public class CrossEvent extends BaseEvent {
}
