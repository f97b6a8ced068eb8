/*
 * Saves a bitmap as WebP to a named file in a directory. The constructor creates the directory if
 * it is missing and fixes the target path, and DoJob then compresses into that file, printing the
 * stack trace if opening or closing the stream fails.
 */
package com.sollenia.chatsticker;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MakeSmallestBitmap {
Bitmap smallestBitmap;
File storageDir,imageFile;
String fileName;
 FileOutputStream fileOutputStream;
 ByteArrayOutputStream byteArrayOutputStream;
 /**
  * The compress call accepts quality from 0 to 100, and 100 is the top of that range.
  */
 int quality = 100;
public MakeSmallestBitmap(Bitmap bitmap, File dir, String name) {
smallestBitmap = bitmap;
storageDir = dir;
fileName = name;
byteArrayOutputStream = new ByteArrayOutputStream();
    if (!storageDir.exists()) {
        storageDir.mkdirs();
    }
 imageFile = new File(storageDir, fileName);
}

    public void DoJob() {
        try {
           fileOutputStream = new FileOutputStream(imageFile);

            smallestBitmap.compress(Bitmap.CompressFormat.WEBP, quality, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
