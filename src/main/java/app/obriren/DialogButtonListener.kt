/*
 * Each dialog gets its own enum constant, so every negative button reuses one shared instance
 * whose click does nothing.
 */
package app.obriren

import android.content.DialogInterface

/**
 * Negative buttons of the confirmation dialogs: they only close the dialog, which the dialog does
 * by itself.
 */
enum class DialogButtonListener : DialogInterface.OnClickListener {
    GOAL_DIALOG,
    MEAL_DETAIL_DIALOG,
    MEAL_DIALOG,
    PROFILE_DIALOG,
    EDIT_PROFILE_DIALOG,
    WEB_SHARE_DIALOG;

    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
