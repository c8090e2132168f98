package app.charts

/**
 * Базовый тип графика. Наследники описывают конкретные графики.
 */
sealed class ChartItem {
    /**
     * Sealed, so every subtype lives in this module and a when over ChartItem can be exhaustive.
     */
    abstract val label: String
}
