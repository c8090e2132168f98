package app.obriren;

import com.melmevio.android.ui.obriren.ListObriRenFragment;

/**
 * The component from generatedComponent must implement this, or the cast in inject fails.
 */
public interface ListObriRenInjector {
  void injectListObriRenFragment(ListObriRenFragment listObriRenFragment);
}
