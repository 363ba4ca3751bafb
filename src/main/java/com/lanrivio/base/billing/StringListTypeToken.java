package com.lanrivio.base.billing;

import java.util.List;

import types.GenericTypeToken;

/**
 * Subclass that pins the generic argument List<String> so it survives erasure at runtime.
 */
class StringListTypeToken extends GenericTypeToken<List<String>> {

}
