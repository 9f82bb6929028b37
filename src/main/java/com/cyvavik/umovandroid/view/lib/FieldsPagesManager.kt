package com.cyvavik.umovandroid.view.lib

/**
 * One per process. The fields page reads valueChangedByUser to know that the user changed a value.
 */
class FieldsPagesManager private constructor() {

	var valueChangedByUser = false

	fun onValueChangedByUser() {
		valueChangedByUser = true
	}

	companion object {
		private val instance = FieldsPagesManager()

		@JvmStatic
		fun getInstance(): FieldsPagesManager {
			return instance
		}
	}
}
