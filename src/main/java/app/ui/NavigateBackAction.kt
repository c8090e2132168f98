/*
 * Stateless singleton back-navigation event implementing UiEventWithData, with no fields.
 */
package app.ui

import base.UiEventWithData

object NavigateBackAction : UiEventWithData
