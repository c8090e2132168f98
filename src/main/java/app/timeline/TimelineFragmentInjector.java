/*
 * Hilt component contract that injects dependencies into a TimelineFragment.
 */
package app.timeline;

import com.melmevio.android.ui.timeline.TimelineFragment;

public interface TimelineFragmentInjector {
    void injectTimelineFragment(TimelineFragment timelineFragment);
}
