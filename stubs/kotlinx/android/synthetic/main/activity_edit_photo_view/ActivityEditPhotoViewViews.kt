// A stand-in for the view property that the Kotlin Android Extensions plugin generates for layout
// activity_edit_photo_view; that plugin runs only under the Android Gradle plugin.
package kotlinx.android.synthetic.main.activity_edit_photo_view

import android.app.Activity
import android.widget.ImageView
import com.cyvavik.miratransportes.R

val Activity.photoViewForEdit: ImageView
	get() = findViewById<ImageView>(R.id.photoViewForEdit)!!
