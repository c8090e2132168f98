/*
 * Pairs an experiment's title and optional goal with its Tier.
 */
package app.batch

import com.melmevio.shared.firebase.data.Tier

data class ExperimentUIItem(val title: String, val goal: String?, val type: Tier)
