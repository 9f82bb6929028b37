package com.cyvavik.umovandroid.component.editphoto

import android.content.Context
import android.net.Uri
import com.cyvavik.umovandroid.service.ImageService

/**
 * Writes the photo at uri, the result of a crop or a drawing, over the photo being edited.
 */
class ActionUpdatePhotoEdited(private val context: Context, private val uri: Uri) {

	fun execute() {
		EditPhotoModel.uriToEdited = uri
		EditPhotoModel.upatePhotoAfterEditPhotoByCropOrDraw(context, ImageService(context))
	}
}
