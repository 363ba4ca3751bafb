// Stand-in for the Facebook SDK: the activity a custom-tab login redirect returns to.
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}
