package reminder;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the copied bitmap on once PixelCopy has filled it.
 */
public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1<Bitmap, Unit> onBitmap;
    public final Bitmap bitmap;

    public BitmapCopyListener(Function1<Bitmap, Unit> onBitmap, Bitmap bitmap) {
        this.onBitmap = onBitmap;
        this.bitmap = bitmap;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            this.onBitmap.invoke(this.bitmap);
        }
    }
}
