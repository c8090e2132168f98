/*
 * Re-evaluates, after each layout change of the bound text view, whether the simple details
 * screen's read-more button should show. It reads the text's Layout and checks whether the last
 * line has ellipsized characters.
 */
package challengedetails;

import android.text.Layout;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleFragment;
import app.binding.FormItemBinding;

import com.melmevio.android.databinding.FragmentChallengeDetailsSimpleBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreLayoutListener implements View.OnLayoutChangeListener {
    public final ChallengeDetailsSimpleFragment fragment;
    public final MaterialTextView textView;

    public ReadMoreLayoutListener(MaterialTextView materialTextView, ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment) {
        this.textView = materialTextView;
        this.fragment = challengeDetailsSimpleFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        MaterialTextView materialTextView = this.textView;
        ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment = this.fragment;
        int i9 = ChallengeDetailsSimpleFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(materialTextView, "$textView");
        Intrinsics.checkNotNullParameter(challengeDetailsSimpleFragment, "this$0");
        Layout layout = materialTextView.getLayout();
        // Before the first layout pass getLayout() is null, and the button keeps its current
        // visibility.
        if (layout != null) {
            int lineCount = layout.getLineCount();
            View readMoreBtn = ((FragmentChallengeDetailsSimpleBinding) challengeDetailsSimpleFragment.getBinding()).readMoreBtn;
            Intrinsics.checkNotNullExpressionValue(readMoreBtn, "viewBinding.readMoreBtn");
            // The button is shown only when the last line of the text is ellipsized
            readMoreBtn.setVisibility((lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0 ? 0 : 1) != 0 ? 4 : 0);
        }
    }
}
