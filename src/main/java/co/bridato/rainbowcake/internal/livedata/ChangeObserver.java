/*
 * Observer attached to a MediatorLiveData that merges each value from a source into the mediator;
 * the kind code chooses how. Kind 0 forwards the value unless it equals the current one. Kinds 1
 * to 5 replace one field of the current SettingsReceived through its copy method, and any other
 * kind adds an ExperimentSeparator to a set. For kinds 1 to 5 a null current value stays null, so
 * nothing is merged until the mediator already holds a SettingsReceived.
 */
package co.bridato.rainbowcake.internal.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import logging.AppLogger;
import app.model.ExperimentSeparator;
import app.model.UserSettings;
import app.settings.jobs.SettingsReceived;
import kotlin.Pair;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChangeObserver implements Observer {
  public final MediatorLiveData liveData;

  public final int kind;

  /**
   * Every branch stores the same mediator, so the switch does nothing beyond assigning the field;
   * kind is stored first and picks the onChanged branch.
   */
  public ChangeObserver(MediatorLiveData liveData, int i) {
    this.kind = i;
    switch (i) {
      case 1: {
        this.liveData = liveData;
        return;
      }
      case 2: {
        this.liveData = liveData;
        return;
      }
      case 3: {
        this.liveData = liveData;
        return;
      }
      case 4: {
        this.liveData = liveData;
        return;
      }
      case 5: {
        this.liveData = liveData;
        return;
      }
      case 6: {
        this.liveData = liveData;
        return;
      }
      default: {
        this.liveData = liveData;
        return;
      }
    }
  }

  @Override
  public final void onChanged(Object t) {
    switch (this.kind) {
      case 0: {
        MediatorLiveData this$0 = this.liveData;
        Object obj = this$0.getValue();
        // Intrinsics.areEqual compares with equals and handles nulls, so an equal value, including
        // a repeated null, is not set again and observers are not notified twice.
        if (!Intrinsics.areEqual(t, obj)) {
          this$0.setValue(t);
        }
      }
      break;
      case 1: {
        MediatorLiveData this$0 = this.liveData;
        UserSettings pendingSettings = (UserSettings) t;
        SettingsReceived receivedSettings = (SettingsReceived) this$0.getValue();
        // Each of kinds 1 to 5 passes the new value in its own argument position and null or false
        // in the others. In the last argument exactly one of the five low bits is clear, at that
        // position: for example 30 is 11110 (first argument), 29 is 11101 (second) and 15 is 01111
        // (fifth).
        this$0.setValue(receivedSettings != null ? SettingsReceived.copy(receivedSettings, pendingSettings, null, false, null, null, 30) : null);
      }
      break;
      case 2: {
        MediatorLiveData this$0 = this.liveData;
        String pushTokenPending = (String) t;
        SettingsReceived receivedSettings = (SettingsReceived) this$0.getValue();
        this$0.setValue(receivedSettings != null ? SettingsReceived.copy(receivedSettings, null, pushTokenPending, false, null, null, 29) : null);
      }
      break;
      case 3: {
        MediatorLiveData this$0 = this.liveData;
        Boolean pendingSetting = (Boolean) t;
        SettingsReceived settingsReceived = (SettingsReceived) this$0.getValue();
        this$0.setValue(settingsReceived != null ? SettingsReceived.copy(settingsReceived, null, null, pendingSetting, null, null, 27) : null);
      }
      break;
      case 4: {
        MediatorLiveData this$0 = this.liveData;
        Pair pendingSetting = (Pair) t;
        SettingsReceived settingsReceived = (SettingsReceived) this$0.getValue();
        this$0.setValue(settingsReceived != null ? SettingsReceived.copy(settingsReceived, null, null, false, pendingSetting, null, 23) : null);
      }
      break;
      case 5: {
        MediatorLiveData this$0 = this.liveData;
        Integer pendingSetting = (Integer) t;
        SettingsReceived settingsReceived = (SettingsReceived) this$0.getValue();
        this$0.setValue(settingsReceived != null ? SettingsReceived.copy(settingsReceived, null, null, false, null, pendingSetting, 15) : null);
      }
      break;
      default: {
        MediatorLiveData this$0 = this.liveData;
        final ExperimentSeparator experimentSeparator = (ExperimentSeparator) t;
        AppLogger.INSTANCE.log("experimentsMediatorLiveData -> currentChallengesSource new data");

        // Reuse the current set when there is one, else start a new one
        Object obj = this$0.getValue();
        // Only a mutable set is reused; any other current value, including null, is replaced by a
        // new LinkedHashSet, which keeps insertion order.
        if (TypeIntrinsics.isMutableSet(obj)) {
          obj = (Set) obj;
        } else {
          obj = null;
        }

        if (obj == null) {
          obj = new LinkedHashSet();
        }
        ((Set) obj).add(experimentSeparator);
        // setValue runs even when add found an equal element already present, so observers are
        // notified every time, always with the same set instance.
        this$0.setValue(obj);
      }
    }
  }
}
