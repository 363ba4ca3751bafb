package com.lanrivio.base.billing;

import java.util.List;

import types.GenericTypeToken;

/**
 * Subclass that pins the generic argument List<Object> so it survives erasure at runtime.
 */
class ObjectListTypeHolder extends GenericTypeToken<List<Object>> {
}
