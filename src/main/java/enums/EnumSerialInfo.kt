package enums

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * What serializing an enum needs: its constants, in order, and the descriptor given for it, if any.
 */
class EnumSerialInfo(val values: Array<out Enum<*>>, val descriptor: SerialDescriptor?)
