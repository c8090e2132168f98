package challenge;

import android.view.View;

import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt;

public final class ActionClickListener implements View.OnClickListener {
   // Selects whether the action is run directly or handed to the help center.
   public final int kind;
   public final eo.a_2 action;

   public ActionClickListener(eo.a_2 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         eo.a_2 callback = this.action;
         int defaultValue = BaseChallengeSelectorFragment.defaultInt;
         callback.invoke();
         break;
      default:
         HelpCenterUiComponentsKt.a(this.action, view);
      }

   }
}
