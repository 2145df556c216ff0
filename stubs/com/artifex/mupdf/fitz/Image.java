// Stands in for the PDF engine's com.artifex.mupdf.fitz.Image: an image file (JPEG/PNG/...) to be placed in a PDF.
// Size is read with javax.imageio, orientation from the EXIF tag (androidx ExifInterface), mapped to the engine's
// codes: 0 unknown, 1 upright, 2 turned 90 degrees counter-clockwise, 3 turned 180, 4 turned 90 clockwise.
package com.artifex.mupdf.fitz;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Image {
    private final String path;
    private int width;
    private int height;
    private int orientation;

    public Image(String filename) {
        this.path = filename;
        File file = new File(filename);
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            if (in == null) {
                throw new RuntimeException("cannot open image " + filename);
            }
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw new RuntimeException("unknown image format " + filename);
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                width = reader.getWidth(0);
                height = reader.getHeight(0);
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        try {
            int exif = new ExifInterface(filename).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
            switch (exif) {
                case ExifInterface.ORIENTATION_NORMAL: orientation = 1; break;
                case ExifInterface.ORIENTATION_ROTATE_270: orientation = 2; break;
                case ExifInterface.ORIENTATION_ROTATE_180: orientation = 3; break;
                case ExifInterface.ORIENTATION_ROTATE_90: orientation = 4; break;
                // Mirrored EXIF orientations end here as 0, while the engine reports flips as
                // codes 5 to 8.
                default: orientation = 0; break;
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            orientation = 0;
        }
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Frees nothing here, unlike the engine's destroy, which releases the native image.
     */
    public void destroy() {
    }
}
