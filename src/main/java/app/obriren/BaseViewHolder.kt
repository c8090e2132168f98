/*
 * Header and question rows carry hasFilter; the add row is a single shared object.
 */
package app.obriren

import app.model.QA

/**
 * A row of the custom questions list.
 */
sealed class BaseViewHolder

data class HeaderItem(val hasFilter: Boolean) : BaseViewHolder()

data class ListQaItem(val qa: QA, val hasFilter: Boolean) : BaseViewHolder()

object AddItem : BaseViewHolder()
