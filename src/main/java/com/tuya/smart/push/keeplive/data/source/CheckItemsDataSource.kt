/*
 * Suspending data contract behind the three use cases: list check items, activate one item, and
 * fetch a brand's guide address.
 */
package com.tuya.smart.push.keeplive.data.source

import com.tuya.smart.push.keeplive.data.CheckItem

interface CheckItemsDataSource {

    suspend fun getCheckList(): List<CheckItem>

    suspend fun activateItem(itemId: String, value: Int): Boolean

    suspend fun getGuideUrl(brand: String): String

}
