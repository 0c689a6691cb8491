package app.callbacks

internal object EmptyStringSink : (String) -> Unit {
    override fun invoke(p0: String) {
    }
}
