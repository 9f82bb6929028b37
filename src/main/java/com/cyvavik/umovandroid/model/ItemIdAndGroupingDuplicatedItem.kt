package com.cyvavik.umovandroid.model

/**
 * Equal when both ids are, so it serves as a HashMap key.
 */
data class ItemIdAndGroupingDuplicatedItem(var itemId: Long = 0, var groupingDuplicatedItem: Long = 0)
