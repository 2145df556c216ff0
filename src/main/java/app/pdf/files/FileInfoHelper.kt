package app.pdf.files

// Facts FileInfoLoader needs about content URIs: the authority of the downloads documents provider.
object FileInfoHelper {
    const val authority = "com.android.providers.downloads.documents"
}
