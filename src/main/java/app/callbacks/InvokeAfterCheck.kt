/*
 * Ignores the received string and runs the wrapped no-argument callback.
 */
package app.callbacks

class InvokeAfterCheck(callback: () -> Unit) : (String) -> Unit {
    // callback 回调
    val callback = callback

    override fun invoke(p1: String) {
        callback()
    }
}
