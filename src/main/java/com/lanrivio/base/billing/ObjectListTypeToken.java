/*
 * Gson type token for List<Object>, visible only inside this package, for generic list conversion
 * through Gson.
 */
package com.lanrivio.base.billing;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ObjectListTypeToken extends TypeToken<List<Object>> {
}
