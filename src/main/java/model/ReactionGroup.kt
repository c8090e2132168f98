package model

import app.model.QA
import app.model.QAElement

/**
 * A question with its answers as the reaction rows read them (the row names are in
 * app.mealdetail.compose).
 */
typealias ReactionGroup = QA

typealias ReactionOption = QAElement
