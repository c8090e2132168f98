// Stand-in for AndroidX Hilt's ViewModelInject (hilt-lifecycle-viewmodel, not served by the
// registry): marks the constructor Hilt uses to build a ViewModel.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {}
