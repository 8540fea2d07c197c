/*
 * Pairs an XML pull parser with a bitmask of configuration bits. getNamedFloat reads a float from
 * a TypedArray only when AttributeChecker reports the name present on the parser, and otherwise
 * returns the default. Either way, it ORs the array's changing configurations into config.
 * Equality and hashing cover both the parser and the bits.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import b1.AttributeChecker
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {

    @JvmField
    val xmlParser: XmlPullParser = xmlParser

    @JvmField
    var config = 0

    fun getNamedFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val value = if (AttributeChecker.hasAttribute(xmlParser, name)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // The array's configuration bits are recorded even when the default is returned.
        addConfig(array.changingConfigurations)
        return value
    }

    fun addConfig(newConfigBits: Int) {
        // Bits only accumulate and are never cleared here, so adding 0x1 and then 0x4 leaves 0x5.
        config = newConfigBits or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        return xmlParser == other.xmlParser && config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
