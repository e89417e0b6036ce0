package com.cleaner.core.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the cleaner screens' view models.
 */
public class BaseViewModel extends ViewModel {
}
