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
 * MealDetailState getters, e.g. quantity through getWeight() and subType through getLiquidType().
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
) : MealDetailState() {
    override fun getTime(): LocalTime {
        return creationTime
    }

    override fun getDateTime(): LocalDateTime {
        return date
    }

    override fun getMealType(): PathType {
        return pathType
    }

    override fun getSelections(): Map<String, Map<String, Boolean>> {
        return qaAnswers
    }

    override fun getItems(): List<QA> {
        return qas
    }

    /**
     * Null when the entry has no quantity; it is returned unchanged.
     */
    override fun getWeight(): Double? {
        return quantity
    }

    override fun getLiquidType(): ActivitySubType? {
        return subType
    }
}
