package ads.dispatch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.inmobi.media.Xn
import com.inmobi.media.xi

/**
 * One-argument calls on a captured [view]; the last kind wraps the view in a
 * full-size [FrameLayout] built for the given [Context].
 */
class ViewWrapFunction(val view: View, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 expect arg to be an xi; the last kind expects a Context.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> Xn.b(view, arg as xi)
        1 -> Xn.a(view, arg as xi)
        else -> {
            val container: ViewGroup = FrameLayout(arg as Context)
            // -1 is MATCH_PARENT for both width and height, so the view fills the new container;
            // addView throws if the view already has a parent.
            container.addView(view, ViewGroup.LayoutParams(-1, -1))
            container
        }
    }
}
