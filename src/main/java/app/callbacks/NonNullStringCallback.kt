/*
 * Passes each string unchanged to the wrapped callback.
 */
package app.callbacks

class NonNullStringCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        callback.invoke(input)
    }
}
