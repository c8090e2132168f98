package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel

/**
 * The click action is built from the view model and dialog state on each pass that is not skipped.
 */
internal fun ConnectScreenContent2(
    viewModel: ConnectScreenViewModel,
    showDialog: f1.w0_2<Boolean>
): Function2<f1.g_2, Int, Unit> =
    { composer, changedFlags ->
        if (((changedFlags and 0xB) xor 0x2) == 0 && composer.u()) {
            // Skipped only when (flags & 0xB) equals 0x2, so 0x2 or 0x6 qualify but 0x3 does not,
            // and the composer agrees.
            composer.B()
        } else {
            val onClick4: Function0<Unit> = ConnectLaunchAction(viewModel, showDialog)
            d1.x_2.a(
                onClick4,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ConnectComposables.resetButtonLambda,
                composer,
                805306368,
                510
            )
        }
    }
