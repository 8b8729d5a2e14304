/*
 * Wraps the message in an Exception and also keeps it as errMsg.
 */
package unnamed

class ErrorTextFailure(val errMsg: String) : Failure.Base(Exception(errMsg))
