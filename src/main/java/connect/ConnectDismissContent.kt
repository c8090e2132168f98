package connect

/**
 * The button's click passes false to updateState for showDialog.
 */
internal fun ConnectDismissContent(showDialog: f1.w0_2<Boolean>): Function2<f1.g_2, Int, Unit> =
    { composer, changedFlags ->
        if (((changedFlags and 0xB) xor 0x2) == 0 && composer.u()) {
            composer.B()
        } else {
            composer.e(1157296644)
            val invalid = composer.P(showDialog)
            var onClick = composer.g()
            // Reuse the remembered click action while the dialog state stays the same.
            if (invalid || onClick === f1.g_2.a_2.b) {
                // A new action is needed when showDialog changes because the old one captured the
                // previous state object.
                onClick = HideDialogAction(showDialog)
                composer.H(onClick)
            }
            composer.L()
            @Suppress("UNCHECKED_CAST")
            d1.x_2.a(
                onClick as Function0<Unit>,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ConnectComposables.cancelButtonLambda,
                composer,
                805306368,
                510
            )
        }
    }
