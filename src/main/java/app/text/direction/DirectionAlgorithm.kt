package app.text.direction

/**
 * Decides the direction of text from its characters.
 */
interface DirectionAlgorithm
