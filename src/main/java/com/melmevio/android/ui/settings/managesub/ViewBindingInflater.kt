/*
 * Exposes the generated binding's three-argument inflate as a function value for the fragment's
 * createBinding.
 */
package com.melmevio.android.ui.settings.managesub

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melmevio.android.databinding.FragmentManageSubscriptionBinding

@JvmField
val ViewBindingInflater: (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentManageSubscriptionBinding =
    FragmentManageSubscriptionBinding::inflate
