/*
 * Stand-in for android.net.http.RequestQueue, a hidden class of the old Android framework HTTP
 * stack that the public SDK does not expose. AppController only declares a field of this type
 * and never uses it.
 */
package android.net.http;

public class RequestQueue {
}
