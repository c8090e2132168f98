/*
 * Handles two kinds of click on the recap screen, chosen by the action code fixed at construction.
 * Code 0 sends a back-navigation action to the fragment's view model. Any other code captures the
 * montage card as a bitmap and passes it to a TorleVanBitmapHandler built from the fragment. On
 * API 26 and later the capture copies window pixels asynchronously through PixelCopy, and the
 * result arrives on the main looper through BitmapCopyListener; older versions draw the view
 * synchronously onto a canvas.
 */
package app.torlevan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import binding.FragmentDayRecapBinding;
import app.ui.NavigateBackAction;
import reminder.BitmapCopyListener;

import com.melmevio.android.ui.torlevan.TorleVanFragment;
import com.melmevio.android.ui.torlevan.TorleVanViewModel;

public final class TorleVanClickListener implements View.OnClickListener {
    public final int action;
    public final TorleVanFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((TorleVanViewModel) this.fragment.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            default: {
                // Captures the recap card scaled to a width of 1080 px and passes the bitmap on
                View card = this.fragment.getBinding().torleVanMontage.getRoot();
                Window window = this.fragment.requireActivity().getWindow();
                TorleVanBitmapHandler onBitmap = new TorleVanBitmapHandler(this.fragment);
                // Keeps the card's aspect ratio at a fixed width of 1080, so a 540×720 card gives
                // 720 / 540 × 1080 = 1440. The card must already be laid out with a nonzero width.
                float height = (float) card.getHeight() / card.getWidth() * 1080;
                if (Build.VERSION.SDK_INT >= 26) {
                    Bitmap bitmap = Bitmap.createBitmap(1080, (int) height, Bitmap.Config.ARGB_8888);
                    int[] location = new int[2];
                    card.getLocationInWindow(location);
                    // The source rect is the card's bounds in window coordinates at its on-screen
                    // size. PixelCopy scales that region to fill the 1080-wide bitmap.
                    Rect rect = new Rect(location[0], location[1], card.getWidth() + location[0], card.getHeight() + location[1]);
                    // The handler is bound to the main looper, so the copy result is delivered on
                    // the UI thread.
                    PixelCopy.request(window, rect, bitmap, new BitmapCopyListener(onBitmap, bitmap), new Handler(Looper.getMainLooper()));
                } else {
                    // This fallback keeps the card's own pixel size rather than the 1080 width,
                    // and RGB_565 stores no alpha.
                    Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    card.draw(canvas);
                    // Detaches the bitmap from the canvas before the handler takes it.
                    canvas.setBitmap(null);
                    onBitmap.invoke(bitmap);
                }
                return;
            }
        }
    }

    public TorleVanClickListener(TorleVanFragment torleVanFragment, int action) {
        this.action = action;
        this.fragment = torleVanFragment;
    }
}
