// A stand-in for com.theartofdev.edmodo.cropper.CropImage (Android-Image-Cropper), which no registry
// serves: only the members the app calls.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {

	const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

	fun activity(uri: Uri): ActivityBuilder {
		return ActivityBuilder(uri)
	}

	fun getActivityResult(data: Intent?): ActivityResult {
		return ActivityResult(data!!.data!!)
	}

	class ActivityBuilder(private val uri: Uri) {

		// The stand-in's crop window is the default one, which no aspect ratio holds.
		fun setFixAspectRatio(fixAspectRatio: Boolean): ActivityBuilder {
			return this
		}

		fun start(activity: Activity) {
			activity.startActivityForResult(Intent(activity, CropImageActivity::class.java).setData(uri), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
		}
	}

	class ActivityResult(val uri: Uri)
}
