package app.mealdetail

import app.model.QA
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Every MealDetailFormState value is abstract, so each subclass supplies its own. Subclasses must
 * sit in this package and module.
 */
sealed class MealDetailState2 : MealDetailFormState {
    abstract override val time: LocalTime
    abstract override val selections: Map<String, Map<String, Boolean>>
    abstract override val qaList: List<QA>
    abstract override val dateTime: LocalDateTime
    abstract override val duration: Duration
    abstract override val measurementSystem: UserMeasurementSystem
    abstract override val mealType: PathType
    /**
     * weight alone may be null. Every other value must be present.
     */
    abstract override val weight: Double?
    abstract override val liquidType: ActivitySubType
}
