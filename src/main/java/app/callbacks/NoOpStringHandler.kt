/*
 * String handler with an empty body; the argument is unused.
 */
package app.callbacks

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
