/*
 * Adapts an EditableTextField's auto-save check into a no-argument Boolean function.
 */
package app.mealdetail

import kotlin.jvm.internal.FunctionReferenceImpl

class AutoSaveFunctionReference(private val receiver: Any?) : () -> Boolean {
    override fun invoke(): Boolean = (receiver as EditableTextField).isAutoSave()
}
