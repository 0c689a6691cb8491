package imaging.loader.listener;

/**
 * Stand-in for the relocated image-loader copy's loading listener. BitmapDispatcher takes one and
 * never calls it, so it has no members here.
 */
public interface ImageListener {
}
