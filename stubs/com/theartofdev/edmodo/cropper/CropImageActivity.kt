// A stand-in for com.theartofdev.edmodo.cropper.CropImageActivity, which no registry serves. It acts
// as a user who accepts the default crop window: the image less a tenth of its width and of its
// height on each side.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File

class CropImageActivity : Activity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val bytes = contentResolver.openInputStream(intent.data!!)!!.use { it.readBytes() }
		val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
		val left = image.width / 10
		val top = image.height / 10
		val cropped = Bitmap.createBitmap(image, left, top, image.width - 2 * left, image.height - 2 * top)

		val file = File(cacheDir, "cropped.png")
		file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }

		setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
		finish()
	}
}
