package compat;

// Imports of the library copies below (not compiled):
/*
import app.NotificationHelper;
import app.RecorderClickListener;
import res.CacheEntry;
import res.CacheKey;
import res.ColorStateListCache;
import res.ColorStateListInflater;
import res.ResourcesApi23Impl;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import java.util.WeakHashMap;
*/

public abstract class PermissionChecker {
   public static final Object lock = new Object();

   /**
    * Returns 0 when granted and -1 when denied, the framework's result codes. A null permission
    * throws.
    */
   // Library copy (androidx ContextCompat.checkSelfPermission internals, not app code): not compiled.
   /*
   public static int checkSelfPermission(Context context, String permission) {
      if (permission == null) {
         throw new NullPointerException("permission must be non-null");
      } else if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
         NotificationHelper notificationManagerCompat = new NotificationHelper(context);

          return RecorderClickListener.areNotificationsEnabled(notificationManagerCompat.manager) ? 0 : -1;
      } else {
         return context.checkPermission(permission, Process.myPid(), Process.myUid());
      }
   }
   */

   /**
    * Reuses a cached inflation keyed by resources and theme. Plain colors and failed inflations
    * fall back to the framework.
    */
   // Library copy (androidx ResourcesCompat.getColorStateList internals, not app code): not compiled.
   /*
   public static ColorStateList getColorStateList(int resId, Context context) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      CacheKey key = new CacheKey(resources, theme);
       ColorStateList cached = null;

      synchronized(ColorStateListCache.lock) {
          SparseArray<CacheEntry> entries = (SparseArray<CacheEntry>) ColorStateListCache.cache.get(key);
          if (entries != null && entries.size() > 0) {
              CacheEntry entry = entries.get(resId);
              if (entry != null) {
                  // An entry is stale when the configuration changed or the theme hash differs;
                  // hash 0 means no theme. Stale entries are evicted so they are rebuilt below.
                  if (!entry.configuration.equals(resources.getConfiguration()) || !(theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                      entries.remove(resId);
                  } else {
                      cached = entry.colorStateList;
                  }
              }
          }
      }
      if (cached != null) {
         return cached;
      }
       // One TypedValue is kept per thread and reused across calls.
       TypedValue value = (TypedValue) ColorStateListCache.threadLocal.get();
      if (value == null) {
          value = new TypedValue();
          ColorStateListCache.threadLocal.set(value);
      }
      resources.getValue(resId, value, true);
      // Color values of types 28..31 are plain colors and are left to the framework
      final boolean resolved = value.type >= 28 && value.type <= 31;
      ColorStateList inflated;
      if (resolved) {
          inflated = null;
      } else {
          XmlResourceParser parser = resources.getXml(resId);

          try {
              inflated = ColorStateListInflater.inflate(resources, parser, theme);
          } catch (Exception e) {
              Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
              inflated = null;
          }
      }
      // Only successful inflations are cached; framework fallbacks are fetched again on every
      // call.
      if (inflated != null) {
          synchronized(ColorStateListCache.lock) {
              WeakHashMap<CacheKey, SparseArray<CacheEntry>> map = ColorStateListCache.cache;
              SparseArray<CacheEntry> entries = map.get(key);
              if (entries == null) {
                  entries = new SparseArray<>();
                  map.put(key, entries);
              }

              entries.append(resId, new CacheEntry(inflated, key.resources.getConfiguration(), theme));
          }

         return inflated;
      } else {
         return ResourcesApi23Impl.getColorStateList(resources, resId, theme);
      }
   }
   */
}
