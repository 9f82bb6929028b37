package com.cyvavik.umovandroid.model.retroalimentation

/**
 * A feedback configuration: which answers go to which properties of the entity, and when
 * (execution moment 2 works on the current item).
 */
class Retroalimentation {
	var executionMoment: Int = 0
	var entityId: Long = 0
	var retroalimentationFields: List<RetroalimentationFields> = listOf()
	var operation = RetroalimentationOperation()
}
