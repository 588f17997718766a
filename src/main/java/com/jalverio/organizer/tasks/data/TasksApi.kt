/*
 * Declares the Retrofit endpoints for tasks and their items, grouped as inbox reads, outbox reads,
 * task writes and item writes. Each method suspends until the HTTP response arrives. Reads return
 * parsed response types. Writes return nothing, so a failed write shows up only as a thrown
 * exception. Paths are relative to the base URL set where the Retrofit instance is built, and each
 * {id} is filled from the Long parameter.
 */
package com.jalverio.organizer.tasks.data

import com.jalverio.organizer.tasks.data.request.TaskCreateRequest
import com.jalverio.organizer.tasks.data.request.TaskItemCreateRequest
import com.jalverio.organizer.tasks.data.request.TaskItemStatusChangeRequest
import com.jalverio.organizer.tasks.data.request.TaskUpdateRequest
import com.jalverio.organizer.tasks.data.request.TaskUpdateStatusRequest
import com.jalverio.organizer.tasks.data.response.InboxTaskData
import com.jalverio.organizer.tasks.data.response.InboxTaskPreviewData
import com.jalverio.organizer.tasks.data.response.OutboxTaskCreateData
import com.jalverio.organizer.tasks.data.response.OutboxTaskData
import com.jalverio.organizer.tasks.data.response.OutboxTaskPreviewData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TasksApi {

    @GET("tasks/inbox")
    suspend fun getInboxTasks(): List<InboxTaskPreviewData>

    @GET("tasks/inbox/{id}")
    suspend fun getInboxTask(@Path("id") id: Long): InboxTaskData

    /**
     * Uses the same method and path as updateTask; only the body type differs between the two.
     */
    @PUT("tasks/{id}")
    suspend fun updateTaskStatus(
            @Path("id") id: Long,
            @Body taskUpdateStatusRequest: TaskUpdateStatusRequest
    )

    @GET("tasks/outbox")
    suspend fun getOutboxTasks(): List<OutboxTaskPreviewData>

    @GET("tasks/outbox/{id}")
    suspend fun getOutboxTaskWithItems(@Path("id") id: Long): OutboxTaskData

    @DELETE("tasks/{id}")
    suspend fun deleteTask(@Path("id") id: Long)

    /**
     * This is the only write here that returns a body, which is parsed as OutboxTaskCreateData.
     */
    @POST("tasks")
    suspend fun createTask(@Body taskCreateRequest: TaskCreateRequest): OutboxTaskCreateData

    @GET("tasks/outbox/{id}")
    suspend fun getOutboxTask(@Path("id") id: Long): OutboxTaskData

    @PUT("tasks/{id}")
    suspend fun updateTask(
            @Path("id") id: Long,
            @Body taskUpdateRequest: TaskUpdateRequest
    )

    /**
     * Posts to the item collection with no id in the path, unlike the other item calls.
     */
    @POST("task-items")
    suspend fun createTaskItems(@Body taskItemCreateRequest: TaskItemCreateRequest)

    /**
     * Targets the item itself, while changeTaskItemStatus targets its /status sub-path and sends a
     * different body type.
     */
    @PUT("task-items/{id}")
    suspend fun updateItem(
            @Path("id") id: Long,
            @Body request: TaskItemStatusChangeRequest
    )

    @DELETE("task-items/{id}")
    suspend fun deleteTaskItem(@Path("id") id: Long)

    /**
     * Moves one item to another status (DONE, AGREED, REJECTED, ...); the body is {"status": ...}.
     */
    @PUT("task-items/{id}/status")
    suspend fun changeTaskItemStatus(
            @Path("id") id: Long,
            @Body taskUpdateStatusRequest: TaskUpdateStatusRequest
    )

}
