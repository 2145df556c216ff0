package actions

import scrollbar.ProgressListener

// Page actions of a viewer screen, among them the page seek bar (ViewerPageCallback).
interface PageActionListener : ProgressListener
