package com.cyvavik.umovandroid.model.retroalimentation

/**
 * One feedback field: the answer to fromSectionFieldId goes to toFieldId, a property or, when
 * toFieldIdType is "customField", a custom field id.
 */
class RetroalimentationFields {
	var toFieldIdType: String? = null
	var toFieldId: String? = null
	var fromSectionFieldId: Long = 0
	var isMustDeleteToFieldValueWhenFromSectionFieldIsNull = false
	// "+" adds the answer to the stored number, "-" subtracts it, anything else replaces the value.
	var operator: String? = null
	var isFieldIdToCustomEntityAlternativeIdentifierColumn = false
	var isFieldIdToCustomEntityDescriptionColumn = false
}
