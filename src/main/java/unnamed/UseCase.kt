/*
 * Base for use cases: run does the work, and invoke launches it in the caller's scope on
 * Dispatchers.IO and reports an Either.
 */
package unnamed

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Type

    operator fun invoke(scope: CoroutineScope, params: Params, onResult: (Either<Failure, Type>) -> Unit) {
        scope.launch {
            val result = withContext(Dispatchers.IO) { Either.catch { run(params) } }
            // Any caught exception becomes an ErrorMessageFailure holding its toString text, and
            // onResult runs back in the scope's own context.
            onResult(result.mapLeft { ErrorMessageFailure(it.toString()) })
        }
    }

    /**
     * Marker parameter for use cases that take no input.
     */
    class None

}
