/*
 * Wraps the message in an Exception and also keeps it as errMsg.
 */
package unnamed

class ErrorMessageFailure(val errMsg: String) : Failure.Base(Exception(errMsg))
