package app.util

/**
 * A copy of an answers map whose inner maps are copied too, so later edits of one leave the other
 * as it was.
 */
fun Map<String, Map<String, Boolean>>.copyMap(): Map<String, Map<String, Boolean>> = mapValues { it.value.toMap() }
