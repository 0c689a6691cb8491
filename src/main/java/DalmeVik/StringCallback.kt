/*
 * Forwards each string unchanged to the wrapped callback.
 */
package DalmeVik

class StringCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
