package base.ui.component

import androidx.lifecycle.ViewModel

/**
 * Base of the app's component view models.
 */
open class BaseViewModel : ViewModel()
