package com.moloco.sdk.internal.ortb

/**
 * @property fields list of required field names
 */
internal data class MissingRequiredFields(val fields: List<String>) : DecodeResult()
