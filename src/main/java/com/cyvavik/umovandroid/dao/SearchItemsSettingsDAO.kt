/*
 * Stores SearchItemsSettings rows in the SEARCHITEMSSETTINGS table through the generic DAO base.
 * On write it copies each field into ContentValues, and on read it rebuilds a SearchItemsSettings
 * from the cursor. Rows are matched by recordId plus sectionId. The section queries count, fetch
 * or delete rows and can be limited to rows flagged toConsult.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.db.Criteria
import com.cyvavik.umovandroid.model.DataResult
import com.cyvavik.umovandroid.model.SearchItemsSettings

class SearchItemsSettingsDAO(currentContext: Context) : DAO<SearchItemsSettings>("SEARCHITEMSSETTINGS", currentContext) {
	
	override fun setContentValuesToCreateOrUpdate(item: SearchItemsSettings, contentValues: ContentValues) {
		contentValues.put("id", item.id)
		contentValues.put("recordId", item.recordId)
		contentValues.put("sectionId", item.sectionId)
		contentValues.put("toConsult", item.toConsult)
		contentValues.put("isCustomField", item.isCustomField)
	}
	
	override fun getDefaultCriteriaToCompare(model: SearchItemsSettings): Criteria {
		// Two settings with the same recordId and sectionId count as the same row whatever their
		// id.
		return Criteria("recordId", model.recordId).and("sectionId", model.sectionId)
	}
	
	fun retrieveBySectionId (sectionId: Long): DataResult<SearchItemsSettings> {
		return retrieve(Criteria("sectionId", sectionId))
	}

	fun existsSearchItemsSettingsBySectionId (sectionId: Long): Boolean {
		return getRecordsCount(Criteria("sectionId", sectionId)) > 0
	}

	fun existsAtLeastOneCriteriaForConsult (sectionId: Long): Boolean {
		// toConsult is compared as an integer, so 1 selects only rows marked for consultation, and
		// a count above zero means at least one exists.
		return getRecordsCount(Criteria("sectionId", sectionId).and("toConsult", 1)) > 0
	}

	fun getCriterionsBySectionIdAndToConsultTrue(sectionId: Long): DataResult<SearchItemsSettings> {
		return retrieve(Criteria("sectionId", sectionId).and("toConsult", 1))
	}

	fun deleteBySection (sectionId: Long) {
		delete(Criteria("sectionId", sectionId))
	}

	override fun readFromCursor(cursor: Cursor): SearchItemsSettings {
		val item = SearchItemsSettings()
		
		item.id = cursor.getLong(cursor.getColumnIndex("id"))
		item.recordId = cursor.getString(cursor.getColumnIndex("recordId"))
		item.sectionId = cursor.getLong(cursor.getColumnIndex("sectionId"))
		// Any stored value other than 1, including 0 or null, reads back as false.
		item.toConsult = cursor.getInt(cursor.getColumnIndex("toConsult")) == 1
		item.isCustomField = cursor.getInt(cursor.getColumnIndex("isCustomField")) == 1
		
		return item
	}
}
