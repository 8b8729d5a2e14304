/*
 * Builds the keep-alive check list by joining a live battery-optimization query with integer flags
 * stored in a private SharedPreferences file. It also writes flags back to that file and hands
 * guide-URL lookup to a remote business object. The battery item always comes first in the list,
 * and the stored entries follow it.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.data.source.CheckItemsDataSource
import com.tuya.smart.push.keeplive.data.source.remote.GetGuideUrlBusiness

class CheckItemsRepository(
    private val context: Context
) : CheckItemsDataSource {

    private val guideUrlBusiness = GetGuideUrlBusiness()

    private val preferences = context.getSharedPreferences("check_items", Context.MODE_PRIVATE)

    override suspend fun getCheckList(): List<CheckItem> {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val ignoring = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        // The battery item is 1 when the app is exempt from battery optimizations and 0 otherwise;
        // every stored preference must be an Int, or the cast throws.
        return listOf(CheckItem("battery_optimization", if (ignoring) 1 else 0)) +
            preferences.all.map { (id, value) -> CheckItem(id, value as Int) }
    }

    override suspend fun activateItem(itemId: String, value: Int): Boolean {
        // commit writes synchronously, and its success flag is the result.
        return preferences.edit().putInt(itemId, value).commit()
    }

    override suspend fun getGuideUrl(brand: String): String {
        return guideUrlBusiness.getGuideUrl(brand)
    }

}
