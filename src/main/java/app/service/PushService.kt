package app.service

/** The messaging service's push endpoints. */
interface PushService
