// Stand-in for ML Kit's document scanner options (com.google.mlkit.vision.documentscanner), which can't be had here.
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;
    public static final int SCANNER_MODE_FULL = 1;

    /**
     * Nothing reads these fields, because GmsDocumentScanning.getClient ignores its options and
     * every scan start fails.
     */
    final boolean galleryImportAllowed;
    final int pageLimit;
    final int[] resultFormats;

    GmsDocumentScannerOptions(Builder builder) {
        this.galleryImportAllowed = builder.galleryImportAllowed;
        this.pageLimit = builder.pageLimit;
        this.resultFormats = builder.resultFormats;
    }

    public static final class Builder {
        boolean galleryImportAllowed;
        int pageLimit = 1;
        int[] resultFormats = { RESULT_FORMAT_JPEG };

        public Builder setGalleryImportAllowed(boolean allowed) {
            this.galleryImportAllowed = allowed;
            return this;
        }

        public Builder setPageLimit(int pageLimit) {
            this.pageLimit = pageLimit;
            return this;
        }

        public Builder setResultFormats(int format, int... more) {
            int[] formats = new int[more.length + 1];
            formats[0] = format;
            System.arraycopy(more, 0, formats, 1, more.length);
            this.resultFormats = formats;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(this);
        }
    }
}
