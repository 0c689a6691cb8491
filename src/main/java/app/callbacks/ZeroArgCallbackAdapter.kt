package app.callbacks

internal class ZeroArgCallbackAdapter(private val action: () -> Unit) : (String) -> Unit {
    override fun invoke(cfg: String) = action()
}
