/*
 * One check-list entry: an item id paired with an integer value.
 */
package com.tuya.smart.push.keeplive.data

data class CheckItem(val id: String, val value: Int)
