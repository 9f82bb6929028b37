package com.cyvavik.umovandroid.component.editphoto

import android.os.Bundle
import android.widget.Button
import com.cyvavik.miratransportes.R
import com.cyvavik.umovandroid.util.UMovUtils
import com.cyvavik.umovandroid.view.lib.TTActionBarActivity
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.io.File

/**
 * Draws with the brush on the photo being edited. Saving writes the drawing over the photo file
 * and opens the edit screen again, which reads the photo back from EditPhotoModel.
 */
class ActivityDrawEditPhoto : TTActionBarActivity() {

	override fun onCreateBusiness(savedInstance: Bundle?) {
		setContentView(R.layout.activity_draw_edit_photo)

		val photoEditorView = findViewById<PhotoEditorView>(R.id.photoEditorView)!!
		photoEditorView.source.setImageURI(EditPhotoModel.uriToEdited)

		val photoEditor = PhotoEditor.Builder(this, photoEditorView).build()
		photoEditor.setBrushDrawingMode(true)

		findViewById<Button>(R.id.buttonSaveDrawing)!!.setOnClickListener {
			val drawing = File(cacheDir, "drawing.png")
			photoEditor.saveAsFile(drawing.path, object : PhotoEditor.OnSaveListener {
				override fun onSuccess(imagePath: String) {
					onDrawingSaved(drawing)
				}

				override fun onFailure(exception: Exception) {
					// The screen stays open with the drawing, so the user can save again.
				}
			})
		}
	}

	private fun onDrawingSaved(drawing: File) {
		val uri = UMovUtils(this).getUriForFile(this, drawing)
		ActionUpdatePhotoEdited(this, uri).execute()
		startActivity(EditPhotoModel.getIntentForActivityEditPhotoViewWhenOnActivityDrawEditPhoto(this, uri))
		finish()
	}
}
