package keys

/**
 * Key of one entry in a StateHolder's state map.
 */
class StateKey
