/*
 * Writes one reminder document as part of a Firestore write batch. The captured settings are
 * packed into a Reminder whose id comes from the target reference, then flattened into a plain map
 * and staged as a full set. Nothing is sent until the batch that calls apply is committed.
 */
package app.account;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;
import com.melmevio.shared.firebase.data.Reminder;
import com.melmevio.shared.firebase.data.ReminderType;

import com.google.firebase.firestore.SetOptions;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public final class ReminderWriter implements WriteBatch.Function {
  public final ReminderType type;
  public final String message;
  public final boolean active;
  /**
   * Stored in Firestore as seconds since midnight, so 07:30 becomes 7*3600 + 30*60 = 27000.
   */
  public final LocalTime time;
  public final int sequence;
  public final DocumentReference reminderRef;

  public ReminderWriter(
      ReminderType reminderType,
      String message,
      boolean active,
      LocalTime time,
      int sequence,
      DocumentReference reminderRef) {
    this.type = reminderType;
    this.message = message;
    this.active = active;
    this.time = time;
    this.sequence = sequence;
    this.reminderRef = reminderRef;
  }

  @Override
  public final void apply(WriteBatch writeBatch) {
    ReminderType reminderType = this.type;
    String str = this.message;
    boolean z = this.active;
    LocalTime localTime = this.time;
    int i = this.sequence;
    DocumentReference documentReference = this.reminderRef;
    Intrinsics.checkNotNullParameter(reminderType, "$type");
    Intrinsics.checkNotNullParameter(str, "$message");
    Intrinsics.checkNotNullParameter(localTime, "$time");
    Intrinsics.checkNotNullParameter(documentReference, "$reminderRef");
    Intrinsics.checkNotNullParameter(writeBatch, "batch");
    // The Reminder's id is taken from the document reference and is not written as a field, so it
    // exists only as the document key.
    String id = documentReference.getId();
    Intrinsics.checkNotNullExpressionValue(id, "reminderRef.id");
    Reminder reminder = new Reminder(reminderType, str, z, localTime, i, id);
    Intrinsics.checkNotNullParameter(reminder, "<this>");
    // The active flag is stored under the key state, and the type is stored as its enum's value.
    HashMap hashMap =
        MapsKt.hashMapOf(
            new Pair("type", reminder.getType().getValue()),
            new Pair("description", reminder.getDescription()),
            new Pair("state", reminder.getActive()),
            new Pair("time", reminder.getTime().toSecondOfDay()),
            new Pair("sequence", reminder.getSequence()));
    // Staged as a full set rather than a merge, so any field left out of this map is removed from
    // an existing reminder document.
    writeBatch.set(documentReference, hashMap, SetOptions.OVERWRITE);
  }
}
