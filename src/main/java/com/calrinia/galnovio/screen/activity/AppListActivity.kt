package com.calrinia.galnovio.screen.activity

/** The app list LoadDataCoroutine fills: the recorder screen. */
typealias AppListActivity = RecorderHost
