/*
 * Gives a list of group items a type of its own, so a top-level JSON array can be read into it.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.groups

class GroupsResponse : ArrayList<GroupsResponseItem>()
