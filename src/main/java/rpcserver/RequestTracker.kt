package rpcserver

/**
 * The limits that the RPC session puts on a START request: the config's length, the operation id's
 * length, and the parser messages it passes back, cut before the quoted input.
 */
class RequestTracker {
    val maxLength: Int = 131_072
    val maxOperationIdLength: Int = 128
    val name: InputRedactor = InputRedactor()

    class InputRedactor {
        /** kotlinx.serialization quotes the input after "JSON input:"; the reply keeps only the cause. */
        fun replace(message: String): String = message.substringBefore("\nJSON input:").substringBefore("JSON input:").trim()
    }
}
