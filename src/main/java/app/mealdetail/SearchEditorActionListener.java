/*
 * Editor-action listener shared by four screens, chosen by constructor overload. The custom
 * quantity, forgot-password and login screens turn the IME done action into a click on their
 * confirm button, while the article search binding consumes every action. Each constructor sets
 * kind and target together, so the casts in onEditorAction always match the stored target.
 */
package app.mealdetail;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melmevio.android.ui.mealdetail.QuantitySelectorCustomFragment;
import com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordFragment;
import com.melmevio.android.ui.onboarding.login.LoginFragment;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
 // Selects which target type this listener handles.
 public final int kind;
 /**
  * Typed as Object because the four targets share no common type; kind says which cast applies.
  */
 public final Object target;

 /**
  * The kind numbers do not follow declaration order: quantity 0, forgot-password 1, login 2,
  * article search 3.
  */
 public SearchEditorActionListener(QuantitySelectorCustomFragment quantitySelectorCustomFragment) {
  this.kind = 0;
  this.target = quantitySelectorCustomFragment;
 }

 public SearchEditorActionListener(IntercomActivityArticleSearchBinding intercomActivityArticleSearchBinding) {
  this.kind = 3;
  this.target = intercomActivityArticleSearchBinding;
 }

 public SearchEditorActionListener(ForgotPasswordFragment forgotPasswordFragment) {
  this.kind = 1;
  this.target = forgotPasswordFragment;
 }

 public SearchEditorActionListener(LoginFragment loginFragment) {
  this.kind = 2;
  this.target = loginFragment;
 }

 @Override
 public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
  // 6 is the IME "done" action
  switch (this.kind) {
   case 0:
    QuantitySelectorCustomFragment quantitySelectorCustomFragment = (QuantitySelectorCustomFragment) this.target;
    int i3 = QuantitySelectorCustomFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(quantitySelectorCustomFragment, "this$0");
    // Any other action id, including 0 from a hardware Enter key, returns false so the text view
    // handles it normally.
    if (i == 6) {
     ((MaterialButton) quantitySelectorCustomFragment.getViewBinding().doneButton).performClick();
     return true;
    }
    return false;
   case 1:
    ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
    int i4 = ForgotPasswordFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
    if (i == 6) {
     // performClick runs the submit button's own listener, so done behaves exactly like tapping
     // the button.
     forgotPasswordFragment.getSubmitButton().performClick();
     return true;
    }
    return false;
   case 2:
    LoginFragment loginFragment = (LoginFragment) this.target;
    int i5 = LoginFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(loginFragment, "this$0");
    if (i == 6) {
     loginFragment.getSignInButton().performClick();
     return true;
    }
    return false;
   // Kind 3 answers as the article search screen's own handler does, which is private to that
   // screen: every action is consumed.
   default:
    return true;
  }
 }
}
