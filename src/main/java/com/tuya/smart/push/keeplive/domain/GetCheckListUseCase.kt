/*
 * Use case that takes no input and returns the data source's check list, run through UseCase's
 * background invoke.
 */
package com.tuya.smart.push.keeplive.domain

import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.data.source.CheckItemsDataSource
import unnamed.UseCase

class GetCheckListUseCase(
    private val dataSource: CheckItemsDataSource
) : UseCase<List<CheckItem>, UseCase.None>() {

    override suspend fun run(params: None) = dataSource.getCheckList()

}
