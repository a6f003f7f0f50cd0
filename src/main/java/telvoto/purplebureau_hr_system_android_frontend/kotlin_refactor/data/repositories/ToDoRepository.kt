/*
 * Backs to-do screens with suspend calls to ServiceBuilder.api that list, look up form items, add,
 * delete and edit tasks. Editing takes either a Task, which is turned into a request body, or a
 * body the caller has already built.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.AddEditToDoRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.Task

class ToDoRepository {
    /**
     * Sends only the filter; the other two query arguments are always null.
     */
    suspend fun getToDoList(filter: String) =
        ServiceBuilder.api.getToDoList(filter, null, null)

    suspend fun getAddToDoFormItemList(listingItem: String, pageNumber: Int) =
        ServiceBuilder.api.getAddToDoFormItemList(listingItem = listingItem, page = pageNumber)

    suspend fun addToDoTask(addEditToDoRequestBody: AddEditToDoRequestBody) =
        ServiceBuilder.api.addToDoTask(addEditToDoRequestBody = addEditToDoRequestBody)

    suspend fun deleteTask(taskId: Int) = ServiceBuilder.api.deleteToDoTask(taskId = taskId)

    /**
     * Fills the body by position from the task and reduces each related object to its id, so a
     * missing category, group, project, assignee, client or parent task sends null. Fields that
     * Task does not supply get "" or false.
     */
    suspend fun editToDoTask(task: Task) = ServiceBuilder.api.editToDoTask(
        task.id,
        AddEditToDoRequestBody(
            "",
            task.title,
            task.category?.id,
            task.posLat,
            false,
            "",
            task.group?.id,
            task.progress,
            "",
            task.project?.id,
            task.dueTo,
            task.posLong,
            "",
            task.assignedTo?.id,
            task.done,
            task.client?.id,
            "",
            task.startDate,
            task.task?.id,
            task.note
        )
    )

    suspend fun editToDoTasks(taskId: Int, editTaskObj: AddEditToDoRequestBody) =
        ServiceBuilder.api.editToDoTask(taskId = taskId, editTaskObj = editTaskObj)
}
