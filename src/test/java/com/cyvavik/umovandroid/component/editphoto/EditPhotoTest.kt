/*
 * Walks the whole photo edit flow on one generated PNG. It opens ActivityEditPhotoView, crops
 * through CropImageActivity, draws a stroke in ActivityDrawEditPhoto, and confirms on a reopened
 * edit screen. Each activity is built by hand from the intent the previous one started, and after
 * each step the photo file is decoded to check what was written. Native graphics mode and a fixed
 * 360x640 dp screen give real pixel output and real layout sizes.
 */
package com.cyvavik.umovandroid.component.editphoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.cyvavik.miratransportes.R
import com.cyvavik.umovandroid.component.TTComponent
import com.cyvavik.umovandroid.view.lib.FieldsPagesManager
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditPhotoTest {

	private val context = RuntimeEnvironment.getApplication()
	/**
	 * The photo lives in the app's files folder, and each crop and draw step writes back into this
	 * same file.
	 */
	private val photo = File(context.filesDir, "photo.png")

	private fun openEditScreen(): ActivityEditPhotoView {
		// A white 100x50 photo, blue inside the window that the crop keeps.
		val bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
		bitmap.eraseColor(Color.WHITE)
		// The blue rectangle covers x 10 to 90 and y 5 to 45, which is 80x40 pixels; the crop
		// check below expects exactly that size.
		Canvas(bitmap).drawRect(10f, 5f, 90f, 45f, Paint().apply { color = Color.BLUE })
		photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

		// The component's field id 7 is checked right after opening, as the id kept for the
		// component being edited.
		val component = TTComponent().apply { field.id = 7 }
		val intent = EditPhotoModel.getIntentForActivityEditPhotoView(context, photo.path, component)
		return Robolectric.buildActivity(ActivityEditPhotoView::class.java, intent).setup().get()
	}

	private fun photoPixels(): Pair<Bitmap, IntArray> {
		val bytes = photo.readBytes()
		val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
		val pixels = IntArray(bitmap.width * bitmap.height)
		bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
		return bitmap to pixels
	}

	// One test for the whole edit: FileProvider keeps the folders of the first data directory it
	// saw, and Robolectric gives each test a new one.
	@Test
	fun cropsDrawsAndConfirms() {
		// The flag lives in a process-wide singleton, so it is reset first; that way only the crop
		// can be what sets it.
		FieldsPagesManager.getInstance().valueChangedByUser = false
		val screen = openEditScreen()
		assertEquals(7L, EditPhotoModel.idToComponentForEdited)

		shadowOf(screen).clickMenuItem(R.id.menu_item_crop)
		val request = shadowOf(screen).nextStartedActivityForResult
		val crop = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
		// The crop activity's own result code and intent are handed back to the edit screen, as if
		// the crop had returned normally.
		shadowOf(screen).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

		val (cropped, pixels) = photoPixels()
		assertEquals(80 to 40, cropped.width to cropped.height)
		// Every pixel being blue shows the crop cut exactly the rectangle, with no white border
		// left.
		assertTrue(pixels.all { it == Color.BLUE })
		assertTrue(FieldsPagesManager.getInstance().valueChangedByUser)

		shadowOf(screen).clickMenuItem(R.id.menu_item_draw)
		val drawIntent = shadowOf(screen).nextStartedActivityForResult.intent
		val draw = Robolectric.buildActivity(ActivityDrawEditPhoto::class.java, drawIntent).setup().get()

		// A horizontal stroke across the middle of the photo.
		val editor = draw.findViewById<View>(R.id.photoEditorView)!!
		// Touches at 30%, 50% and 70% of the editor width, along its vertical middle, make one
		// stroke. 0 is used for both the down time and the event time.
		val y = editor.height / 2f
		listOf(MotionEvent.ACTION_DOWN to 0.3f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.7f).forEach {
			editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, editor.width * it.second, y, 0))
		}
		draw.findViewById<View>(R.id.buttonSaveDrawing)!!.performClick()
		// The save runs on an IO thread, then calls back on the main thread.
		repeat(500) {
			// This runs up to 500 rounds of 10 ms, about 5 s in total, idling the main looper each
			// round until the activity is finishing. Once it is, the remaining rounds do nothing.
			if (!draw.isFinishing) {
				shadowOf(Looper.getMainLooper()).idle()
				Thread.sleep(10)
			}
		}
		assertTrue(draw.isFinishing)
		// The test expects the saved stroke to appear as black pixels in the same photo file.
		assertTrue(photoPixels().second.contains(Color.BLACK))

		// After saving, the draw screen starts the edit screen again, and the test opens it from
		// that intent.
		val again = shadowOf(draw).nextStartedActivity
		assertEquals(ActivityEditPhotoView::class.java.name, again.component!!.className)
		val edited = Robolectric.buildActivity(ActivityEditPhotoView::class.java, again).setup().get()
		shadowOf(edited).clickMenuItem(R.id.menu_item_confirm_edit_photo)
		assertTrue(edited.isFinishing)
		// Confirming clears the shared model's photo path to an empty string and its edited Uri to
		// null.
		assertEquals("", EditPhotoModel.pathToPhoto)
		assertNull(EditPhotoModel.uriToEdited)
	}
}
