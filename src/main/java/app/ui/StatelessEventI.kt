/*
 * A shared UiEventWithData object that carries no values at all.
 */
package app.ui

import base.UiEventWithData

object StatelessEventI: UiEventWithData
