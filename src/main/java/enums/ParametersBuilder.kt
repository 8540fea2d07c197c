package enums

/**
 * The descriptor of an enum named [serialName], built one constant at a time with [addElement].
 */
class ParametersBuilder(val serialName: String, elementsCount: Int) {

    /** The constants' names, in the order they were added. */
    val elementNames = ArrayList<String>(elementsCount)

    /** Which of the constants may be left out. */
    val elementOptionality = ArrayList<Boolean>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        // Both lists grow together, so one index names the same constant in each.
        elementNames.add(name)
        elementOptionality.add(isOptional)
    }
}
