// Stand-in for ML Kit's document scanning entry point (com.google.mlkit.vision.documentscanner), which can't be had here:
// the scanner module is never available, so the start intent task always fails.
package com.google.mlkit.vision.documentscanner;

import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return activity -> Tasks.forException(new UnsupportedOperationException());
    }
}
