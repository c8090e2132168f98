/*
 * Click listener for the path-and-date capture screen; the mode given at construction selects the
 * action. Modes 0 and 1 turn the path type of a loaded image state on or off, modes 2 and 3 ask
 * for date or time dialogs seeded from the view model's date-time, mode 4 clicks the bottom save
 * button, mode 5 runs the save as a coroutine with the fragment's arguments, and every other mode
 * goes back.
 */
package app.ui.listeners;

import android.view.View;


import com.melmevio.android.ui.capture.CapturePathAndDateFragment;
import com.melmevio.android.ui.capture.CapturePathAndDateViewModel;
import com.melmevio.shared.firebase.data.PathType;

import java.time.LocalDateTime;
import java.time.LocalTime;

public final class PathAndDateClickListener implements View.OnClickListener {
    public final CapturePathAndDateFragment fragment;

    public final int mode;

    public PathAndDateClickListener (CapturePathAndDateFragment capturePathAndDateFragment,int v) {
        mode=v;
        // Only a default branch exists, so the fragment is stored for every mode.
        switch (v) {
            default: {
                this.fragment = capturePathAndDateFragment;
                break;
            }
        }
    }


    @Override
    public final void onClick(View view) {
        int i = mode;
        // Stays null unless the current state is UriLoaded, so modes 0 and 1 do nothing for any
        // other state.
        UriLoaded uriLoaded = null;
        if (i == 0) {
            CapturePathAndDateFragment capturePathAndDateFragment = this.fragment;
            CapturePathAndDateViewModel capturePathAndDateViewModel = (CapturePathAndDateViewModel) capturePathAndDateFragment.getViewModel();
            Object state = capturePathAndDateViewModel.getCurrentState();
            if (state instanceof UriLoaded) {
                uriLoaded = (UriLoaded) state;
            }
            if (uriLoaded != null) {
                // Copies the state with only the path type replaced by ON; image Uri, date, time
                // and date-time carry over unchanged.
                capturePathAndDateViewModel.setState(uriLoaded.copy(uriLoaded.getImageUri(), PathType.ON, uriLoaded.getDate(), uriLoaded.getTime(), uriLoaded.getLocalDateTime()));
            }
        } else if (i == 1) {
            CapturePathAndDateFragment capturePathAndDateFragment2 = this.fragment;
            CapturePathAndDateViewModel capturePathAndDateViewModel2 = (CapturePathAndDateViewModel) capturePathAndDateFragment2.getViewModel();
            Object state2 = capturePathAndDateViewModel2.getCurrentState();
            if (state2 instanceof UriLoaded) {
                uriLoaded = (UriLoaded) state2;
            }
            if (uriLoaded != null) {
                // Same as mode 0, but sets OFF.
                capturePathAndDateViewModel2.setState(uriLoaded.copy(uriLoaded.getImageUri(), PathType.OFF, uriLoaded.getDate(), uriLoaded.getTime(), uriLoaded.getLocalDateTime()));
            }
        } else if (i == 2) {
            CapturePathAndDateFragment capturePathAndDateFragment3 = this.fragment;
            CapturePathAndDateViewModel capturePathAndDateViewModel3 = (CapturePathAndDateViewModel) capturePathAndDateFragment3.getViewModel();
            LocalDateTime dateTime = capturePathAndDateViewModel3.getDateTime();
            capturePathAndDateViewModel3.sendAction(new CapturePathAndDateViewModel.ShowChangeDateDialog(dateTime));
        } else if (i == 3) {
            CapturePathAndDateFragment capturePathAndDateFragment4 = this.fragment;
            CapturePathAndDateViewModel capturePathAndDateViewModel4 = (CapturePathAndDateViewModel) capturePathAndDateFragment4.getViewModel();
            // Passes only the time of day; a date-time at 14:30 opens the time dialog at 14:30.
            LocalTime localTime = capturePathAndDateViewModel4.getDateTime().toLocalTime();
            capturePathAndDateViewModel4.sendAction(new CapturePathAndDateViewModel.ShowChangeTimeDialog(localTime));
        } else if (i == 4) {
            CapturePathAndDateFragment capturePathAndDateFragment5 = this.fragment;
            // callOnClick runs the save button's own click listener, so this mode repeats whatever
            // that button does.
            capturePathAndDateFragment5.getBinding().buttonSaveBottom.callOnClick();
        } else if (i != 5) {
            CapturePathAndDateFragment capturePathAndDateFragment6 = this.fragment;
            ((CapturePathAndDateViewModel) capturePathAndDateFragment6.getViewModel()).onBackPressed();
        } else {
            CapturePathAndDateFragment capturePathAndDateFragment7 = this.fragment;
            CapturePathAndDateViewModel capturePathAndDateViewModel5 = (CapturePathAndDateViewModel) capturePathAndDateFragment7.getViewModel();
            CapturePathAndDateFragmentArgs args = capturePathAndDateFragment7.getArgs();
            // The save coroutine gets the view model and the navigation arguments as read at click
            // time.
            capturePathAndDateViewModel5.execute(false, (scope, continuation) -> new SavePathAndDateContinuation(capturePathAndDateViewModel5, args).invoke(continuation));
        }
    }
}
