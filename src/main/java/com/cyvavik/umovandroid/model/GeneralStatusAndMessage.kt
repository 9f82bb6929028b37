/*
 * An ok flag, false by default, with an optional message.
 */
package com.cyvavik.umovandroid.model

class GeneralStatusAndMessage {
	var isOk = false
	var message: String? = null
}
