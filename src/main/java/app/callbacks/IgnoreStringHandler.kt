/*
 * Takes a string argument and ignores it completely.
 */
package app.callbacks

object IgnoreStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
