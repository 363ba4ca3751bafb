// Stand-in for the Facebook SDK: the activity that runs a custom-tab login; refreshed with the redirect URL.
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
    public static final String EXTRA_URL = "CustomTabMainActivity.extra_url";
    public static final String REFRESH_ACTION = "CustomTabMainActivity.action_refresh";
}
