package app.mealdetail.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class SubmitCommentClick(
    @JvmField val onSubmit: (String) -> Unit,
    @JvmField val keyboardController: androidx.compose.ui.platform.w1_2?,
    @JvmField val scope: CoroutineScope,
    @JvmField val commentText: f1.w0_2<String>,
    @JvmField val listState: t0.o0_2
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The text must be read before the field is cleared. Swapping these lines would submit "".
        // Empty text is still submitted.
        onSubmit(CommentsContent.getStateText(this.commentText))
        this.commentText.value = ""
        // A null keyboard controller is skipped. The scroll is launched without waiting for it.
        this.keyboardController?.b()
        this.scope.launch(
            block = CoroutineLiteral(
                this.listState,
                null
            )
        )
    }
}
