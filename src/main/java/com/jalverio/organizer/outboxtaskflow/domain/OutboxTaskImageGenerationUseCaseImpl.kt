/*
 * Turns an outbox task into an image file by building a DataRepresentation and passing it to
 * ListImageGenerator. The first method loads the task by id and prefers the locally stored items.
 * It falls back to the server copy's preview items when there are no local items. The second
 * method builds the same representation from a task already in memory. In both methods, only the
 * rendering step is moved onto the computation dispatcher.
 */
package com.jalverio.organizer.outboxtaskflow.domain

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.listimage.data.DataRepresentation
import com.jalverio.organizer.listimage.data.ListImageGenerator
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.threeten.bp.Instant

class OutboxTaskImageGenerationUseCaseImpl @Inject constructor(
  @Coroutines.ComputationDispatcher private val computationDispatcher: CoroutineDispatcher,
  private val profileHolder: ProfileHolder,
  private val outboxTaskDao: OutboxTaskDao,
  private val tasksApi: TasksApi,
    internal val listImageGenerator: ListImageGenerator
) : OutboxTaskImageGenerationUseCase {

  /**
   * The !! throws if no profile is held, so reading this needs a signed-in profile.
   */
  override val profileId: Long
    get() = profileHolder.profile!!.id

  override suspend fun execute(taskId: Long): File {

    // The DAO read and any API call run in the caller's coroutine context, not on the computation
    // dispatcher.
    val data = outboxTaskDao.getOutboxTaskWithItems(taskId).let {
      // With no local items, the task's publicId must be non-null or the !! throws; a task holding
      // two local items never calls the API.
      if (it.items.isNotEmpty()) DataRepresentation(
        title = it.task.title,
        reporterName = profileHolder.profile?.let { profile ->
          "${profile.firstName} ${profile.lastName}"
        },
        date = Instant.now(),
        list = it.items.map { item -> item.text }
      )
      else tasksApi.getOutboxTask(id = it.task.publicId!!).let { outboxTaskData ->
        DataRepresentation(
          title = outboxTaskData.title,
          reporterName = profileHolder.profile?.let { profile ->
            "${profile.firstName} ${profile.lastName}"
          },
          date = Instant.now(),
          list = outboxTaskData.previewItems.map { item -> item.text }
        )
      }}

    // Only the image rendering runs here, since building the data above is cheap next to it.
    return withContext(computationDispatcher) {
      listImageGenerator.generateImage(data)
    }
  }

  override suspend fun executeNew(taskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>): File {

    println(taskWithItems)

    // The given items are used as they are, even when empty, with no database or network lookup.
    val data = DataRepresentation(
      title = taskWithItems.task.title,
      reporterName = profileHolder.profile?.let { profile ->
        "${profile.firstName} ${profile.lastName}"
      },
      date = Instant.now(),
      list = taskWithItems.items.map { item -> item.text }
    )

    // As in execute, the rendering runs on the computation dispatcher and the resulting File is
    // returned to the caller.
    return withContext(computationDispatcher) {
      listImageGenerator.generateImage(data)
    }
  }
}
