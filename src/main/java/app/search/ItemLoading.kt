package app.search

import app.home.runBody

/** Shows or hides the loading state of the search results (TagSyncJob) in the caller's coroutine. */
suspend fun loadItems(fragment: ItemListFragment, isLoading: Boolean) {
    runBody(TagSyncJob(fragment, isLoading, null))
}
