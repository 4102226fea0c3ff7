/*
 * Holds one shared US English currency formatter in the companion, created once for the class.
 */
package app.data

import java.text.NumberFormat
import java.util.Locale

abstract class MoneyFormats {
    companion object {
        val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "US"))
    }


}
