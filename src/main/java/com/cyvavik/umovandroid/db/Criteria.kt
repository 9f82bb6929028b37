package com.cyvavik.umovandroid.db

/**
 * A WHERE clause of "field = ?" terms joined by AND. The values go to the query as parameters,
 * booleans as 1 or 0 like the columns that store them.
 */
class Criteria(field: String, value: Any?) {
	private val fields = arrayListOf(field)
	private val values = arrayListOf(value)

	fun and(field: String, value: Any?): Criteria {
		fields.add(field)
		values.add(value)

		return this
	}

	fun getWhere(): String {
		return fields.joinToString(" AND ") { "$it = ?" }
	}

	fun getArguments(): Array<String> {
		return values.map { if (it is Boolean) (if (it) "1" else "0") else it.toString() }.toTypedArray()
	}
}
