/*
 * Passes null to Failure.Base, so this failure carries no exception.
 */
package unnamed

class EmptyFailure protected constructor() : Failure.Base(null)
