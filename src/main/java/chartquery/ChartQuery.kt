package chartquery

/**
 * What a chart's values are queried for.
 */
interface ChartQuery
