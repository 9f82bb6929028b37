package com.cyvavik.umovandroid.component

import com.cyvavik.umovandroid.model.Field

/**
 * Base of the components that show one field.
 */
open class TTComponent {
	var field = Field()
}
