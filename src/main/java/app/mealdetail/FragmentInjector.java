/*
 * Entry point that Hilt's generated fragment component is cast to, so a DetailFragment can receive
 * its dependencies.
 */
package app.mealdetail;

public interface FragmentInjector {
 void inject(DetailFragment detailFragment);
}
