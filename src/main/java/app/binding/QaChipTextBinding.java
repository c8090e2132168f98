/*
 * Wraps a layout whose root is a single Chip; inflate creates it, optionally adds it to a parent,
 * and tags the binding with type 2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.melmevio.android.R;

import java.util.Objects;

public final class QaChipTextBinding implements ViewBinding {
  // Which of the chip layouts sharing this class the binding was created for.
  public final int type;

  public final Chip rootView;

  public QaChipTextBinding(Chip rootView, int type) {
    this.type = type;
    this.rootView = rootView;
  }

  public Chip getChip() {
    return rootView;
  }
  public static QaChipTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Passing the parent without attaching lets the root take LayoutParams from that parent, and
    // addView then attaches it only when asked. With attachToParent true, viewGroup must not be
    // null.
    View view = layoutInflater.inflate(R.layout.layout_qa_chip_text, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    Objects.requireNonNull(view, "rootView");
    return new QaChipTextBinding((Chip) view, 2);
  }

  @Override
  public View getRoot() {
    return getChip();
  }
}
