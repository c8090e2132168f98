/*
 * Builds NavDirections for the detail screens from the friend details and main screens, as
 * extensions on those screens' Directions companions. Each function forwards its arguments
 * positionally to a generated action class, or to GlobalNavDirections for meal details, and adds
 * no logic of its own. Argument order differs by source. The friend-details actions take
 * isReadOnly first, while the main-screen ones take isHkEntryTypeInApp first and isReadOnly last,
 * to match each target's constructor. Keep the order aligned when either side changes.
 */
package com.melmevio.android.ui.timeline

import androidx.navigation.NavDirections
import app.di2.GlobalNavDirections
import app.main.async.MainFragmentDirections
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import com.melmevio.android.ui.torlevan.TorleVanNavArgs
import friends.FriendDetailsFragmentDirections

// The factories of the timeline's actions from the friend details and main screens.

fun FriendDetailsFragmentDirections.Companion.actionFriendDetailsFragmentToNoteDetailFragment(
    isReadOnly: Boolean, isCreation: Boolean, isHkEntryTypeInApp: Boolean, documentPath: String?, creationTitle: Int,
): NavDirections = FriendDetailsFragmentDirections.ActionFriendDetailsFragmentToNoteDetailFragment(
    isReadOnly, isCreation, isHkEntryTypeInApp, documentPath, creationTitle
)

/**
 * Same five arguments as the note action, in the friend-details order, for the liquid detail
 * screen.
 */
fun FriendDetailsFragmentDirections.Companion.actionFriendDetailsFragmentToLiquidDetailFragment(
    isReadOnly: Boolean, isCreation: Boolean, isHkEntryTypeInApp: Boolean, documentPath: String?, creationTitle: Int,
): NavDirections = FriendDetailsFragmentDirections.ActionFriendDetailsFragmentToLiquidDetailFragment(
    isReadOnly, isCreation, isHkEntryTypeInApp, documentPath, creationTitle
)

/**
 * As above, for the activity detail screen; documentPath may be null, as in the other detail
 * actions.
 */
fun FriendDetailsFragmentDirections.Companion.actionFriendDetailsFragmentToActivityDetailFragment(
    isReadOnly: Boolean, isCreation: Boolean, isHkEntryTypeInApp: Boolean, documentPath: String?, creationTitle: Int,
): NavDirections = FriendDetailsFragmentDirections.ActionFriendDetailsFragmentToActivityDetailFragment(
    isReadOnly, isCreation, isHkEntryTypeInApp, documentPath, creationTitle
)

/**
 * As above, for the feeling detail screen, with the same nullable documentPath.
 */
fun FriendDetailsFragmentDirections.Companion.actionFriendDetailsFragmentToFeelingDetailFragment(
    isReadOnly: Boolean, isCreation: Boolean, isHkEntryTypeInApp: Boolean, documentPath: String?, creationTitle: Int,
): NavDirections = FriendDetailsFragmentDirections.ActionFriendDetailsFragmentToFeelingDetailFragment(
    isReadOnly, isCreation, isHkEntryTypeInApp, documentPath, creationTitle
)

/**
 * Calls a GlobalNavDirections factory function rather than a class constructor, and accepts a null
 * entryDocumentPath, unlike the close variant on the main screen.
 */
fun FriendDetailsFragmentDirections.Companion.actionGlobalMealDetailFragmentComposeBack(
    userId: String, entryDocumentPath: String?, navIcon: NavButtonIcon,
): NavDirections = GlobalNavDirections.actionGlobalMealDetailFragmentComposeBack(userId, entryDocumentPath, navIcon)

/**
 * Main-screen order is isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly,
 * passed straight to the constructor in that order.
 */
fun MainFragmentDirections.Companion.actionMainFragmentToNoteDetailFragment(
    isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int, isReadOnly: Boolean,
): NavDirections = MainFragmentDirections.ActionMainFragmentToNoteDetailFragment(
    isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly
)

/**
 * Main-screen order again, for the liquid detail screen.
 */
fun MainFragmentDirections.Companion.actionMainFragmentToLiquidDetailFragment(
    isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int, isReadOnly: Boolean,
): NavDirections = MainFragmentDirections.ActionMainFragmentToLiquidDetailFragment(
    isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly
)

/**
 * Main-screen order, for the activity detail screen.
 */
fun MainFragmentDirections.Companion.actionMainFragmentToActivityDetailFragment(
    isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int, isReadOnly: Boolean,
): NavDirections = MainFragmentDirections.ActionMainFragmentToActivityDetailFragment(
    isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly
)

/**
 * Main-screen order, for the feeling detail screen.
 */
fun MainFragmentDirections.Companion.actionMainFragmentToFeelingDetailFragment(
    isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int, isReadOnly: Boolean,
): NavDirections = MainFragmentDirections.ActionMainFragmentToFeelingDetailFragment(
    isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly
)

/**
 * Constructs the global close action class directly and requires a non-null entryDocumentPath,
 * where the back variant allows null.
 */
fun MainFragmentDirections.Companion.actionGlobalMealDetailFragmentComposeClose(
    userId: String, entryDocumentPath: String, navIcon: NavButtonIcon,
): NavDirections = GlobalNavDirections.ActionGlobalMealDetailFragmentComposeClose(userId, entryDocumentPath, navIcon)

/**
 * Passes the whole TorleVanNavArgs object as the action's only argument.
 */
fun MainFragmentDirections.Companion.actionMainFragmentToTorleVanFragment(dayArgs: TorleVanNavArgs): NavDirections =
    MainFragmentDirections.ActionMainFragmentToTorleVanFragment(dayArgs)
