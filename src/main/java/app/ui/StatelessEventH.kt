package app.ui

import v6.a_2

/**
 * Payload-free event; as an object, every reference is one shared instance.
 */
object StatelessEventH: a_2
