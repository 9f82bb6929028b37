/*
 * Matches the TASKTYPE columns; the four start and end flags default to false.
 */
package com.cyvavik.umovandroid.model

class TaskType {
	var centralId: Long = 0
	var description: String? = null
	var hasEarlyStart = false
	var hasLateStart = false
	var hasEarlyEnd = false
	var hasLateEnd = false
	var alternativeId: String? = null
}
