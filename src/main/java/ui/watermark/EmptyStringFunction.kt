/*
 * A one-argument function that casts its argument to Number, discards the Int value and returns an
 * empty string; a non-Number argument throws ClassCastException.
 */
package ui.watermark

import ff.e_2
import kotlin.jvm.internal.Lambda

class EmptyStringFunction(arity: Int) : Lambda<Any?>(arity), e_2 {

    companion object {
        @JvmField
        val INSTANCE = EmptyStringFunction(arity = 1)
    }

    @Override
    override fun invoke(value: Any?): Any? {
        (value as Number).toInt()
        return ""
    }
}
