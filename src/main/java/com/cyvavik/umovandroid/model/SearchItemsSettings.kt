/*
 * Matches the SEARCHITEMSSETTINGS columns; both flags default to false.
 */
package com.cyvavik.umovandroid.model

class SearchItemsSettings {
	var id: Long = 0
	var recordId: String? = null
	var sectionId: Long = 0
	var toConsult = false
	var isCustomField = false
}
