package com.cyvavik.umovandroid.model

/**
 * The value of a custom field for one record: a custom entity entry, or the agent by its centralId.
 */
class CustomFieldValue(var customFieldId: Long = 0, var recordId: Long = 0, var value: String? = null)
