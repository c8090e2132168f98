package app.obriren;

import android.content.DialogInterface;

// Buttons of confirmation dialogs that only close the dialog; one instance per dialog.
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public static final DialogButtonListener GOAL_DIALOG = new DialogButtonListener();
    public static final DialogButtonListener MEAL_DETAIL_DIALOG = new DialogButtonListener();
    public static final DialogButtonListener PROFILE_DIALOG = new DialogButtonListener();
    public static final DialogButtonListener EDIT_PROFILE_DIALOG = new DialogButtonListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
