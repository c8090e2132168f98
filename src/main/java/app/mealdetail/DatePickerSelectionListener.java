/*
 * Handles the positive button of a Material date picker. The chosen day arrives as epoch
 * milliseconds; it is turned into a LocalDateTime and stored in a holder shared with the caller.
 * Then the lazily built time picker is shown on the date picker's parent fragment manager, so the
 * time is picked next. Both kind values have the same effect, and kind 0 also null-checks its
 * captured values.
 */
package app.mealdetail;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
 // Selects which variant onPositiveButtonClick runs.
 public final int kind;
 /**
  * A mutable holder shared with the code that created this listener; this listener only writes its
  * element.
  */
 public final Ref.ObjectRef selectedDate;
 public final MaterialDatePicker fragment;
 /**
  * Lazy, so the time picker is built on the first positive click; later clicks get the same
  * instance from getValue.
  */
 public final Lazy timePickerLazy;

 @Override
 public final void onPositiveButtonClick(Object obj) {
  switch (kind) {
   case 0:
    Ref.ObjectRef objectHolder = this.selectedDate;
    MaterialDatePicker datePicker = this.fragment;
    Lazy lazy = this.timePickerLazy;
    Long l = (Long) obj;
    DetailFragment.Companion companion = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(objectHolder, "$selectedDate");
    Intrinsics.checkNotNullParameter(datePicker, "$this_apply");
    Intrinsics.checkNotNullParameter(lazy, "$timePicker$delegate");
    // The picker reports midnight UTC of the chosen day in milliseconds. Dividing by 1000 gives
    // seconds, and reading them back at UTC keeps that calendar day: 86,400,000 ms becomes 86,400
    // s, midnight one day after the epoch.
    objectHolder.element = LocalDateTime.ofEpochSecond(l / 1000, 0, ZoneOffset.UTC);
    ((MaterialTimePicker) lazy.getValue()).show(datePicker.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(MaterialTimePicker.class).getSimpleName());
    return;
   default:
    Ref.ObjectRef objectHolder2 = this.selectedDate;
    MaterialDatePicker datePicker2 = this.fragment;
    Lazy lazy2 = this.timePickerLazy;
    // Same conversion without the null checks; a selection that is not a Long fails at the cast,
    // and a null one fails on unboxing.
    objectHolder2.element = LocalDateTime.ofEpochSecond((Long) obj / 1000, 0, ZoneOffset.UTC);
    ((MaterialTimePicker) lazy2.getValue()).show(datePicker2.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(MaterialTimePicker.class).getSimpleName());
    return;
  }
 }

 public DatePickerSelectionListener(Ref.ObjectRef objectHolder, MaterialDatePicker datePicker, Lazy lazy, int i) {
  this.kind = i;
  this.selectedDate = objectHolder;
  this.fragment = datePicker;
  this.timePickerLazy = lazy;
 }
}
