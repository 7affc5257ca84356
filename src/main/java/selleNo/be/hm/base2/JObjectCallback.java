/*
 * Callback contract that hands the receiver a numeric code together with an arbitrary data object.
 */
package selleNo.be.hm.base2;

/**
 * コード番号とデータを返すコールバック
 */
public interface JObjectCallback {
	void CallbackJump(int code, Object data);
}
