/*
 * Singleton shared by the edit screens that holds the current photo's file path, the URI of its
 * latest edited version and the id of the owning component's field. It builds intents that open
 * the edit screen, either with path and id extras or with only a data URI. It also writes edited
 * bytes back over the original file.
 */
package com.cyvavik.umovandroid.component.editphoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyvavik.umovandroid.component.TTComponent
import com.cyvavik.umovandroid.service.ImageService
import com.cyvavik.umovandroid.util.FileUtils
import com.cyvavik.umovandroid.view.lib.FieldsPagesManager

object EditPhotoModel {
			var uriToEdited: Uri? = null
			var idToComponentForEdited: Long = 0
			var pathToPhoto: String = ""

			fun getIntentForActivityEditPhotoView(context: Context, pathToImage: String, component: TTComponent) : Intent {
				var intent = Intent(context, ActivityEditPhotoView::class.java)
				intent.putExtra("PATH_IMAGE_FOR_EDIT", pathToImage)
				intent.putExtra("ID_COMPONENT_IMAGE_FOR_EDIT", component.field.id)

				return intent
			}

			fun getIntentForActivityEditPhotoViewWhenOnActivityDrawEditPhoto(activity: Activity, uriToEditedByActivityResult: Uri) : Intent {
				val intent = Intent(activity, ActivityEditPhotoView::class.java)
				intent.data = uriToEditedByActivityResult

				return intent
			}

			fun releaseEditPhotoModel(){
				pathToPhoto = ""
				uriToEdited = null
				idToComponentForEdited = 0
			}

			fun upatePhotoAfterEditPhotoByCropOrDraw(context: Context, imageService: ImageService) {
					// uriToEdited must be set first or the !! throws, and the bytes overwrite the
					// file at pathToPhoto before the change is reported.
					imageService.saveImage(FileUtils.convertUriToByteArray(context, uriToEdited!!), EditPhotoModel.pathToPhoto, true)
					FieldsPagesManager.getInstance().onValueChangedByUser()
			}
}
