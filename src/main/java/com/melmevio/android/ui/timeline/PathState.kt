/*
 * Lists six path states as a plain enum with no fields or behavior.
 */
package com.melmevio.android.ui.timeline

enum class PathState{
    ONPATH,
    OFFPATH,
    TOONPATH,
    TOOFFPATH,
    HEADERONPATH,
    HEADEROFFPATH
}
