/*
 * Passes each received string unchanged to the wrapped callback.
 */
package app.callbacks

class ForwardStringCallback(callback: (String) -> Unit) : (String) -> Unit {
    // callback 回调
    val callback = callback

    override fun invoke(p1: String) {
        callback(p1)
    }
}
