package com.cyvavik.umovandroid.view.lib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: each one builds itself in onCreateBusiness.
 */
abstract class TTActionBarActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		onCreateBusiness(savedInstanceState)
	}

	abstract fun onCreateBusiness(savedInstance: Bundle?)
}
