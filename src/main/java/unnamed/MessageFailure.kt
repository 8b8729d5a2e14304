/*
 * Wraps the given string as the message of a new Exception.
 */
package unnamed

class MessageFailure(e: String) : Failure.Base(Exception(e))
