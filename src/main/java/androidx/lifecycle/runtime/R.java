package androidx.lifecycle.runtime;

public final class R {
    private R() { // does nothing
    }

    public static final class id {
        private id() { // does nothing
        }

        public static int view_tree_lifecycle_owner = 0x7f0909e1;
    }
}
