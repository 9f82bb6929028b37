/*
 * Stores each custom field's id and type in CUSTOMFIELD, keyed by id, and rebuilds a CustomField
 * from those two columns.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.model.CustomField

class CustomFieldDAO(context: Context) : DAO<CustomField>("CUSTOMFIELD", context) {

	override fun setContentValuesToCreateOrUpdate(item: CustomField, contentValues: ContentValues) {
		contentValues.put("id", item.id)
		contentValues.put("type", item.type)
	}

	override fun readFromCursor(cursor: Cursor): CustomField {
		return CustomField(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("type")))
	}
}
