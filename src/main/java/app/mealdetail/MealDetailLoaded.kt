/*
 * Holds an already saved entry and fulfils the MealDetailState2 contract by returning its own
 * constructor fields unchanged through overriding getters, so the state exposes the same values
 * under both names.
 */
package app.mealdetail

import app.model.FoodEntry
import app.model.QA
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Loaded state of an existing entry. The private fields are exposed only through the
 * MealDetailState2 values, e.g. quantity through weight and subType through liquidType.
 */
data class MealDetailLoaded(
    val title: String,
    val subTitle: String,
    val description: String,
    val images: List<FoodEntry>,
    val qas: List<QA>,
    val qaAnswers: Map<String, Map<String, Boolean>>,
    val id: String,
    val date: LocalDateTime,
    private val creationTime: LocalTime,
    override val measurementSystem: UserMeasurementSystem,
    private val subType: ActivitySubType?,
    override val duration: Duration?,
    private val quantity: Double?,
    private val pathType: PathType,
) : MealDetailState2() {
    /**
     * Returns the separately stored creation time, not the time part of date, because nothing ties
     * the two together.
     */
    override val time: LocalTime get() {
        return creationTime
    }

    override val dateTime: LocalDateTime get() {
        return date
    }

    override val mealType: PathType get() {
        return pathType
    }

    /**
     * The same map instance is returned on every read, so selections and qaAnswers always refer to
     * one object.
     */
    override val selections: Map<String, Map<String, Boolean>> get() {
        return qaAnswers
    }

    override val qaList: List<QA> get() {
        return qas
    }

    /**
     * Null quantity means no weight; the stored number is returned as is, with no conversion by
     * measurementSystem.
     */
    override val weight: Double? get() {
        return quantity
    }

    override val liquidType: ActivitySubType? get() {
        return subType
    }
}
