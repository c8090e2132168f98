/*
 * A single OnApplyWindowInsetsListener serves several screens: each constructor stores one target
 * and a kind code, and onApplyWindowInsets switches on that code to apply window insets to that
 * target. Three branches push their target's top edge down by the top of the type-7 insets, using
 * the top margin in kinds 0 and 5 and the top padding in kind 4, and then return the insets as
 * consumed. Kind 1 passes insets through unchanged, kind 2 lets the fragment decide whether to
 * consume them, and kind 3 moves focus to an edit text while the type-8 insets are hidden. Only
 * top values change; other sides keep what they had.
 */
package comingsoon;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melmevio.android.android.ui.common.FixedKeyboardEditText;
import com.melmevio.android.ui.ComingSoonFragment;
import com.melmevio.android.ui.mealdetail.QuantitySelectorCustomFragment;
import com.melmevio.android.ui.profile.ChartSelectorFragment;
import com.melmevio.android.ui.settings.SettingsFragment;

import app.ui.InsetsFragment;
import app.ui.ViewStateFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import com.melmevio.android.databinding.FragmentChartSelectorBinding;
import app.binding.ToolbarLayoutBinding;

public final class InsetsHandler implements OnApplyWindowInsetsListener {
    // Chosen by the constructor; selects how insets are applied to the captured target.
    public final int kind;
    /**
     * The view, fragment or binding that kind operates on; it is cast without checking, so its
     * runtime class must match the kind the constructor set.
     */
    public final Object target;

    /**
     * Returning WindowInsetsCompat.CONSUMED stops the insets reaching child views, while returning
     * insets lets children apply them as well.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.kind;
        // Stays null unless the layout params really are margin params, so cases 0 and 5 skip the
        // margin update for views whose parent gives them no margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        switch (i) {
            case 0:
                View targetView = (View) this.target;
                int comingSoonIndex = ComingSoonFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(targetView, "$view");
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                Intrinsics.checkNotNullParameter(insets, "insets");
                // The type-7 insets, which the check message labels as system bars; only their top
                // value is used, so a top inset of 63 px sets the top margin to 63 while the left,
                // right and bottom margins keep their current values.
                Insets comingSoonInsets = insets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(comingSoonInsets, "insets.getInsets(WindowI…Compat.Type.systemBars())");
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, comingSoonInsets.top, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                }
                // The insets are reported as consumed even when the margin could not be set, so
                // child views never see them.
                return WindowInsetsCompat.CONSUMED;
            case 1:
                ViewStateFragment viewStateFragment = (ViewStateFragment) this.target;
                int viewStateNone = ViewStateFragment.NONE;
                Intrinsics.checkNotNullParameter(viewStateFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                Intrinsics.checkNotNullParameter(insets, "insets");
                // Passes the insets on untouched; this branch only runs the null checks.
                return insets;
            case 2:
                InsetsFragment insetsFragment = (InsetsFragment) this.target;
                Intrinsics.checkNotNullParameter(insetsFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                Intrinsics.checkNotNullParameter(insets, "insets");
                // The fragment's consumeInsets decides: true stops dispatch to children with
                // CONSUMED, false hands the same insets on.
                return insetsFragment.consumeInsets(insets) ? WindowInsetsCompat.CONSUMED : insets;
            case 3:
                QuantitySelectorCustomFragment quantitySelectorCustomFragment = (QuantitySelectorCustomFragment) this.target;
                int quantityIndex = QuantitySelectorCustomFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(quantitySelectorCustomFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                Intrinsics.checkNotNullParameter(insets, "insets");
                // The branch acts only while the type-8 insets are not visible; when they are, the
                // insets are returned with no focus change.
                if (!insets.isVisible(8)) {
                    FixedKeyboardEditText fixedKeyboardEditText = (FixedKeyboardEditText) quantitySelectorCustomFragment.getViewBinding().editText;
                    fixedKeyboardEditText.requestFocus();
                    // pendingFocus is set before applyPendingFocus runs, so that call sees the
                    // flag already raised.
                    fixedKeyboardEditText.pendingFocus = true;
                    fixedKeyboardEditText.applyPendingFocus();
                }
                // Unlike the margin and padding branches, this one never consumes the insets, so
                // child views still receive them.
                return insets;
            case 4:
                ChartSelectorFragment chartSelectorFragment = (ChartSelectorFragment) this.target;
                int chartSelectorIndex = ChartSelectorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chartSelectorFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                Intrinsics.checkNotNullParameter(insets, "insets");
                Insets chartInsets = insets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(chartInsets, "insets.getInsets(WindowI…Compat.Type.systemBars())");
                FragmentChartSelectorBinding contentBinding = chartSelectorFragment.getViewBinding();
                // A null binding reaches throwUninitializedPropertyAccessException naming
                // "viewBinding", so this branch needs the fragment's view binding to be set before
                // insets are dispatched.
                if (contentBinding != null) {
                    View root = contentBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                    // The root's top padding, not its margin, takes the inset, so the root keeps
                    // its place and its content starts below the bars; with a top inset of 63 px
                    // the top padding becomes 63 and the other paddings are unchanged.
                    root.setPadding(root.getPaddingLeft(), chartInsets.top, root.getPaddingRight(), root.getPaddingBottom());
                    return WindowInsetsCompat.CONSUMED;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            default:
                // Kind 5 lands here, as does any kind with no case of its own; the target must
                // then be a ToolbarLayoutBinding, and the top margin of its root is set the same
                // way as in case 0.
                ToolbarLayoutBinding toolbarLayoutBinding = (ToolbarLayoutBinding) this.target;
                int settingsPageIndex = SettingsFragment.PAGE_INDEX;
                Intrinsics.checkNotNullParameter(toolbarLayoutBinding, "$viewBinding");
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                Intrinsics.checkNotNullParameter(insets, "insets");
                Insets settingsInsets = insets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(settingsInsets, "insets.getInsets(WindowI…Compat.Type.systemBars())");
                ViewGroup.LayoutParams settingsLayoutParams = toolbarLayoutBinding.root.getLayoutParams();
                if (settingsLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) settingsLayoutParams;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, settingsInsets.top, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                }
                return WindowInsetsCompat.CONSUMED;
        }
    }

    /**
     * Unlike the other constructors, this one takes a plain View, whose own layout params case 0
     * adjusts.
     */
    public InsetsHandler(View view) {
        this.kind = 0;
        this.target = view;
    }

    public InsetsHandler(QuantitySelectorCustomFragment quantitySelectorCustomFragment) {
        this.kind = 3;
        this.target = quantitySelectorCustomFragment;
    }

    public InsetsHandler(ChartSelectorFragment chartSelectorFragment) {
        this.kind = 4;
        this.target = chartSelectorFragment;
    }

    public InsetsHandler(ViewStateFragment viewStateFragment) {
        this.kind = 1;
        this.target = viewStateFragment;
    }

    public InsetsHandler(InsetsFragment insetsFragment) {
        this.kind = 2;
        this.target = insetsFragment;
    }

    public InsetsHandler(ToolbarLayoutBinding toolbarLayoutBinding) {
        this.kind = 5;
        this.target = toolbarLayoutBinding;
    }
}
