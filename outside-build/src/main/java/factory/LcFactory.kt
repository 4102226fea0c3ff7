/*
 * Returns a new lc instance each time it is invoked.
 */
package factory

import com.ironsource.lc

object LcFactory : () -> lc {
    override fun invoke() = lc()
}
