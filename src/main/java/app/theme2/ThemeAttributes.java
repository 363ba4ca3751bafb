package app.theme2;

/**
 * Constant holder only. Callers can still write to the public array, so treat it as read-only.
 */
public abstract class ThemeAttributes {
  // Two framework attribute ids followed by the app's own attribute ids.
  public static final int[] themeAttrIds = {16843071, 16843072, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788, 2130968970, 2130968971, 2130968973, 2130968974, 2130968976};
}
