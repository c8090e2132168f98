package app.mealdetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference to isAutoSave. invoke casts the receiver, so a receiver that is not an
 * EditableTextField throws ClassCastException.
 */
class AutoSaveFunctionReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, EditableTextField::class.java, "isAutoSave", "isAutoSave()Z", 0),
    () -> Boolean {
    override fun invoke(): Boolean = (receiver as EditableTextField).isAutoSave()
}
