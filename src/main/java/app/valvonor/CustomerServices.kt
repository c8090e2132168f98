package app.valvonor

/** The messaging service's endpoints, as one value. */
internal interface CustomerServices
