package app.util

import app.di2.utcNow
import java.time.LocalDateTime

/** Now, in UTC, as experiment dates are kept. */
fun localDateNow(): LocalDateTime = utcNow()
