/*
 * An item as the pager pages show it; imagePath is a local file path.
 */
package com.cyvavik.umovandroid.model

class Item {
	var id: Long = 0
	var groupingDuplicateItemId: Long = 0
	var description: String? = null
	var isDone: Boolean = false
	var imagePath: String? = null
}
