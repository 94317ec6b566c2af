package app.measurement

/** The requests of the web and app registrations; MeasurementApiImpl reads nothing from them. */
class WebSourceParams

class WebTriggerParams

class AppSourceParams

/** Each registration's prepare step runs before the platform request that is not available here. */
object WebSourceRegistration {
    fun prepare() {}
}

object WebTriggerRegistration {
    fun prepare() {}
}

object AppSourceRegistration {
    fun prepare() {}
}
