/*
 * Gson type token that keeps the full ArrayList<ItemControl> type at runtime, so Gson can build
 * elements of that class despite erasure.
 */
package com.calrinia.galnovio.util;

import com.calrinia.galnovio.model.ItemControl;

import java.util.ArrayList;

class ItemControlListType extends com.google.gson.reflect.TypeToken<ArrayList<ItemControl>> {
    public ItemControlListType() {
    }
}
