/*
 * Holds a Context as a public property and adds no behavior.
 */
package app.formatting

import android.content.Context

class ResourceContextHolder(val context: Context)
