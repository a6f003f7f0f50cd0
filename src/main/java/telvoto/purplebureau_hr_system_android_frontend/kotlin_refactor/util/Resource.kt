package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

/**
 * State of one request as the view models hand it to the screens: Loading while it runs, then
 * Success with the parsed body, or Error with a message and/or the exception that ended it.
 * Covariant, so a Resource<X> can go wherever a Resource<X?> is expected. Only the three nested
 * kinds exist (the constructor is private), but the class is not sealed: the screens check for
 * the kinds they handle with `when` statements that list no else branch.
 */
abstract class Resource<out T> private constructor(
    val data: T? = null,
    val message: String? = null,
    val exception: Exception? = null
) {
    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T> : Resource<T>()

    class Error<T>(message: String? = null, exception: Exception? = null) :
        Resource<T>(null, message ?: exception?.message, exception) {
        constructor(e: Exception) : this(exception = e)
    }
}
