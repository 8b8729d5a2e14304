/*
 * Sealed failure types, where Base carries an optional cause and is open to subclasses.
 */
package unnamed

sealed class Failure {

    open class Base(val cause: Throwable?) : Failure()

}
