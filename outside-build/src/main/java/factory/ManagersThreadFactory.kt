/*
 * Builds a v8_2 named "managersThread", calls start() and then a() on it, and returns it.
 */
package factory

import com.ironsource.v8_2

object ManagersThreadFactory : () -> v8_2 {
    override fun invoke() = v8_2("managersThread").apply { 
        start() 
        a()
    }
}
