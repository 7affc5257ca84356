/*
 * A hash map from raw long keys to non-null values that uses open addressing with linear probing
 * over a power-of-two table sized like LongKeyExistMap. findSlot returns the key's slot or the
 * complement of the first empty one, put either replaces in place or inserts there, and the table
 * doubles once size reaches 65% of capacity. Entries cannot be removed.
 */
package zallavan.andaruq;

/**
 * 生データlong専用、
 */
public class LongObjectMap<V> {
    private static final float LOAD_FACTOR = 0.65f;

    private int size;//数

    // 開放アドレス法のための配列
    private long[] keys;
    private Object[] values;
    private boolean[] used;


    private int mask;
    private int threshold;

    public void clear(){
        for (int a=0;a<used.length;a++) {
            // Values are cleared so the map no longer holds references to them; keys are left as
            // they are and ignored once used is false.
            values[a]=null;
            used[a] = false;
        }
        size = 0;
    }

    public LongObjectMap(int expectedSize) {
        if (expectedSize < 0) {
            throw new IllegalArgumentException("expectedSize");
        }
        int capacity = Integer.highestOneBit(Math.max(15, (int)(expectedSize / LOAD_FACTOR))) << 1;
        keys = new long[capacity];
        values = new Object[capacity];
        used = new boolean[capacity];
        mask = capacity - 1;
        threshold = (int)(capacity * LOAD_FACTOR);
    }

    public int size() {
        return size;
    }

    public boolean containsKey(long key) {
        int idx = findSlot(key);
        return idx >= 0;
    }

    public V get(long key) {
        int idx = findSlot(key);
        if (idx < 0) {
            return null;
        }
        // The cast is unchecked; values only come from put, so each one has the type V.
        return (V) values[idx];
    }

    public V put(long key, V value) {
        // Null values are refused so that get returning null always means the key is absent.
        if (value == null) {
            throw new NullPointerException("value");
        }

        int idx = findSlot(key);
        if (idx >= 0) {
            V oldValue = (V) values[idx];
            values[idx] = (Object) value;
            return oldValue;
        }

        // An existing key was already handled above, so only a new key can trigger growth; after
        // resize the empty slot is searched again under the new mask.
        if (size >= threshold) {
            resize();
            idx = findSlot(key);
        }
        idx = ~idx; // 補数から挿入位置に戻す
        keys[idx] = key;
        values[idx] = (Object) value;

        used[idx] = true;

        size++;
        return null;
    }

    // 既存の位置を返すか、見つからなければ挿入位置の補数(負)を返す
    private int findSlot(long key) {
        int idx = hash(key);
        while (used[idx]) {
            if (keys[idx] == key) {
                return idx;
            }
            idx = (idx + 1) & mask; // 線形探査
        }
        // The loop ends because threshold keeps at least one slot empty.
        return ~idx;
    }

    private int hash(long key) {
        // MurmurHash3 fmix64
        key = (key ^ (key >>> 33)) * 0xff51afd7ed558ccdL;
        key = (key ^ (key >>> 33)) * 0xc4ceb9fe1a85ec53L;
        // The mixed 64-bit hash is masked to the table size; its low bits spread nearby keys such
        // as packed int pairs across the table.
        return (int)(mask & (key ^ (key >>> 33)));
    }

    private void resize() {//アップ
        long[] oldKeys = keys;
        Object[] oldValues = values;
        boolean[] oldUsed = used;

        int newCapacity = oldKeys.length << 1;
        keys = new long[newCapacity];
        values = new Object[newCapacity];
        used = new boolean[newCapacity];

        mask = newCapacity -1;
        threshold = (int)(newCapacity * LOAD_FACTOR);
        size = 0;

        for (int i = 0; i < oldKeys.length; i++) {
            if (oldUsed[i]) {
                // Reinsertion through put recounts size and places each entry by the new mask.
                put(oldKeys[i], (V) oldValues[i]);
            }
        }
    }
}
