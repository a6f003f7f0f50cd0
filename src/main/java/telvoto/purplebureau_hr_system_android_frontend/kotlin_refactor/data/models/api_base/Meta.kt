package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base

import java.io.Serializable

/**
 * "meta" of a Kotlin-side list reply. No screen reads its paging, so it binds no keys; it is
 * Serializable because the replies that hold it are.
 */
class Meta : Serializable
