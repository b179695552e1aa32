package session

import android.app.Activity

/** The running app's session: the activity that started it, closed when the app exits. */
class AppSession private constructor(private val activity: Activity) {
    fun close() {
        activity.finishAffinity()
        if (current === this) current = null
    }

    companion object {
        private var current: AppSession? = null

        @JvmStatic
        fun register(activity: Activity) {
            current = AppSession(activity)
        }

        @JvmStatic
        fun instance(): AppSession? = current
    }
}
