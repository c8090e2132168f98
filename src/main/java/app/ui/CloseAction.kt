/*
 * Stateless singleton close event that implements UiEventWithData but carries no fields.
 */
package app.ui

import base.UiEventWithData

object CloseAction : UiEventWithData
