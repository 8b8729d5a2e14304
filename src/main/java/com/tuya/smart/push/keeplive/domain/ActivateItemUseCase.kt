/*
 * Use case that passes an item id and value to the data source's activateItem and yields its
 * Boolean result.
 */
package com.tuya.smart.push.keeplive.domain

import com.tuya.smart.push.keeplive.data.source.CheckItemsDataSource
import unnamed.UseCase

class ActivateItemUseCase(
    private val dataSource: CheckItemsDataSource
) : UseCase<Boolean, ActivateItemUseCase.Params>() {

    class Params(val itemId: String, val value: Int)

    override suspend fun run(params: Params) = dataSource.activateItem(params.itemId, params.value)

}
