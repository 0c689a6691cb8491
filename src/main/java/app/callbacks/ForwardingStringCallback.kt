package app.callbacks

internal class ForwardingStringCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) = callback.invoke(p1)
}
