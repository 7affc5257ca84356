/*
 * Holds a callback interface that takes any number of values of any type.
 */
package zallavan.aruq2017.base3.smallpac;

/**
 * 汎用コールバック２
 */
public class JSimpleCallback2 {
    /** 可変長引数で値を返すコールバック */
    public interface JSimpleCallback2ObjectKahen {
        void CallbackJump(Object... objects);
    }
}
