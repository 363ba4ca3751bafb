/*
 * Gson type token for List<String>, so Gson can read a JSON array straight into a list of strings.
 */
package com.lanrivio.base.billing;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<List<String>> {

}
