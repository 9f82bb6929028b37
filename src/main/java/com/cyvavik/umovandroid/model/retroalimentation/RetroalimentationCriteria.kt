package com.cyvavik.umovandroid.model.retroalimentation

/**
 * An entry matches when its field equals the answer to fromSectionFieldId. The field is a custom
 * field id when isCustomFieldFieldType, else the column "alternativeIdentifier" or "description".
 */
class RetroalimentationCriteria {
	var fromSectionFieldId: Long = 0
	var isCustomFieldFieldType = false
	var field: String? = null
	var isFieldIsNumeric = false
}
