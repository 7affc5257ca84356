/*
 * Shared constants; GPS chooses whether the GNSS button records a single point or a line.
 */
package selleNo.environment;

/**
 * 共通の定義
 */
public class Define
{
	/** GNSS 取得ボタンの動作(単点 / ライン) */
	public enum GPS
	{
		POINT,
		LINE
	}
}
