package app.gradient

/** The style that a gradient background is drawn in. */
interface GradientStyle
