/*
 * Singleton profile state carrying no chart data, unlike ChartsLoadedEditable.
 */
package app.profile

object ChartsUnloaded : ProfileBase()
