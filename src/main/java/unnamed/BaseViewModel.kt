/*
 * Base view model giving subclasses one failure channel: they post through handleFailure, and
 * observers read the read-only failure LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    private val failureData = MutableLiveData<Failure>()
    val failure: LiveData<Failure> = failureData

    protected fun handleFailure(failure: Failure) {
        // Uses setValue, so callers must be on the main thread.
        failureData.value = failure
    }

}
