/*
 * Holds the form data for a meal entry being created and maps its own field names onto the
 * properties of MealDetailState2, so code reading the base type sees these values.
 */
package app.mealdetail

import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import app.model.QA
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime

// ------------- Data classes -------------

data class CreateMealDetail(
    val description: String,
    val qas: List<QA>,
    val qaAnswers: Map<String, Map<String, Boolean>>,
    val date: LocalDateTime,
    val creationTime: LocalTime,
    override val measurementSystem: UserMeasurementSystem,
    val subType: ActivitySubType?,
    override val duration: Duration?,
    val quantity: Double?,
    val timeString: String,
    val pathType: PathType
) : MealDetailState2() {
    /**
     * Each override returns its matching constructor field, so copy() on that field changes what
     * the base property reports.
     */
    override val time: LocalTime
        get() = creationTime
    override val dateTime: LocalDateTime
        get() = date
    override val qaList: List<QA>
        get() = qas
    override val selections: Map<String, Map<String, Boolean>>
        get() = qaAnswers
    override val liquidType: ActivitySubType?
        get() = subType
    override val weight: Double?
        get() = quantity
    override val mealType: PathType
        get() = pathType

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; a copy starts with
     * false again.
     */
    var isFromDraft: Boolean = false
}
