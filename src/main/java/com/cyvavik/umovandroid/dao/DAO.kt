package com.cyvavik.umovandroid.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.cyvavik.umovandroid.db.Criteria
import com.cyvavik.umovandroid.db.DatabaseHelper
import com.cyvavik.umovandroid.model.DataResult

/**
 * Base of the DAOs: one table, its rows read and written through the subclass's overrides.
 */
abstract class DAO<T>(protected val tableName: String, protected val context: Context) {

	protected val database: SQLiteDatabase by lazy { DatabaseHelper.getInstance(context).writableDatabase }

	open fun getKeyField(): String {
		return "id"
	}

	abstract fun setContentValuesToCreateOrUpdate(item: T, contentValues: ContentValues)

	abstract fun readFromCursor(cursor: Cursor): T

	open fun getOrderByCollumnNames(): Array<String> {
		return arrayOf()
	}

	/**
	 * By default an existing row is the one with the item's key field value.
	 */
	open fun getDefaultCriteriaToCompare(item: T): Criteria {
		val contentValues = ContentValues()
		setContentValuesToCreateOrUpdate(item, contentValues)

		return Criteria(getKeyField(), contentValues.get(getKeyField()))
	}

	open fun retrieveById(id: Long): T? {
		return retrieve(Criteria(getKeyField(), id)).getFirstElementFromQueryResult()
	}

	/**
	 * A null criteria reads every row.
	 */
	fun retrieve(criteria: Criteria?): DataResult<T> {
		return retrieve(criteria?.getWhere(), criteria?.getArguments())
	}

	/**
	 * The rows that meet a WHERE clause whose values are passed as its arguments.
	 */
	fun retrieve(where: String?, arguments: Array<String>?): DataResult<T> {
		val orderBy = getOrderByCollumnNames().joinToString(", ").ifEmpty { null }
		val list = ArrayList<T>()

		database.query(tableName, null, where, arguments, null, null, orderBy).use {
			while (it.moveToNext())
				list.add(readFromCursor(it))
		}

		return DataResult(list)
	}

	fun getRecordsCount(criteria: Criteria): Long {
		return DatabaseUtils.queryNumEntries(database, tableName, criteria.getWhere(), criteria.getArguments())
	}

	fun delete(criteria: Criteria): Int {
		return database.delete(tableName, criteria.getWhere(), criteria.getArguments())
	}

	/**
	 * Updates the row found by getDefaultCriteriaToCompare, or inserts one when there is none.
	 */
	fun createOrUpdate(item: T) {
		val contentValues = ContentValues()
		setContentValuesToCreateOrUpdate(item, contentValues)
		val criteria = getDefaultCriteriaToCompare(item)

		if (getRecordsCount(criteria) > 0)
			database.update(tableName, contentValues, criteria.getWhere(), criteria.getArguments())
		else
			database.insertOrThrow(tableName, null, contentValues)
	}
}
