/*
 * Maps entry kinds to integer codes and back; the challenge-only kind uses 100 and the rest use 0
 * to 4.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

@Keep
enum class EntryType {
    Food,
    Liquid,
    Activity,
    Note,
    Feeling,

    ExtendedNonRealEntryTypeForChallenges;

    fun entryTypeToInt(): Int {
        return when (this) {
            Food -> 0
            Liquid -> 1
            Activity -> 2
            Note -> 3
            Feeling -> 4
            ExtendedNonRealEntryTypeForChallenges -> 100
        }
    }

    companion object {
        /**
         * Null or any unknown code falls back to Food, so fromInt(7) returns Food, while every
         * known code round-trips to its own constant.
         */
        fun fromInt(integer: Int?) = when (integer) {
            0 -> Food
            1 -> Liquid
            2 -> Activity
            3 -> Note
            4 -> Feeling
            100 -> ExtendedNonRealEntryTypeForChallenges
            else -> Food
        }

        /**
         * Built once on first use from every constant, so it includes 100 as well as 0 to 4.
         */
        val supportedEntryTypes: List<Int> by lazy { values().map { it.entryTypeToInt() } }

        fun fromValue(value: Int) = fromInt(value)

        fun allTypes(): List<Int> = supportedEntryTypes

        /**
         * The codes of the real entry types, without the challenge-only one.
         */
        fun timelineTypes(): List<Int> = listOf(Food, Liquid, Activity, Note, Feeling).map { it.entryTypeToInt() }
    }
}
