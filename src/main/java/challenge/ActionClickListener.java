/*
 * Adapts a Kotlin no-argument function into an Android click listener: each click invokes the
 * stored action exactly once, and kind only picks which of the two equivalent switch branches
 * runs.
 */
package challenge;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
   // Both kinds run the action.
   public final int kind;
   public final Function0<Unit> action;

   public ActionClickListener(Function0<Unit> action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         Function0<Unit> callback = this.action;
         int defaultValue = BaseChallengeSelectorFragment.defaultInt;
         callback.invoke();
         break;
      default:
         this.action.invoke();
      }

   }
}
