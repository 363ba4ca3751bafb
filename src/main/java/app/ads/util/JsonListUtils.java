/*
 * Reads a remote config value as a JSON array of strings, and falls back to the given default
 * otherwise.
 */
package app.ads.util;

import com.google.gson.Gson;

import ads.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public abstract class JsonListUtils {
    public static final List getListOrDefault(RemoteConfig remoteConfig, String key, List list) {
        Intrinsics.checkNotNullParameter(remoteConfig, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(list, "default");
        try {
            // Malformed JSON, or a null parse result that fails at isEmpty, is caught below. An
            // empty array such as [] also keeps the default, while ["a","b"] replaces it.
            Collection parsed = (Collection) new Gson().fromJson(remoteConfig.getString(key), new ArrayListStringType().getType());
            if (!parsed.isEmpty()) {
                list = (List) parsed;
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
