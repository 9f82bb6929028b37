/*
 * Stores answers in FIELDHISTORICAL, keyed by id, and lists the distinct item and grouping
 * duplicate pairs answered within one activity historical.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.model.FieldHistorical
import com.cyvavik.umovandroid.model.ItemIdAndGroupingDuplicatedItem

class FieldHistoricalDAO(context: Context) : DAO<FieldHistorical>("FIELDHISTORICAL", context) {

	override fun setContentValuesToCreateOrUpdate(item: FieldHistorical, contentValues: ContentValues) {
		contentValues.put("id", item.id)
		contentValues.put("activityHistoricalId", item.activityHistoricalId)
		contentValues.put("sectionId", item.sectionId)
		contentValues.put("fieldId", item.fieldId)
		contentValues.put("itemId", item.itemId)
		contentValues.put("groupingDuplicatedItemId", item.groupingDuplicatedItemId)
		contentValues.put("value", item.value)
	}

	/**
	 * The true argument asks for DISTINCT over only these two columns, so each pair appears once
	 * however many fields were answered for it. No order is given, so the pairs come in whatever
	 * order SQLite returns.
	 */
	fun retrieveDistinctItemsAndGroupingDuplicatedItems(activityHistoricalId: Long): List<ItemIdAndGroupingDuplicatedItem> {
		val list = ArrayList<ItemIdAndGroupingDuplicatedItem>()

		database.query(true, tableName, arrayOf("itemId", "groupingDuplicatedItemId"), "activityHistoricalId = ?",
			arrayOf(activityHistoricalId.toString()), null, null, null, null).use {
			while (it.moveToNext())
				// Columns are read by position, in the order of the column array: 0 is itemId and
				// 1 is groupingDuplicatedItemId.
				list.add(ItemIdAndGroupingDuplicatedItem(it.getLong(0), it.getLong(1)))
		}

		return list
	}

	override fun readFromCursor(cursor: Cursor): FieldHistorical {
		val fieldHistorical = FieldHistorical()

		fieldHistorical.id = cursor.getLong(cursor.getColumnIndex("id"))
		fieldHistorical.activityHistoricalId = cursor.getLong(cursor.getColumnIndex("activityHistoricalId"))
		fieldHistorical.sectionId = cursor.getLong(cursor.getColumnIndex("sectionId"))
		fieldHistorical.fieldId = cursor.getLong(cursor.getColumnIndex("fieldId"))
		fieldHistorical.itemId = cursor.getLong(cursor.getColumnIndex("itemId"))
		fieldHistorical.groupingDuplicatedItemId = cursor.getLong(cursor.getColumnIndex("groupingDuplicatedItemId"))
		fieldHistorical.value = cursor.getString(cursor.getColumnIndex("value"))

		return fieldHistorical
	}
}
