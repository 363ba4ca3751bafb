/*
 * Public, final Gson type token that carries the List<Object> type for Gson conversions.
 */
package com.lanrivio.base.billing;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ObjectListTypeTokenFinal extends TypeToken<List<Object>> {
}
