/*
 * Turns a target name plus a bundle into a view intent, then starts it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object Router {

    class Request(val context: Context, val intent: Intent)

    /**
     * Only "tuyaweb" is routed; any other target throws IllegalStateException, and a missing "Uri"
     * entry leaves the intent without data.
     */
    fun build(context: Context, target: String, params: Bundle) = when (target) {
        "tuyaweb" -> Request(context, Intent(Intent.ACTION_VIEW, params.getString("Uri")?.let(Uri::parse))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        else -> error("No route $target")
    }

    fun execute(request: Request) = request.context.startActivity(request.intent)

}
