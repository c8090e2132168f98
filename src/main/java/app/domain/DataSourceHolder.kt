package app.domain

import app.image.ImageTaskDataSource

/**
 * The data source reference is fixed at construction and cannot be reassigned.
 */
internal class DataSourceHolder(val dataSource: ImageTaskDataSource)
