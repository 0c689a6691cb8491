/*
 * A string handler whose invoke does nothing.
 */
package app.callbacks

object MutedStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
