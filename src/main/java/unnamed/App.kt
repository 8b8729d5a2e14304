/*
 * Application subclass that keeps itself in a static field for global access.
 */
package unnamed

import android.app.Application

class App : Application() {

    companion object {
        private lateinit var instance: App

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run.
         */
        fun get() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

}
