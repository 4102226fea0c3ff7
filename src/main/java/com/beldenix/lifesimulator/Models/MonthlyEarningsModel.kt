/*
 * Derives a 3% figure from a positive bank balance when constructed and adds it to the summed real
 * estate earnings.
 */
package com.beldenix.lifesimulator.Models

data class MonthlyEarningsModel(
    val realEstateList: List<RealEstateModel>,
    val bankAmount: Long
){
    val tax = if (bankAmount > 0) Math.round(bankAmount * 0.03) else 0L
    val realEstateIncome: Long = realEstateList.fold(0L) { acc, realEstateModel ->
            acc + realEstateModel.monthlyEarnings
        }
    val totalIncome = tax + realEstateIncome
}
