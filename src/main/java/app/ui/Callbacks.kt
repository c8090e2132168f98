/*
 * Two notifications an implementer receives when something is shown or hidden.
 */
package app.ui

interface Callbacks {
    fun onShow()
    fun onHide()
}
