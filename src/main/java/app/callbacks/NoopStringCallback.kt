package app.callbacks

internal object NoopStringCallback : (String) -> Unit {
    override fun invoke(cfg: String) {
    }
}
