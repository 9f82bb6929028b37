package com.cyvavik.umovandroid.component.editphoto

import android.content.Context

/**
 * The edits are already in the photo file, so confirming only ends the edit.
 */
class ActionConfirmPhotoEdition(private val context: Context) {

	fun execute() {
		EditPhotoModel.releaseEditPhotoModel()
	}
}
