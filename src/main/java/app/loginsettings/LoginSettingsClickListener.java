/*
 * Routes clicks from the six buttons of the login settings screen through one listener class,
 * picking the handler by the index fixed at construction. Indexes 0 to 4 map to change password,
 * email, Apple, Facebook and Google, and any other value navigates back. Every handler reads the
 * fragment's view model at click time and dispatches exactly one event: a ProviderEvent carrying a
 * LoginProvider, the ChangePasswordEvent singleton or NavigateBackAction.
 */
package app.loginsettings;

import android.view.View;

import app.ui.NavigateBackAction;

import com.melmevio.android.ui.settings.loginsettings.LoginSettingsFragment;
import com.melmevio.android.ui.settings.loginsettings.LoginSettingsViewModel;
import com.melmevio.shared.firebase.data.LoginProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSettingsClickListener implements View.OnClickListener {

  /**
   * Fixed per instance, so each button needs its own listener built with its index.
   */
  public final int index;

  /**
   * The only state; the handlers are static and receive this fragment explicitly.
   */
  public final LoginSettingsFragment fragment;

  public LoginSettingsClickListener(final LoginSettingsFragment loginSettingsFragment, final int index) {
    this.index = index;
    this.fragment = loginSettingsFragment;
  }

  private static final void onAppleClick(final LoginSettingsFragment loginSettingsFragment, final View it) {
    // Throws NullPointerException with the label this$0 if the listener was built with a null
    // fragment; the same check opens each handler.
    Intrinsics.checkNotNullParameter(loginSettingsFragment, "this$0");
    final LoginSettingsViewModel loginSettingsViewModel = (LoginSettingsViewModel)loginSettingsFragment.getViewModel();
    // The Apple, Facebook, Google and email handlers differ only in the LoginProvider constant
    // wrapped in the ProviderEvent.
    loginSettingsViewModel.dispatch(new LoginSettingsViewModel.ProviderEvent(LoginProvider.APPLE));
  }

  private static final void onFacebookClick(final LoginSettingsFragment loginSettingsFragment, final View it) {
    Intrinsics.checkNotNullParameter(loginSettingsFragment, "this$0");
    final LoginSettingsViewModel loginSettingsViewModel = (LoginSettingsViewModel)loginSettingsFragment.getViewModel();
    loginSettingsViewModel.dispatch(new LoginSettingsViewModel.ProviderEvent(LoginProvider.FACEBOOK));
  }

  private static final void onGoogleClick(final LoginSettingsFragment loginSettingsFragment, final View it) {
    Intrinsics.checkNotNullParameter(loginSettingsFragment, "this$0");
    final LoginSettingsViewModel loginSettingsViewModel = (LoginSettingsViewModel)loginSettingsFragment.getViewModel();
    loginSettingsViewModel.dispatch(new LoginSettingsViewModel.ProviderEvent(LoginProvider.GOOGLE));
  }

  private static final void onEmailClick(final LoginSettingsFragment loginSettingsFragment, final View it) {
    Intrinsics.checkNotNullParameter(loginSettingsFragment, "this$0");
    final LoginSettingsViewModel loginSettingsViewModel = (LoginSettingsViewModel)loginSettingsFragment.getViewModel();
    loginSettingsViewModel.dispatch(new LoginSettingsViewModel.ProviderEvent(LoginProvider.EMAIL));
  }

  private static final void onChangePasswordClick(final LoginSettingsFragment loginSettingsFragment, final View it) {
    Intrinsics.checkNotNullParameter(loginSettingsFragment, "this$0");
    final LoginSettingsViewModel loginSettingsViewModel = (LoginSettingsViewModel)loginSettingsFragment.getViewModel();
    // Change password uses a singleton event with no payload instead of a ProviderEvent.
    loginSettingsViewModel.dispatch(LoginSettingsViewModel.ChangePasswordEvent.INSTANCE);
  }

  private static final void onBackClick(final LoginSettingsFragment loginSettingsFragment, final View it) {
    Intrinsics.checkNotNullParameter(loginSettingsFragment, "this$0");
    final LoginSettingsViewModel loginSettingsViewModel = (LoginSettingsViewModel)loginSettingsFragment.getViewModel();
    // Back reuses the shared NavigateBackAction, the same object the experiment-end screen
    // dispatches.
    loginSettingsViewModel.dispatch(NavigateBackAction.INSTANCE);
  }

  @Override
  public final void onClick(final View view) {
    switch (this.index) {
      // The default branch catches every index outside 0 to 4, so a value such as 5 or -1 behaves
      // as back.
      default: {
        final LoginSettingsFragment fragment7 = this.fragment;
        onBackClick(fragment7, view);
        break;
      }
      case 4: {
        final LoginSettingsFragment fragment8 = this.fragment;
        onGoogleClick(fragment8, view);
        break;
      }
      case 3: {
        final LoginSettingsFragment fragment5 = this.fragment;
        onFacebookClick(fragment5, view);
        break;
      }
      case 2: {
        final LoginSettingsFragment fragment3 = this.fragment;
        onAppleClick(fragment3, view);
        break;
      }
      case 1: {
        final LoginSettingsFragment fragment4 = this.fragment;
        onEmailClick(fragment4, view);
        break;
      }
      case 0: {
        final LoginSettingsFragment fragment2 = this.fragment;
        onChangePasswordClick(fragment2, view);
        break;
      }
    }
  }
}
