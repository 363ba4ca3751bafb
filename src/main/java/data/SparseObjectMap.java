/*
 * An int-to-object map stored as two parallel arrays, with keys kept ascending in the first size
 * slots and found by binary search. put() appends directly when the key is above the largest key,
 * and otherwise calls insert(). insert() overwrites an existing key, reuses a DELETED slot at the
 * insertion point, or shifts later entries right. Both methods grow the arrays to a capacity
 * derived from the next power of two minus 12 bytes. get() treats the DELETED marker like an
 * absent key.
 */
package data;

public final class SparseObjectMap implements Cloneable {
    /**
     * Slots holding this marker count as empty for get(), and insert() can reuse them without
     * shifting.
     */
    public static final Object DELETED = new Object();
    /**
     * Only the first size entries of keys and values are live; later slots are spare capacity.
     */
    public int size;
    public int[] keys;
    public Object[] values;

    public SparseObjectMap() {
        // Round a 40-byte allocation up to the next (2^n - 12) byte size.
        int exponent = 4;

        int n;
        while(true) {
            n = 40;
            if (exponent >= 32) {
                break;
            }
            // Tries 4, 20 and then 52: the first size of at least 40 is 52, so capacity is 52 / 4
            // = 13.
            n = (1 << exponent) - 12;
            if (40 <= n) {
                break;
            }
            ++exponent;
        }

        int capacity = n / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void put(int key, Object value) {
        // Any key not above the current last key, duplicates included, takes the sorted insert
        // path, so ordering holds.
        if (this.size != 0 && key <= this.keys[this.size - 1]) {
            insert(key, value);
        } else {
            int n;
            if (this.size >= this.keys.length) {
                // For example, with 13 entries, 14 * 4 = 56 is rounded up to 116, giving room for
                // 29 entries.
                n = (this.size + 1) * 4;

                // Grow to the next (2^n - 12) byte size.
                for (int i = 4; i < 32; i++) {
                    int ideal = (1 << i) - 12;
                    if (n <= ideal) {
                        n = ideal;
                        break;
                    }
                }

                n = n / 4;
                int[] keys = new int[n];
                Object[] newValues = new Object[n];
                // Copies the whole old arrays; the extra slots in the new ones stay 0 and null.
                System.arraycopy(this.keys, 0, keys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = keys;
                this.values = newValues;
            }

            this.keys[this.size] = key;
            this.values[this.size] = value;
            n = this.size;
            this.size = n + 1;
        }
    }

    @Override
    public final SparseObjectMap clone() {
        try {
            SparseObjectMap copy = (SparseObjectMap)super.clone();
            // The arrays are copied so the clone can grow or change without touching this map, but
            // the stored values are shared by both.
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The default comes back both when the key is missing and when its slot holds DELETED.
     */
    public final Object get(int key, Integer defaultValue) {
        int index = SortedArrays.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != DELETED) {
                return value;
            }
        }

        return defaultValue;
    }

    public final void insert(int key, Object value) {
        int index = SortedArrays.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            // For a missing key the search gives the complement of the insertion point, and
            // flipping it gives the slot where the key belongs.
            index = ~index;
            Object[] values;
            int n;
            // A DELETED slot right at the insertion point is taken over, keeping order without a
            // shift. For keys 2, 5, 9 with 5 DELETED, inserting 4 lands at index 1 and replaces
            // that slot.
            if (index < this.size && (values = this.values)[index] == DELETED) {
                this.keys[index] = key;
                values[index] = value;
            } else {
                if (this.size >= this.keys.length) {
                    n = (this.size + 1) * 4;

                    // Grow to the next (2^n - 12) byte size.
                    for (int i = 4; i < 32; i++) {
                        int ideal = (1 << i) - 12;
                        if (n <= ideal) {
                            n = ideal;
                            break;
                        }
                    }

                    n = n / 4;
                    int[] keys = new int[n];
                    Object[] newValues = new Object[n];
                    System.arraycopy(this.keys, 0, keys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                    this.keys = keys;
                    this.values = newValues;
                }

                // Moves the entries from index onward one slot right to open a gap. Inserting 3
                // into 1, 4, 7 shifts 4 and 7 and puts 3 at index 1.
                n = this.size - index;
                if (n != 0) {
                    System.arraycopy(this.keys, index, this.keys, index + 1, n);
                    System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
                }

                this.keys[index] = key;
                this.values[index] = value;
                n = this.size;
                this.size = n + 1;
            }
        }
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            // An empty map prints as {}; otherwise the output lists entries in key order, such as
            // {1=a, 5=b}.
            return "{}";
        } else {
            // 28 characters per entry is only the builder's starting capacity; it grows if needed.
            StringBuilder builder = new StringBuilder(this.size * 28);
            builder.append('{');

            for(int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                builder.append(this.keys[i]);
                builder.append('=');
                Object value = this.values[i];
                // A map stored inside itself prints as "(this Map)" so toString() does not recurse
                // without end.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }
}
