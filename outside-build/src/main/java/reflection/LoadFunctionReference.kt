/*
 * Calls e on the given r_2 with the given y_2 and returns whatever that call gives back.
 */
package reflection

import H7.y_2
import Z7.r_2

object LoadFunctionReference : (r_2<*>, y_2) -> Any?{
    override fun invoke(p1: r_2<*>, p2: y_2) = p1.e(p2)
}
