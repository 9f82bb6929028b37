/*
 * Reads every byte behind a content Uri into memory, and closes the stream even when reading
 * fails.
 */
package com.cyvavik.umovandroid.util

import android.content.Context
import android.net.Uri

object FileUtils {

	fun convertUriToByteArray(context: Context, uri: Uri): ByteArray {
		return context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
	}
}
