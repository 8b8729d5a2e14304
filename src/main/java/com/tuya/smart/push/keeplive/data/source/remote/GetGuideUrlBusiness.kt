/*
 * Fetches a brand's guide address with a blocking HTTP GET against the base URL held in the
 * keeplive.api system property.
 */
package com.tuya.smart.push.keeplive.data.source.remote

import java.net.URL
import java.net.URLEncoder

class GetGuideUrlBusiness {

    fun getGuideUrl(brand: String): String {
        // The property is read on every call, so it only has to be set before the first request;
        // if it is unset, this throws IllegalStateException.
        val api = System.getProperty("keeplive.api") ?: error("keeplive.api is not set")
        return URL("$api/guide?brand=" + URLEncoder.encode(brand, "UTF-8")).readText()
    }

}
