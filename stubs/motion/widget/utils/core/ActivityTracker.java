package motion.widget.utils.core;

/**
 * Stand-in for the relocated motion-layout sorting helper: swaps two entries of a key array and
 * their value rows, so that keys and values stay paired while sorting.
 */
public class ActivityTracker {

    public static void swap(int[] keys, float[][] values, int a, int b) {
        int key = keys[a];
        keys[a] = keys[b];
        keys[b] = key;
        float[] value = values[a];
        values[a] = values[b];
        values[b] = value;
    }
}
