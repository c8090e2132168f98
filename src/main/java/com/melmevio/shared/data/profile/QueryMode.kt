/*
 * Three query modes: plain query, QA, or custom.
 */
package com.melmevio.shared.data.profile

enum class QueryMode {
    QUERY,
    QA,
    CUSTOM
}
