package validation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json

/**
 * Checks of a descriptor against the JSON format's settings.
 */
object DescriptorChecks {

    /** Whether [format] reads the names of [descriptor] case-insensitively (an enum, with that setting on). */
    @OptIn(ExperimentalSerializationApi::class)
    fun check(format: Json, descriptor: SerialDescriptor): Boolean =
        format.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}
