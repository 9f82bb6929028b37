package com.cyvavik.umovandroid.service;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageService extends Service {

    public ImageService(Context context) {
        super(context);
    }

    /**
     * An existing file at path is left as it is unless overwrite is true.
     */
    public void saveImage(byte[] bytes, String path, boolean overwrite) throws IOException {
        File file = new File(path);
        if (file.exists() && !overwrite) {
            return;
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
