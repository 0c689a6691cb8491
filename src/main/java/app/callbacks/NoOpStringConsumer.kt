package app.callbacks

/**
 * No-op string sink.
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(input: String) {
        // Intentionally empty.
    }
}
