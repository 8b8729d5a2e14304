/*
 * Screen that wires its view model by hand and re-runs the battery optimization check on every
 * resume. One repository, built with this activity, backs all three use cases.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.tuya.smart.push.keeplive.domain.ActivateItemUseCase
import com.tuya.smart.push.keeplive.domain.GetCheckListUseCase
import com.tuya.smart.push.keeplive.domain.ObtainGuideUrlUseCase

class CheckItemsActivity : Activity() {

    lateinit var viewModel: CheckItemsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = CheckItemsRepository(this)
        // Built directly rather than through a ViewModelProvider, so each activity instance gets a
        // new view model.
        viewModel = CheckItemsViewModel(
            GetCheckListUseCase(repository),
            ActivateItemUseCase(repository),
            ObtainGuideUrlUseCase(repository)
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkBatteryOptimization(this)
    }

}
