/*
 * A function object with the three-argument inflater signature that forwards each call to
 * FragmentWebShareBinding.inflate, so binding creation can be passed around as a value.
 */
package com.melmevio.android.ui.webshare

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melmevio.android.databinding.FragmentWebShareBinding

internal object BindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentWebShareBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentWebShareBinding {
        return FragmentWebShareBinding.inflate(inflater, container, attach)
    }
}
