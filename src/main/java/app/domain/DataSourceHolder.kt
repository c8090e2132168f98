/*
 * Holds one ImageTaskDataSource and exposes it as a read-only property.
 */
package app.domain

import app.image.ImageTaskDataSource

class DataSourceHolder(val dataSource: ImageTaskDataSource)
