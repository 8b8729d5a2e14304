/*
 * Data-binding adapter for a "gone" attribute: true sets the view to GONE, and false makes it
 * VISIBLE.
 */
package unnamed

import android.view.View
import androidx.databinding.BindingAdapter

object VisibilityBindings {

    @JvmStatic
    @BindingAdapter("gone")
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

}
