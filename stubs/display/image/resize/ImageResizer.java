package display.image.resize;

/**
 * Stand-in for the relocated image-loader copy's scaling choice for decoded images. ReaderSettings2
 * carries one as it is; nothing in the tree reads a member of it.
 */
public final class ImageResizer {
}
