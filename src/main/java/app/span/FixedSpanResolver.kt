/*
 * Returns the constructor-given spans for every item; the constructor takes trailing before
 * leading.
 */
package app.span

import items.ItemInfo
import items.ItemParams

class FixedSpanResolver(val trailing: Int, val leading: Int) : SpanResolver {
    override fun leadingSpan(info: ItemInfo, params: ItemParams) = leading
    override fun trailingSpan(info: ItemInfo, params: ItemParams) = trailing
}
