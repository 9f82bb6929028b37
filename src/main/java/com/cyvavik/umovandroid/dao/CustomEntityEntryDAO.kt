package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import com.cyvavik.umovandroid.lib.vo.CustomEntityEntry
import com.cyvavik.umovandroid.model.DataResult

class CustomEntityEntryDAO(context: Context) : DAO<CustomEntityEntry>("CUSTOMENTITYENTRY", context) {

	override fun setContentValuesToCreateOrUpdate(item: CustomEntityEntry, contentValues: ContentValues) {
		contentValues.put("id", item.id)
		contentValues.put("customEntityId", item.customEntityId)
		contentValues.put("alternativeId", item.alternativeId)
		contentValues.put("description", item.description)
	}

	/**
	 * The entries that meet a WHERE clause whose values are passed as its arguments.
	 */
	fun retrieve(where: String, arguments: Array<String?>): DataResult<CustomEntityEntry> {
		val list = ArrayList<CustomEntityEntry>()

		database.query(tableName, null, where, arguments, null, null, null).use {
			while (it.moveToNext())
				list.add(readFromCursor(it))
		}

		return DataResult(list)
	}

	/**
	 * 0 when there is no entry.
	 */
	fun getMinorId(): Long {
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
