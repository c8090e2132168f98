/*
 * Declares the call that injects dependencies into an AddQAAnswerFragment.
 */
package app.obriren;

import com.melmevio.android.ui.obriren.AddQAAnswerFragment;

public interface AddQAAnswerInjector {
  void injectAddQAAnswerFragment(AddQAAnswerFragment addQAAnswerFragment);
}
