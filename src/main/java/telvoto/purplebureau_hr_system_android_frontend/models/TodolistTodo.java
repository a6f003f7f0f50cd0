package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class TodolistTodo {

    @SerializedName("todolist_todo")
    private TodoModel todolist_todo;

    public TodoModel getTodolist_todo() {
        return todolist_todo;
    }

    public void setTodolist_todo(TodoModel todolist_todo) {
        this.todolist_todo = todolist_todo;
    }
}
