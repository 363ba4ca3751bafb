/*
 * Gson type token describing ArrayList<Object>, so a JSON array can be read into that list type
 * through Gson.
 */
package com.calranix.banner.views;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class ArrayListObjectTypeToken extends TypeToken<ArrayList<Object>> {
}
