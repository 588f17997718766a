/*
 * Loads pages in order from a suspending request, numbering them from 0, passes each non-empty
 * page to a callback and reports progress and errors to a view controller. A generation counter
 * lets restart discard responses from earlier requests.
 */
package com.jalverio.organizer.taskchatflow.presentation

class Paginator<T>(
    private val requestFactory: suspend (pageIndex: Int) -> List<T>,
    private val onNewData: (List<T>) -> Unit,
    private val viewController: ViewController
) {
    private var currentPage = -1
    private var isLoading = false
    private var isLastPage = false
    private var generation = 0

    suspend fun restart() {
        generation++
        currentPage = -1
        isLoading = false
        isLastPage = false
        loadMore()
    }

    suspend fun loadMore() {
        if (isLoading || isLastPage) return
        isLoading = true
        val requestGeneration = generation
        viewController.showPageProgress(true)
        try {
            val newTasks = requestFactory(currentPage + 1)
            // Example: a request starts in generation 0 and restart raises it to 1. When the old
            // page arrives it is dropped here, and finally leaves isLoading to the newer request.
            if (requestGeneration != generation) return

            viewController.showPageProgress(false)
            if (newTasks.isEmpty()) {
                isLastPage = true
                return
            }
            currentPage++
            onNewData(newTasks)
        } catch (e: Exception) {
            // currentPage is unchanged after a failure, so the next loadMore requests the same
            // page again.
            if (requestGeneration == generation) viewController.showPageProgressError()
        } finally {
            if (requestGeneration == generation) isLoading = false
        }
    }

    interface ViewController {
        fun showPageProgress(show: Boolean)
        fun showPageProgressError()
    }
}
