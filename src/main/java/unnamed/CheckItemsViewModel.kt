/*
 * Exposes the keep-alive check list, an activation flag and a brand-specific guide URL as
 * LiveData, filled from three use cases launched in viewModelScope. Construction starts the list
 * and guide-URL loads. Each callback folds its result either into handleFailure or into a handler
 * that sets the matching private MutableLiveData. The public LiveData fields are read-only views
 * of those same objects.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.domain.ActivateItemUseCase
import com.tuya.smart.push.keeplive.domain.GetCheckListUseCase
import com.tuya.smart.push.keeplive.domain.ObtainGuideUrlUseCase
import java.util.Locale

class CheckItemsViewModel(
    private val getCheckListUseCase: GetCheckListUseCase,
    private val activateItemUseCase: ActivateItemUseCase,
    private val obtainGuideUrlUseCase: ObtainGuideUrlUseCase
) : BaseViewModel() {

    companion object {
        private val TAG = CheckItemsViewModel::class.java.simpleName
    }

    private val checkListData: MutableLiveData<List<CheckItem>> by lazy { MutableLiveData<List<CheckItem>>() }
    val checkList: LiveData<List<CheckItem>> = checkListData

    private val activatedData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val activated: LiveData<Boolean> = activatedData

    private val guideUrlData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val guideUrl: LiveData<String> = guideUrlData

    private val isListEmpty: LiveData<Boolean> =
        Transformations.map(checkListData) { list -> list.isNullOrEmpty() }

    init {
        loadCheckList()
        loadGuideUrl()
    }

    private fun loadCheckList() {
        activatedData.value = true
        // The result arrives later in the callback: a failure goes to handleFailure, and a success
        // replaces the whole list.
        getCheckListUseCase(viewModelScope, UseCase.None()) {
            it.fold(::handleFailure, ::handleList)
        }
        activatedData.value = false
    }

    fun activateItem(itemId: String, value: Int) {
        activateItemUseCase(
            viewModelScope,
            ActivateItemUseCase.Params(itemId, value)
        ) {
            // A success value is published through activated; a failure goes to handleFailure.
            it.fold(::handleFailure, ::handleActivated)
        }
    }

    fun openGuideUrl() {
        val data = Bundle()
        // This reads whatever URL has loaded so far, so it is null if loadGuideUrl has not yet
        // delivered.
        data.putString("Uri", guideUrl.value)
        Router.execute(Router.build(App.get(), "tuyaweb", data))
    }

    private fun loadGuideUrl() {
        // Locale.ROOT keeps the upper-casing independent of the device language, so "abc" always
        // becomes "ABC".
        val brand = Build.BRAND.toUpperCase(Locale.ROOT)
        obtainGuideUrlUseCase(viewModelScope, brand) {
            it.fold(::handleFailure, ::handleGuideUrl)
        }
    }

    /**
     * Reloads the list only when the app is already exempt from battery optimizations; otherwise
     * it does nothing.
     */
    fun checkBatteryOptimization(context: Context) {
        loadCheckListIfIgnored(context)
    }

    @SuppressLint("NewApi")
    private fun loadCheckListIfIgnored(context: Context) {
        // isIgnoringBatteryOptimizations exists only from API 23 (M), which is why the NewApi lint
        // check is suppressed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // as? gives null instead of throwing when the service is missing or of another type.
            val powerManager: PowerManager? =
                context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            if (powerManager != null) {
                val isIgnoring =
                    powerManager.isIgnoringBatteryOptimizations(context.packageName)

                if (isIgnoring) {
                    getCheckListUseCase(viewModelScope, UseCase.None()) {
                        it.fold(::handleFailure, ::handleList)
                    }
                }
            }
        }
    }

    /**
     * setValue must run on the main thread, so these handlers rely on the use case calling back
     * there.
     */
    private fun handleList(checkList: List<CheckItem>) {
        L.v(TAG, "handleList: $checkList")
        checkListData.value = checkList
    }

    private fun handleActivated(activated: Boolean) {
        L.v(TAG, "handleActivated: $activated")
        activatedData.value = activated
    }

    private fun handleGuideUrl(url: String) {
        L.v(TAG, "handleGuideUrl: $url")
        guideUrlData.value = url
    }

}
