/*
 * Orders food entries by their path type's declaration order, and null entries throw.
 */
package app.model

class FoodOrderComparator<T> : Comparator<FoodEntry> {

    override fun compare(food1: FoodEntry?, food2: FoodEntry?): Int =
        compareValues(food1!!.pathType, food2!!.pathType)

}
