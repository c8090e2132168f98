/*
 * Stateless singleton refresh event implementing UiEventWithData, with no fields.
 */
package app.ui

import base.UiEventWithData

object RefreshAction : UiEventWithData
