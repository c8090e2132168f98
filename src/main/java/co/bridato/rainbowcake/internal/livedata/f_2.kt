/*
 * Adds value delivery to the observer-registration contract of d_2.
 */
package co.bridato.rainbowcake.internal.livedata

internal interface f_2<T> : d_2<T> {

    fun a(value: T)

}
