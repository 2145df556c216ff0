/*
 * Keeps one shared stack of activities so screens can be finished down to a chosen class. It also
 * lets callers ask whether the home screen is open, and reset the main view model's file lists.
 */
package app.pdf.files

import android.app.Activity
import app.pdfviewer.DocumentViewModel
import com.pelvivik.scanner.core.PDFApplication
import com.pelvivik.scanner.ui.home.HomePageActivity
import java.util.Stack

class ActivityStack {

    val stack = Stack<Activity>()


    /**
     * Finishes each activity from the newest entry until the first exact class match. If nothing
     * matches, every activity is finished. Entries are never removed from the stack here.
     */
    fun finishAllExcept(cls: Class<*>) {
        // from the top down to the kept screen
        for(activity in stack.reversed()) {
            if (activity.javaClass != cls){
                activity.finish()
            }else{
                break
            }
        }
    }


    fun containsHomePage(): Boolean {
        for(activity in stack) {
            // Exact class comparison, so a subclass of the home page does not count.
            if (HomePageActivity::class.java == activity.javaClass) {
                return true
            }
        }
        return false;
    }



    companion object {

        @JvmField
        val instance: ActivityStack = ActivityStack()

        // The PDF viewer asks through the class.
        fun containsHomePage(): Boolean = instance.containsHomePage()

        /**
         * Only i == 0 clears the five file lists and restores the default sort; any other value
         * does nothing.
         */
        fun clearCaches(i: Int){
            if(i==0){
                PDFApplication.mainViewModel.let {
                    it.allFiles.clear()
                    it.pdfFiles.clear()
                    it.officeFiles.clear()
                    it.imageFiles.clear()
                    it.otherFiles.clear()
                    it.sortOrder = DocumentViewModel.defaultSort
                }
            }
        }

    }
}
