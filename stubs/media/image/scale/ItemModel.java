package media.image.scale;

/** Stand-in for the image loader's scale type of a load target: crop to fill, or fit inside. */
public enum ItemModel {
    FIT_INSIDE, CROP
}
