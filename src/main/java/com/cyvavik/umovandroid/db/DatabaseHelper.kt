/*
 * Opens the app's SQLite database at version 1 and creates its tables from SCHEMA when the file is
 * first made. Helpers are shared through getInstance, keyed by the application context, so DAOs
 * built from any context reach the same database.
 */
package com.cyvavik.umovandroid.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.WeakHashMap

/**
 * The app's database. Booleans are stored as 1 or 0.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "miratransportes.db", null, 1) {

	companion object {
		/**
		 * Weak keys let an entry go once its context is unreachable. The application context lives
		 * as long as the process, so its entry stays.
		 */
		private val instances = WeakHashMap<Context, DatabaseHelper>()

		/**
		 * One helper, and so one connection, per application.
		 */
		@Synchronized
		fun getInstance(context: Context): DatabaseHelper {
			// Keying and constructing with applicationContext keeps the helper from holding an
			// activity passed in.
			return instances.getOrPut(context.applicationContext) { DatabaseHelper(context.applicationContext) }
		}

		/**
		 * The tables have no keys, constraints or indexes. No duplicate rows rest only on
		 * DAO.createOrUpdate counting matching rows before it inserts.
		 */
		val SCHEMA = arrayOf(
			"CREATE TABLE TASKTYPE (centralId INTEGER, description TEXT, hasEarlyStart INTEGER, hasLateStart INTEGER, hasEarlyEnd INTEGER, hasLateEnd INTEGER, alternativeId TEXT)",
			"CREATE TABLE SEARCHITEMSSETTINGS (id INTEGER, recordId TEXT, sectionId INTEGER, toConsult INTEGER, isCustomField INTEGER)",
			"CREATE TABLE AGENT (centralId INTEGER, loginType TEXT, token TEXT, name TEXT, login TEXT, password TEXT, email TEXT, alternativeIdentifier TEXT, cellphoneIDD TEXT, cellphoneDDD TEXT, cellphone TEXT, idd TEXT, ddd TEXT, phone TEXT, customField1 TEXT, customField2 TEXT, customField3 TEXT, customField4 TEXT, customField5 TEXT, customField6 TEXT, customField7 TEXT, customField8 TEXT, customField9 TEXT, customField10 TEXT)",
			"CREATE TABLE FIELDHISTORICAL (id INTEGER, activityHistoricalId INTEGER, sectionId INTEGER, fieldId INTEGER, itemId INTEGER, groupingDuplicatedItemId INTEGER, value TEXT)",
			"CREATE TABLE FIELD (id INTEGER, sectionId INTEGER, structuralFunction TEXT)",
			"CREATE TABLE CUSTOMENTITYENTRY (id INTEGER, customEntityId INTEGER, alternativeId TEXT, description TEXT)",
			"CREATE TABLE CUSTOMFIELD (id INTEGER, type TEXT)",
			"CREATE TABLE CUSTOMFIELDVALUE (customFieldId INTEGER, recordId INTEGER, value TEXT)"
		)
	}

	override fun onCreate(db: SQLiteDatabase) {
		// Runs only when the database file is created, so a statement added later does not reach a
		// database already on a device while the version stays 1.
		SCHEMA.forEach { db.execSQL(it) }
	}

	/**
	 * Empty, so raising the version would leave existing tables unchanged.
	 */
	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
