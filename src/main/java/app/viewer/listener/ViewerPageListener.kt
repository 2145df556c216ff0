package app.viewer.listener

import app.quarevel.PageListener
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity

// Hands the page view's events to the PDF viewer screen.
class ViewerPageListener(@JvmField val activity: PdfViewerPageActivity) : PageListener
