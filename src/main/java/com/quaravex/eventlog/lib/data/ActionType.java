/*
 * Lists the allowed action_type strings; source retention means lint checks @ActionType arguments
 * at build time and nothing is kept at runtime.
 */
package com.quaravex.eventlog.lib.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ActionType.CLICK, ActionType.VIEW, ActionType.OPEN, ActionType.SELECT, ActionType.LONG_CLICK})
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {

    String CLICK = "click";

    String VIEW = "view";

    String OPEN = "open";

    String SELECT = "select";

    String LONG_CLICK = "long_click";
}
