package com.cyvavik.umovandroid.model

/**
 * A custom field of an entity. Type "N" holds numbers.
 */
class CustomField(var id: Long = 0, var type: String? = null)
