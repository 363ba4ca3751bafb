package com.calranix.banner.views;

import java.util.ArrayList;

import types.GenericTypeToken;

/**
 * Subclass that pins the generic argument ArrayList<Object> so it survives erasure at runtime.
 */
class ArrayListObjectTypeToken extends GenericTypeToken<ArrayList<Object>> {
}
