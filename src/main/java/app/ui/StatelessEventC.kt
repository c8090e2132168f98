package app.ui

import v6.b_2

/**
 * Payload-free event; as an object, every reference is one shared instance.
 */
object StatelessEventC: b_2
