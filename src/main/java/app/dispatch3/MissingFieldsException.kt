package app.dispatch3

/**
 * Thrown when required fields are missing; [missingFields] lists them.
 */
public class MissingFieldsException(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : DispatchException(message, cause)
