/*
 * Stores custom field values in CUSTOMFIELDVALUE, a table without an id column.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.db.Criteria
import com.cyvavik.umovandroid.model.CustomFieldValue

/**
 * One value per custom field and record.
 */
class CustomFieldValueDAO(context: Context) : DAO<CustomFieldValue>("CUSTOMFIELDVALUE", context) {

	override fun setContentValuesToCreateOrUpdate(item: CustomFieldValue, contentValues: ContentValues) {
		contentValues.put("customFieldId", item.customFieldId)
		contentValues.put("recordId", item.recordId)
		contentValues.put("value", item.value)
	}

	/**
	 * The base default compares on an "id" value that these rows never put. Matching on both ids
	 * keeps createOrUpdate to one row per field and record.
	 */
	override fun getDefaultCriteriaToCompare(item: CustomFieldValue): Criteria {
		return Criteria("customFieldId", item.customFieldId).and("recordId", item.recordId)
	}

	override fun readFromCursor(cursor: Cursor): CustomFieldValue {
		return CustomFieldValue(cursor.getLong(cursor.getColumnIndex("customFieldId")), cursor.getLong(cursor.getColumnIndex("recordId")),
			cursor.getString(cursor.getColumnIndex("value")))
	}
}
