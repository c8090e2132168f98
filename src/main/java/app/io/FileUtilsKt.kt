/*
 * Returns the text after the file name's last dot, or an empty string when the name has no dot.
 */
package app.io

import java.io.File

fun File.getExtension() = name.substringAfterLast('.', "")
