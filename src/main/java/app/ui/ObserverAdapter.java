/*
 * Routes each observed value to the fragment by kind. Kind 0 passes values to render, kind 1 casts
 * them to UiEvent and higher kinds cast them to UiEventWithData, and both event kinds go to
 * onUnhandledEvent. A null value is dropped in every branch, so the fragment never sees one.
 */
package app.ui;

import androidx.lifecycle.Observer;

import base.UiEvent;
import base.UiEventWithData;

/* Forwards observed values to the fragment; kind 0 renders state, other kinds pass events on. */
public final class ObserverAdapter implements Observer {

    public final int kind;
    public final ViewModelFragment owner;

    public ObserverAdapter(ViewModelFragment viewModelFragment, int kind) {
        this.kind = kind;
        this.owner = viewModelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ViewModelFragment fragment = this.owner;
                    int noAnimation = ViewModelFragment.NO_ANIMATION;
                    // render receives only non-null state.
                    if (obj != null) {
                        fragment.render(obj);
                        return;
                    }
                    return;
                }
            case 1:
                {
                    ViewModelFragment fragment = this.owner;
                    // The cast requires the observed source to emit UiEvent values; any other
                    // non-null type throws ClassCastException here.
                    UiEvent uiEvent = (UiEvent) obj;
                    int noAnimation = ViewModelFragment.NO_ANIMATION;
                    if (uiEvent != null) {
                        fragment.onUnhandledEvent(uiEvent);
                        return;
                    }
                    return;
                }
            default:
                {
                    ViewModelFragment fragment = this.owner;
                    // Same rule as kind 1, but the observed values must be UiEventWithData.
                    UiEventWithData uiEventWithData = (UiEventWithData) obj;
                    int noAnimation = ViewModelFragment.NO_ANIMATION;
                    if (uiEventWithData != null) {
                        fragment.onUnhandledEvent(uiEventWithData);
                        return;
                    }
                    return;
                }
        }
    }
}
