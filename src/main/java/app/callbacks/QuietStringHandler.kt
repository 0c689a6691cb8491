/*
 * Receives a string and performs no work with it.
 */
package app.callbacks

object QuietStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
