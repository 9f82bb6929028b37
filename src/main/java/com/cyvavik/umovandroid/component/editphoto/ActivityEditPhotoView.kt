/*
 * Shows a photo for editing and lets the user crop it, open a draw screen, or confirm the edit
 * from the options menu. On create it reads the photo path and component id from intent extras,
 * falling back to values already held in EditPhotoModel. It then writes the path, a content URI
 * and the id back into that shared object and displays the image. The crop, draw and confirm
 * actions later read those model fields, so the model must be filled before the menu is used.
 */
package com.cyvavik.umovandroid.component.editphoto

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.theartofdev.edmodo.cropper.CropImage
import com.cyvavik.miratransportes.R
import com.cyvavik.umovandroid.service.ImageService
import com.cyvavik.umovandroid.util.UMovUtils
import com.cyvavik.umovandroid.view.lib.TTActionBarActivity
import kotlinx.android.synthetic.main.activity_edit_photo_view.*
import java.io.File

class ActivityEditPhotoView : TTActionBarActivity() {

	companion object {
		fun getUriByImage(context: Context, pathToPhoto: String): Uri {
			return UMovUtils(context).getUriForFile(context, File(pathToPhoto))
		}
	}

	//region Methods #getIdComponentForEdit
	private fun getIdComponentForEdit(): Long{
		// A missing extra yields 0, and any id of 0 or below is replaced by the id already in
		// EditPhotoModel, as with an intent that carries only a data URI.
		var ret = intent.getLongExtra("ID_COMPONENT_IMAGE_FOR_EDIT", 0)
		if(ret <= 0){
			ret = EditPhotoModel.idToComponentForEdited
		}

		return ret
	}
	//endregion Methods #getIdComponentForEdit

	//region Methods #getPathPhoto
	private fun getPathPhoto(): String{
		// A null or empty extra falls back to the path kept in EditPhotoModel.
		return intent.getStringExtra("PATH_IMAGE_FOR_EDIT").let{
			if(it.isNullOrEmpty()){
				EditPhotoModel.pathToPhoto
			}
			else
				it
		}
	}
	//endregion Methods #getPathPhoto

	private fun initComponentAndEditPhotoModel(){
		// The URI is built from the path stored just above, so the path must be assigned first.
		EditPhotoModel.pathToPhoto = getPathPhoto()
		EditPhotoModel.uriToEdited = getUriByImage(this, EditPhotoModel.pathToPhoto)
		EditPhotoModel.idToComponentForEdited = getIdComponentForEdit()

		photoViewForEdit.setImageURI(EditPhotoModel.uriToEdited)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		// Cancelled or failed results leave the model and the view unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
				val result = CropImage.getActivityResult(intent)
				ActionUpdatePhotoEdited(this, result.uri).execute()
				photoViewForEdit.setImageURI(result.uri)

			} else if(requestCode == 10) {
				// The draw screen hands the edited photo back through this activity's own intent
				EditPhotoModel.uriToEdited = this.intent.data
				photoViewForEdit.setImageURI(this.intent.data)
			}
		}
	}

	override fun onCreateBusiness(savedInstance: Bundle?) {
		setContentView(R.layout.activity_edit_photo_view)

		supportActionBar!!.setDisplayHomeAsUpEnabled(false)

		ImageService(this)
		UMovUtils(this)

		initComponentAndEditPhotoModel()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_activity_edit_photo_view, menu)

		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when(item.itemId){
			R.id.menu_item_confirm_edit_photo ->{
				ActionConfirmPhotoEdition(this).execute()
				finish()
			}

			R.id.menu_item_crop ->{
				// Cropping always starts from the stored file path, not from an earlier crop's
				// URI.
				val photoUri = getUriByImage(this, EditPhotoModel.pathToPhoto)
				val cropRequest = CropImage.activity(photoUri)
				cropRequest.setFixAspectRatio(false)
				cropRequest.start(this)
			}

			R.id.menu_item_draw ->{
				// Request code 10 matches the draw branch in onActivityResult.
				startActivityForResult(Intent(this, ActivityDrawEditPhoto::class.java), 10)
				finish()
			}
		}

		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		menu!!.findItem(R.id.menu_item_crop).isVisible=true
		menu.findItem(R.id.menu_item_draw).isVisible=true
		menu.findItem(R.id.menu_item_confirm_edit_photo).isVisible=true

		return true
	}
}
