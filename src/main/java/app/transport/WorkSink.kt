package app.transport

import app.billing.BillingEvent

/**
 * Sends events on for delivery.
 */
interface WorkSink {
    /**
     * Hands the event on; when it is delivered is up to the sink.
     */
    fun send(event: BillingEvent)
}
