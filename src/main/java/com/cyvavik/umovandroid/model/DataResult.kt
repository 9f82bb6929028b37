/*
 * The rows one DAO query returned, in query order.
 */
package com.cyvavik.umovandroid.model

class DataResult<T>(val queryResult: List<T>) {

	fun getFirstElementFromQueryResult(): T? {
		return queryResult.firstOrNull()
	}
}
