/*
 * Single-method callback that receives a boolean result.
 */
package selleNo.be.hm.base2;

/**
 * 成否を返すコールバック
 */
public interface JCallBackTrueOrFalse {
	void callbackEvent(boolean bTrue);
}
