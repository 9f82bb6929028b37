/*
 * Maps custom entity entries to the CUSTOMENTITYENTRY table, keyed by the base's default id
 * column, and reads the smallest stored id.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import com.cyvavik.umovandroid.lib.vo.CustomEntityEntry

class CustomEntityEntryDAO(context: Context) : DAO<CustomEntityEntry>("CUSTOMENTITYENTRY", context) {

	override fun setContentValuesToCreateOrUpdate(item: CustomEntityEntry, contentValues: ContentValues) {
		contentValues.put("id", item.id)
		contentValues.put("customEntityId", item.customEntityId)
		contentValues.put("alternativeId", item.alternativeId)
		contentValues.put("description", item.description)
	}

	/**
	 * 0 when there is no entry.
	 */
	fun getMinorId(): Long {
		// Ids created on the device are negative, so the result can be below 0;
		// CustomEntityEntryService uses it to pick the next negative id.
		return DatabaseUtils.longForQuery(database, "SELECT MIN(id) FROM $tableName", null)
	}

	override fun readFromCursor(cursor: Cursor): CustomEntityEntry {
		val customEntityEntry = CustomEntityEntry()

		customEntityEntry.id = cursor.getLong(cursor.getColumnIndex("id"))
		customEntityEntry.customEntityId = cursor.getLong(cursor.getColumnIndex("customEntityId"))
		customEntityEntry.alternativeId = cursor.getString(cursor.getColumnIndex("alternativeId"))
		customEntityEntry.description = cursor.getString(cursor.getColumnIndex("description"))

		return customEntityEntry
	}
}
