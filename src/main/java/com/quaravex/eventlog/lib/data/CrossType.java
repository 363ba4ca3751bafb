/*
 * Lint-checked set of banner outcome strings for click, cancel, download and dismiss; source
 * retention keeps nothing at runtime.
 */
package com.quaravex.eventlog.lib.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({CrossType.CLICK, CrossType.CANCEL, CrossType.DOWNLOAD, CrossType.DISMISS})
@Retention(RetentionPolicy.SOURCE)
public @interface CrossType {

    String CLICK = "banner_click";

    String CANCEL = "banner_cancel";

    String DOWNLOAD = "banner_download";

    String DISMISS = "banner_dismiss";

}
