package app.callbacks

/**
 * Discards incoming string updates.
 */
object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(input: String) {
    }
}
