package com.beldenix.lifesimulator.Models

/** A year's tax: all income so far, the part not yet taxed, and the tax taken from the bank. */
data class TaxResult(val totalIncome: Long, val incomeThisYear: Long, val tax: Long)
