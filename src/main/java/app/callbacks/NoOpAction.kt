/*
 * A no-argument action that does nothing when invoked.
 */
package app.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
