// Stand-in for the maker's logger, which no registry serves: writes through android.util.Log.
package com.tuya.smart.android.common.utils

import android.util.Log

object L {

    fun v(tag: String, msg: String) = Log.v(tag, msg)

}
