/*
 * Exposes the clients list call on the shared ServiceBuilder.api client as a suspend function.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder

class ClientsRepository {
    suspend fun getClientsList() = ServiceBuilder.api.getClientsList()
}
