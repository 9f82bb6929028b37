package com.cyvavik.umovandroid.model

/**
 * One stored answer: the value given to a section field, for an item and its grouping duplicate,
 * in an activity historical.
 */
class FieldHistorical {
	var id: Long = 0
	var activityHistoricalId: Long = 0
	var sectionId: Long = 0
	var fieldId: Long = 0
	var itemId: Long = 0
	var groupingDuplicatedItemId: Long = 0
	var value: String? = null
}
