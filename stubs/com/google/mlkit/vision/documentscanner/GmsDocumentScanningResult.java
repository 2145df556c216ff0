// Stand-in for ML Kit's document scanning result (com.google.mlkit.vision.documentscanner), which can't be had here.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

public abstract class GmsDocumentScanningResult implements Parcelable {

    public abstract Pdf getPdf();

    /** The stand-in scanner never runs, so no intent carries a result. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        return null;
    }

    public abstract static class Pdf implements Parcelable {
        public abstract Uri getUri();

        public abstract int getPageCount();
    }
}
