/*
 * Predicate on a d0_2 that tests the object from u0().h(): FRAGMENT_OR_CONTENT accepts an r_2 or
 * any Q_2, and FRAGMENT_ONLY accepts only a Q_2 whose d_5() is an r_2.
 */
package app.state

import b8.r_2
import d8.d0_2
import n7.Q_2

class StateFilter private constructor() : (d0_2) -> Boolean {
    override fun invoke(type: d0_2): Boolean =
        when (this) {
            FRAGMENT_OR_CONTENT -> type.u0().h().let { it is r_2 || it is Q_2 }
            else -> type.u0().h().let { it is Q_2 && it.d_5() is r_2 }
        }

    companion object {
        @JvmField
        val FRAGMENT_ONLY = StateFilter()
        @JvmField
        val FRAGMENT_OR_CONTENT = StateFilter()
    }
}
