/*
 * Wraps onTabSelected in a new function that forwards each index unchanged.
 */
package connect

internal fun TabIndexChangeHandler(onTabSelected: Function1<Int, Unit>): Function1<Int, Unit> =
    { index ->
        onTabSelected.invoke(index)
    }
