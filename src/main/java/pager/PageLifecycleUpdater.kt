package pager

// Brings the pages' fragments to the lifecycle state that fits the current page.
fun interface PageLifecycleUpdater {
    fun update(dataSetChanged: Boolean)
}
