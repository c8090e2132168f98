package app.imageresult

import image.target.ViewTarget
import java.util.UUID

// The request id is accepted but not kept; only the target is stored.
internal class TargetStarted(uuid: UUID, val target: ViewTarget<*>) : ImageEvent
