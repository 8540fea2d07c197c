/*
 * Links a tag string to a work spec id, which may be null.
 */
package work

class WorkTag(val tag: String, val workSpecId: String?)
