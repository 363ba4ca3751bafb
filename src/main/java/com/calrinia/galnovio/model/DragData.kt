/*
 * Pairs an ItemControl with an integer index as one immutable value.
 */
package com.calrinia.galnovio.model

data class DragData(val index: Int, val item: ItemControl)
