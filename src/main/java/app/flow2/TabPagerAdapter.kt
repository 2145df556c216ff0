/*
 * A pager adapter base whose page count equals the number of document type codes. It can find a
 * page's live fragment by the "f" + position tag that FragmentStateAdapter gives the pages it
 * adds.
 */
package app.flow2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.DocumentTypes

abstract class TabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    val fragmentManager = fm

    val tabTitles = DocumentTypes.typeCodes

    final override fun getItemCount(): Int = tabTitles.size

    fun getFragmentAt(position: Int): BaseListFragment? {
        // Returns null when no fragment carries the tag or it is not a BaseListFragment, because
        // the failed cast is caught.
        return try {
            fragmentManager.findFragmentByTag("f$position") as BaseListFragment
        } catch (e: Exception) {
            null
        }
    }
}
