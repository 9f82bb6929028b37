/*
 * Reads and writes FIELD rows through the DAO base, keyed by id.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.model.Field
import com.cyvavik.umovandroid.type.FieldStructuralFunctionsType

/**
 * Section fields; the structural function is stored by its name, NULL when there is none.
 */
class FieldDAO(context: Context) : DAO<Field>("FIELD", context) {

	override fun setContentValuesToCreateOrUpdate(item: Field, contentValues: ContentValues) {
		contentValues.put("id", item.id)
		contentValues.put("sectionId", item.sectionId)
		contentValues.put("structuralFunction", item.structuralFunction?.name)
	}

	override fun readFromCursor(cursor: Cursor): Field {
		val field = Field()

		field.id = cursor.getLong(cursor.getColumnIndex("id"))
		field.sectionId = cursor.getLong(cursor.getColumnIndex("sectionId"))
		// A NULL column stays a null function, while a stored name that is not a constant of the
		// enum makes valueOf throw.
		field.structuralFunction = cursor.getString(cursor.getColumnIndex("structuralFunction"))?.let { FieldStructuralFunctionsType.valueOf(it) }

		return field
	}
}
