/*
 * A section field as FieldDAO stores it; its structural function may be null.
 */
package com.cyvavik.umovandroid.model

import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType

class Field {
	var id: Long = 0
	var sectionId: Long = 0
	var structuralFunction: FieldStructuralFunctionsType? = null
}
