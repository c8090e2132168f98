/*
 * Shadows Matrix with the legacy shadow and changes only set. When the source's shadow is this
 * same shadow, set does nothing, so the matrix keeps its values. The picker chooses this class
 * under legacy graphics and ShadowNativeMatrix under native graphics.
 */
package app.host

import android.graphics.Matrix
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowLegacyMatrix
import org.robolectric.shadows.ShadowNativeMatrix

/**
 * A mend of the host's legacy Matrix shadow for self-copies: its set(src) empties the matrix first,
 * so matrix.set(matrix) left the identity, where a device keeps the matrix as it is. Native graphics
 * keep the host's own shadow.
 */
@Implements(value = Matrix::class, shadowPicker = MatrixSelfCopy.Picker::class)
class MatrixSelfCopy : ShadowLegacyMatrix() {
    @Implementation
    override fun set(src: Matrix?) {
        // A null source or any other matrix still goes to the legacy set.
        if (src == null || Shadow.extract<Any>(src) !== this) super.set(src)
    }

    class Picker : GraphicsShadowPicker<Any>(MatrixSelfCopy::class.java, ShadowNativeMatrix::class.java)
}
