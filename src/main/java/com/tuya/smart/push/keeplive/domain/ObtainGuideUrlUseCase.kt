/*
 * Use case whose parameter is a brand string, answered with that brand's guide address from the
 * data source.
 */
package com.tuya.smart.push.keeplive.domain

import com.tuya.smart.push.keeplive.data.source.CheckItemsDataSource
import unnamed.UseCase

class ObtainGuideUrlUseCase(
    private val dataSource: CheckItemsDataSource
) : UseCase<String, String>() {

    override suspend fun run(params: String) = dataSource.getGuideUrl(params)

}
