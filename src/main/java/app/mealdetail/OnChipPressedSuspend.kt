/*
 * Toggles one answer chip of a question and pushes the resulting answers either into the view
 * state or to the repository. A per-question map is rebuilt from the current selections, cleared
 * first for single-selection questions. The full answers map is then rebuilt, dropping the
 * question once it has no answer left. A CreateMealDetail state is copied, validated and set. A
 * MealDetailLoaded state needs a non-null imagePath: it is then sent through
 * repository.changeQAIds when saveThroughNetwork is true, or copied into the state otherwise. Any
 * other state is left unchanged.
 */
package app.mealdetail

import app.util.copyMap
import com.melmevio.android.ui.mealdetail.MealDetailViewModel

suspend fun MealDetailViewModel.onChipPressedSuspend(
        questionId: String,
        isSelection: Boolean,
        answerId: String,
        saveThroughNetwork: Boolean,
        category: String,
        categoryId: String
    ) {
        (currentState as? MealDetailState2)?.let {
            // toMutableMap makes a new map, so the current state's inner map is not changed; a
            // question with no answers yet starts from an empty map.
            val choosenChip = it.selections[questionId]?.toMutableMap() ?: mutableMapOf()
            if (isSelection) {
                // first throws NoSuchElementException if questionId is not among qaList.
                // Single-selection questions drop earlier answers, so only answerId remains.
                if (!it.qaList.first { item ->
                        item.id == questionId
                    }.multipleSelection) {
                    choosenChip.clear()
                }
                choosenChip[answerId] = true
            } else {
                choosenChip.remove(answerId)
            }
            val answers = it.selections.toMutableMap()
            // Example: unselecting the only chosen answer of question q leaves choosenChip empty,
            // so q is removed from answers rather than kept with an empty map.
            if (choosenChip.isNotEmpty()) {
                answers[questionId] = choosenChip
            } else {
                answers.remove(questionId)
            }


            when (val stateOf = it) {
                is CreateMealDetail -> {
                    // description is taken from the view model's current value, not from the
                    // previous state.
                    val new = stateOf.copy(
                        description = this.description,
                        qaAnswers = answers
                    )
                    validateEntry(new)
                    updateState(new)

                }
                is MealDetailLoaded -> {
                    // imagePath is read once into a local so the null check holds for the calls
                    // below; with a null path a loaded entry is left untouched.
                    val path = imagePath
                    if (path != null) {
                        if (saveThroughNetwork) {
                            // In this branch the view state is not updated here, and answers is
                            // passed through copyMap.
                            repository.changeQAIds(
                                path,
                                answers.copyMap(),
                                it.dateTime,
                                it.mealType,
                                stateOf.id,
                                category,
                                categoryId,
                                isSelection
                            )
                        } else {
                            updateState(
                                stateOf.copy(
                                    description = this.description,
                                    qaAnswers = answers
                                )
                            )
                        }
                    }
                }
                else -> {}
            }


        }

    }
