package data;

import java.util.Arrays;

/**
 * Binary search over the first size entries of a sorted key array (SparseObjectMap).
 */
public final class SortedArrays {
    private SortedArrays() {
    }

    /** The key's index, or, when absent, the bitwise complement of the index that keeps the keys sorted. */
    public static int binarySearch(int size, int key, int[] keys) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
