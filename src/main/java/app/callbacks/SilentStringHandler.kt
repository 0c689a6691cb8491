/*
 * An empty string handler; invoking it has no effect.
 */
package app.callbacks

object SilentStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
