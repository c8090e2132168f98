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
    override val qas: List<QA>,
    override val qaAnswers: Map<String, Map<String, Boolean>>,
    val date: LocalDateTime,
    val creationTime: LocalTime,
    override val measurementSystem: UserMeasurementSystem,
    override val subType: ActivitySubType?,
    override val duration: Duration?,
    override val quantity: Double?,
    val timeString: String,
    override val pathType: PathType
) : MealDetailState2() {
    /**
     * time and dateTime mirror creationTime and date, which updateDateAndTimeCoroutine sets from
     * the same value.
     */
    override val time: LocalTime
        get() = creationTime
    override val dateTime: LocalDateTime
        get() = date

    /**
     * Declared outside the constructor, so copy() and equals ignore it, and every copy starts with
     * false.
     */
    var isFromDraft: Boolean = false
}
