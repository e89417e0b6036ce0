/*
 * Builds only CalendarViewModel, for providers that request it or one of its supertypes.
 */
package com.tool.calendar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the calendar's view model.
 */
class CalendarViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails with IllegalArgumentException.
        require(modelClass.isAssignableFrom(CalendarViewModel::class.java)) { "Unknown ViewModel class" }
        return modelClass.cast(CalendarViewModel())!!
    }
}
