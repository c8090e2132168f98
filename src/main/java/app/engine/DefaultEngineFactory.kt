package app.engine

import jo.c_2

/**
 * Open so subclasses can override b to return a different c_2.
 */
open class DefaultEngineFactory : ao.a_2() {
    override fun b(): c_2 = ko.a_2()
}
