/*
 * Accepts a string and discards it without any effect.
 */
package app.callbacks

object DiscardStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
