/*
 * A section, known in this code only by its id.
 */
package com.cyvavik.umovandroid.model

class Section {
	var id: Long = 0
}
