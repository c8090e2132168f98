// Stand-in for the Customer.io SDK's kind of a tracked event (the SDK is not served by the
// registry). The app names no kind of its own.
package io.customer.sdk.data.request

enum class EventType
