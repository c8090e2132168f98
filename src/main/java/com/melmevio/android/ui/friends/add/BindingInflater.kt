/*
 * A stateless inflater for the show-friend-code view binding, which the fragment hands to its base
 * class through createBinding.
 */
package com.melmevio.android.ui.friends.add

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melmevio.android.databinding.FragmentShowFriendCodeBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentShowFriendCodeBinding {

    /**
     * Passes the parent and the attach flag straight through, so with true the inflated root is
     * also added to the parent.
     */
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean): FragmentShowFriendCodeBinding {
        return FragmentShowFriendCodeBinding.inflate(inflater, viewGroup, b)
    }
}
