/*
 * Dialog button listener shared through nine constant instances with options 0 to 8; a click does
 * nothing in any option.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Each constant is built once at class load and keeps no state besides its option, so one
     * instance can serve any number of dialogs.
     */
    public static final DialogClickListener2 captureImage = new DialogClickListener2(0);

    public static final DialogClickListener2 addQaAnswer = new DialogClickListener2(1);

    public static final DialogClickListener2 friendDetails = new DialogClickListener2(2);

    public static final DialogClickListener2 pickMode  = new DialogClickListener2(3);

    /**
     * The five pick-mode constants carry options 3 to 7, in declaration order.
     */
    public static final DialogClickListener2 pickModeTwo = new DialogClickListener2(4);

    public static final DialogClickListener2 pickModeThree = new DialogClickListener2(5);

    public static final DialogClickListener2 pickModeFour = new DialogClickListener2(6);

    public static final DialogClickListener2 pickModeFive = new DialogClickListener2(7);

    public static final DialogClickListener2 profile = new DialogClickListener2(8);
    /**
     * Selects the switch branch; option 8 and any value outside 0 to 7 fall to the default branch.
     */
    public final int option;

    public DialogClickListener2(int option) {
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each branch returns at once; neither the dialog nor which, the index of the pressed
        // button, is read.
        switch (option) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            case 6: {
                return;
            }
            case 7: {
                return;
            }
            default: {
                return;
            }
        }
    }

}
