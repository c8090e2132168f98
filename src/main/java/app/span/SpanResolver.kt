/*
 * Computes an item's leading and trailing spans from its info and parameters.
 */
package app.span

import items.ItemInfo
import items.ItemParams

interface SpanResolver {
    fun leadingSpan(info: ItemInfo, params: ItemParams): Int
    fun trailingSpan(info: ItemInfo, params: ItemParams): Int
}
