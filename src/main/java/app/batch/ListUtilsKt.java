/*
 * Null-checks the list under the given parameter name, then returns a new empty ArrayList whatever
 * the list holds.
 */
package app.batch;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ListUtilsKt {
   public static ArrayList createEmptyList(List list, String paramName) {
      Intrinsics.checkNotNullParameter(list, paramName);
      return new ArrayList<>();
   }
}
