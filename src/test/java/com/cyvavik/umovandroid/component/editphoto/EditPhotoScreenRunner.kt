package com.cyvavik.umovandroid.component.editphoto

import android.graphics.Bitmap
import android.graphics.Canvas
import com.cyvavik.umovandroid.component.TTComponent
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: `mvn test -Dtest=EditPhotoScreenRunner -Dphoto=PATH` opens the edit screen on the
 * photo at PATH and writes a PNG of the screen to -Dscreenshot (default
 * target/edit-photo-screen.png). Skipped when no photo is named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditPhotoScreenRunner {

	@Test
	fun showEditScreen() {
		val path = System.getProperty("photo")
		assumeTrue("name a photo with -Dphoto=PATH", path != null)

		// The app's FileProvider shares only the app's own folders, so the screen opens a copy there.
		val context = RuntimeEnvironment.getApplication()
		val photo = File(path).copyTo(File(context.filesDir, File(path).name), true)
		val intent = EditPhotoModel.getIntentForActivityEditPhotoView(context, photo.path, TTComponent())
		val screen = Robolectric.buildActivity(ActivityEditPhotoView::class.java, intent).setup().get()

		val view = screen.window.decorView
		val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
		view.draw(Canvas(bitmap))
		val out = File(System.getProperty("screenshot", "target/edit-photo-screen.png"))
		out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("Wrote " + out.absolutePath)
	}
}
