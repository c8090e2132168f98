package app.resources

import android.content.res.Resources

object ResourceNames {
    /**
     * Returns a textual representation of the specified resource identifier.
     *
     * @param resources The resources to get the identifier name from.
     * @param resid The identifier whose name should be returned.
     * @return The name of the specified resource identifier, or a hexadecimal representation
     *         if the [resources] is `null`.
     * @throws Resources.NotFoundException if the identifier can't be found.
     */
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun toResourceName(resources: Resources?, resid: Int): String {
        if (resources == null) {
            // Without resources no name lookup is possible, so the raw id is returned as hex, e.g.
            // 0x7f010001 gives "#7f010001", and nothing is thrown.
            return "#" + Integer.toHexString(resid)
        }
        val pkg: String
        val sep: String
        // identifiers of the app's own package (0x7f) are written without a package prefix
        if ((resid ushr 24 and 0xff) != 0x7f) {
            pkg = resources.getResourcePackageName(resid)
            sep = ":"
        } else {
            pkg = ""
            sep = ""
        }
        val type = resources.getResourceTypeName(resid)
        val entry = resources.getResourceEntryName(resid)
        val pLen: Int = pkg.length
        val sLen: Int = sep.length
        val tLen: Int = type.length
        val eLen: Int = entry.length
        // Exact capacity, e.g. "@android:string/ok" is 1 + 7 + 1 + 6 + 1 + 2 = 18 characters.
        val len = "@".length + pLen + sLen + tLen + 1 + eLen
        return StringBuilder(len).apply {
            append('@')
            append(pkg)
            append(sep)
            append(type)
            append('/')
            append(entry)
        }.toString()
    }
}
