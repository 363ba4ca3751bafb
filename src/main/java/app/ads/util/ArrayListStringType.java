/*
 * Captures the ArrayList<String> type for Gson, which erasure would otherwise hide.
 */
package app.ads.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ArrayListStringType extends TypeToken<ArrayList<String>> {
}
