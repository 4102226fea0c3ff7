/*
 * Carries a dialog's title, message, optional button labels and Boolean click callback.
 */
package com.beldenix.lifesimulator.Models

data class DialogData(
    val title: String,
    val message: String,
    val positiveButton: String?,
    val negativeButton: String?,
    val clickListener: ((Boolean) -> Unit)?
)
