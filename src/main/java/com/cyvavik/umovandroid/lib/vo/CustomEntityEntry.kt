/*
 * A custom entity entry as CustomEntityEntryDAO stores it.
 */
package com.cyvavik.umovandroid.lib.vo

class CustomEntityEntry {
	var id: Long = 0
	var customEntityId: Long = 0
	var alternativeId: String? = null
	var description: String? = null
}
