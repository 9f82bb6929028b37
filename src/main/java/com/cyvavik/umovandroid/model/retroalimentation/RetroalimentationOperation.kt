package com.cyvavik.umovandroid.model.retroalimentation

/**
 * How the entries to feed back are found: by the answer to the alternative identifier field (when
 * its id is above 0), or else by the criterias.
 */
class RetroalimentationOperation {
	var alternativeIdentifierFromSectionFieldId: Long = 0
	var criterias: List<RetroalimentationCriteria>? = null
}
