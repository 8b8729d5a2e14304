/*
 * Wraps the given string as the message of a new Exception.
 */
package unnamed

class ErrorFailure(e: String) : Failure.Base(Exception(e))
