package com.cyvavik.umovandroid.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class UMovUtils(val context: Context) {

	/**
	 * The file must lie in a directory listed in res/xml/file_paths.xml.
	 */
	fun getUriForFile(context: Context, file: File): Uri {
		return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
	}
}
