/*
 * Lets app code name the customer SDK's request EventType without its package.
 */
package app.event

typealias EventType = io.customer.sdk.data.request.EventType
