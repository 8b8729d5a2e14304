package unnamed

import android.content.Context
import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.data.source.CheckItemsDataSource
import com.tuya.smart.push.keeplive.data.source.remote.GetGuideUrlBusiness

class CheckItemsRepository(
    private val context: Context
) : CheckItemsDataSource {

    private val guideUrlBusiness = GetGuideUrlBusiness()

    override suspend fun getCheckList(): List<CheckItem> {
        return emptyList()
    }

    override suspend fun activateItem(itemId: String, value: Int): Boolean {
        return false
    }

    /**
     * The brand is passed on unchanged; the view model sends Build.BRAND uppercased with
     * Locale.ROOT.
     */
    override suspend fun getGuideUrl(brand: String): String {
        return guideUrlBusiness.getGuideUrl(brand)
    }

}
