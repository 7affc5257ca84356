/*
 * A hash set of raw long keys that uses open addressing with linear probing over a power-of-two
 * table. findSlot returns the slot holding a key or the bitwise complement of the first empty
 * slot, and put uses that empty slot. Entries cannot be removed, and the table doubles once size
 * reaches 65% of capacity. IntToLong packs two ints into one key.
 */
package zallavan.andaruq;

/**
 * 生データlong専用、
 */
public class LongKeyExistMap {
    private static final float LOAD_FACTOR = 0.65f;

    public int max_cntsearch = 0;//検索最大回数
    public int m_resize_cnt = 0;//拡張回数

    private int size;//数

    // 開放アドレス法のための配列
    private long[] keys;
    private boolean[] used;

    private int mask;
    private int threshold;

    public LongKeyExistMap(int expectedSize) {
        if (expectedSize < 0) {
            throw new IllegalArgumentException("expectedSize");
        }
        // Example: expectedSize 100 gives 100/0.65 = 153, highestOneBit 128, doubled to 256 slots
        // with threshold 166; expectedSize 0 gives 16 slots with threshold 10.
        int capacity = Integer.highestOneBit(Math.max(15, (int)(expectedSize / LOAD_FACTOR))) << 1;
        keys = new long[capacity];
        used = new boolean[capacity];
        mask = capacity - 1;
        threshold = (int)(capacity * LOAD_FACTOR);
    }

    public void clear() {
        max_cntsearch = 0;//検索最大回数
        m_resize_cnt = 0;//拡張回数
        // keys are left as they are; with used false they are ignored and later overwritten.
        for (int i = 0; i < used.length; i++) used[i] = false;
        size = 0;
    }

    public int size() {
        return size;
    }

    public boolean get(long key) {
        int idx = findSlot(key);
        return idx >= 0;
    }

    public boolean put(long key) {
        int idx = findSlot(key);
        if (idx >= 0) {
            return false;
        }

        // Growing before the insert keeps size below capacity, so an empty slot always exists and
        // the probe loop ends; the slot is searched again because the mask changed.
        if (size >= threshold) {
            resize();
            idx = findSlot(key);
        }
        idx = ~idx; // 補数から挿入位置に戻す
        keys[idx] = key;

        used[idx] = true;

        size++;
        return true;
    }

    // 既存の位置を返すか、見つからなければ挿入位置の補数(負)を返す
    private int findSlot(long key) {
        int idx = hash(key);
        int cnt = 0;
        while (used[idx]) {
            if (keys[idx] == key) {
                return idx;
            }
            idx = (idx + 1) & mask; // 線形探査
            cnt++;
        }
        // Records the longest probe run, but only for lookups that end at an empty slot.
        if(cnt>max_cntsearch){
            max_cntsearch=cnt;
        }

        return ~idx;
    }

    private int hash(long key) {
        // MurmurHash3 fmix64
        key = (key ^ (key >>> 33)) * 0xff51afd7ed558ccdL;
        key = (key ^ (key >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return (int)(mask & (key ^ (key >>> 33)));
    }

    private void resize() {//アップ
        m_resize_cnt++;
        long[] oldKeys = keys;
        boolean[] oldUsed = used;

        int newCapacity = oldKeys.length << 1;
        keys = new long[newCapacity];
        used = new boolean[newCapacity];

        mask = newCapacity -1;
        threshold = (int)(newCapacity * LOAD_FACTOR);
        size = 0;

        for (int i = 0; i < oldKeys.length; i++) {
            if (oldUsed[i]) {
                // Reinserting through put places each key by the new mask and rebuilds size from
                // zero.
                put(oldKeys[i]);
            }
        }
    }

    public static long IntToLong(int i1,int i2){
        long l1;
        {
            long a1 = ((long) i1);
            a1 = a1 << 32;
            // Without the mask a negative i2 would sign-extend and set all high bits; e.g. i1=1,
            // i2=-1 gives 0x00000001FFFFFFFF.
            long b1 = ((long) i2) & 0xffffffffL;//下位32ビットは符号拡張させない

            l1 = a1 | b1;
        }

        return l1;
    }
}
