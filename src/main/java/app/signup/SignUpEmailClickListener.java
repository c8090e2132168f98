/*
 * Handles the email sign-up screen's two button kinds. Kind 0 sends a navigate-back action. Any
 * other kind hides the keyboard, reads the current text of each input layout in the order
 * inputLayouts returns them, and runs SignUpOnPressedCoroutine through the view model's execute
 * with the first four values. A layout without an edit text or text gives a null entry, so the
 * coroutine can receive nulls.
 */
package app.signup;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.ui.settings.signup.SignUpEmailFragment;
import com.melmevio.android.ui.settings.signup.SignUpEmailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;
import app.reminder.ViewHelpersKt;

public final class SignUpEmailClickListener implements View.OnClickListener {
	/**
	 * Only 0 is matched; every other value submits the form.
	 */
	public final int kind;
	public final SignUpEmailFragment f;

	public SignUpEmailClickListener(SignUpEmailFragment f, int kind) {
		this.kind = kind;
		this.f = f;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				SignUpEmailFragment fragment = f;
				int defaultFlags = SignUpEmailFragment.DEFAULT_FLAGS;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpEmailViewModel) fragment.getViewModel()).send(NavigateBackAction.INSTANCE);
				return;
			}
			default: {
				SignUpEmailFragment fragment = f;
				int defaultFlags = SignUpEmailFragment.DEFAULT_FLAGS;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				// The keyboard is hidden from the clicked view before the field values are read.
				ViewHelpersKt.hideKeyboard(view);
				Iterable iterable = fragment.inputLayouts();
				// Capacity is the iterable's size when it is a Collection, otherwise 10; it only
				// sizes the list.
				Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				Iterator it = iterable.iterator();
				String input;
				while (it.hasNext()) {
					EditText editText = ((TextInputLayout) it.next()).getEditText();
					// Reset for each layout so a layout without an edit text adds null rather than
					// the previous field's value.
					input = null;
					if (editText != null) {
						Editable text = editText.getText();
						// A null Editable becomes a null entry instead of an empty string.
						input = text == null ? null : text.toString();
					}
					arrayList.add(input);
				}
				// Values are taken by position: at least four layouts are needed or get throws
				// IndexOutOfBoundsException, and any layouts past the fourth are ignored.
				List list = (List) arrayList;
				String firstInput = (String) list.get(0);
				String secondInput = (String) list.get(1);
				String thirdInput = (String) list.get(2);
				String fourthInput = (String) list.get(3);
				SignUpEmailViewModel viewModel = (SignUpEmailViewModel) fragment.getViewModel();
				// The values reach the coroutine in constructor order first, view model, second,
				// third, fourth; the coroutine runs inside the view model's execute call.
				viewModel.execute(false, (scope, continuation) -> new SignUpOnPressedCoroutine(firstInput, viewModel, secondInput, thirdInput, fourthInput).execute(continuation));
				return;
			}
		}
	}
}
