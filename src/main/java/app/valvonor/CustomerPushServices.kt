/*
 * Pairs a customer service and a push service as one CustomerServices value.
 */
package app.valvonor

import app.service.CustomerService
import app.service.PushService

internal class CustomerPushServices constructor(
    val customerService: CustomerService,
    val pushService: PushService,
) : CustomerServices
