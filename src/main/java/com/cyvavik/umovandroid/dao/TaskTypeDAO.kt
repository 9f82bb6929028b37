/*
 * Maps TaskType objects to the TASKTYPE table through the generic DAO base, keyed by centralId
 * rather than a local id. Writes put every field into ContentValues, and reads rebuild a TaskType
 * column by column from the cursor. Listings are ordered by description.
 */
package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.cyvavik.umovandroid.db.Criteria
import com.cyvavik.umovandroid.model.TaskType

class TaskTypeDAO(context: Context) : DAO<TaskType>("TASKTYPE", context) {
	
	/**
	 * The base DAO is told to treat centralId as the record key.
	 */
	override fun getKeyField(): String {
		return "centralId"
	}
	
	override fun setContentValuesToCreateOrUpdate(item: TaskType, contentValues: ContentValues) {
		contentValues.put("centralId", item.centralId)
		contentValues.put("description", item.description)
		contentValues.put("hasEarlyStart", item.hasEarlyStart)
		contentValues.put("hasLateStart", item.hasLateStart)
		contentValues.put("hasEarlyEnd", item.hasEarlyEnd)
		contentValues.put("hasLateEnd", item.hasLateEnd)
		contentValues.put("alternativeId", item.alternativeId)
	}
	
	override fun getOrderByCollumnNames(): Array<String> {
		return arrayOf("description")
	}
	
	override fun getDefaultCriteriaToCompare(item: TaskType): Criteria {
		return Criteria("centralId", item.centralId)
	}
	
	/**
	 * The id passed is matched against centralId, and the result may be null when no row matches.
	 */
	override fun retrieveById(id: Long): TaskType? {
		return retrieve(Criteria("centralId", id)).getFirstElementFromQueryResult()
	}
	override fun readFromCursor(cursor: Cursor): TaskType {
		val taskType = TaskType()
		
		taskType.centralId = cursor.getLong(cursor.getColumnIndex("centralId"))
		taskType.description = cursor.getString(cursor.getColumnIndex("description"))
		// Each has-flag counts as true only when its column holds exactly 1.
		taskType.hasEarlyStart = cursor.getInt(cursor.getColumnIndex("hasEarlyStart")) == 1
		taskType.hasLateStart= cursor.getInt(cursor.getColumnIndex("hasLateStart")) == 1
		taskType.hasEarlyEnd = cursor.getInt(cursor.getColumnIndex("hasEarlyEnd")) == 1
		taskType.hasLateEnd= cursor.getInt(cursor.getColumnIndex("hasLateEnd")) == 1
		taskType.alternativeId= cursor.getString(cursor.getColumnIndex("alternativeId"))

		return taskType
	}
}
