/*
 * An activity historical, known in this code only by its id.
 */
package com.cyvavik.umovandroid.model

class ActivityHistorical {
	var id: Long = 0
}
