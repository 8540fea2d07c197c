package channel

/** Where a producer sends the events that it emits. */
interface EventSink
