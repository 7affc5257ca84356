/*
 * Holds the listener and the set of button IDs that end a trace-flick menu. The panel asks
 * IsMenuActiveBtnId, then forwards the press through CallBackMenu.
 */
package bear.Place.TraceFlicker;

/**
 * トレースフリックのパネルのメニュー通知。
 * SetMenuActiveBtnIds に登録したボタンが押されるとパネルを閉じて CallBackMenu(ボタンID) を呼ぶ。
 */
public class vxSidePopMenuCallBack
{
	public interface vxSidePopMenuCallBackinterface
	{
		void CallBackMenu(int id);
		void CallBackListMenu(int id, StringBuilder ss);
	}

	private vxSidePopMenuCallBackinterface m_CallBackInterface = null;
	/**
	 * Starts empty rather than null, and SetMenuActiveBtnIds keeps it non-null, so the lookup loop
	 * needs no null check.
	 */
	private int[] m_MenuActiveBtnIds = new int[0];

	public void SetCallBackInterface(vxSidePopMenuCallBackinterface callback)
	{
		m_CallBackInterface = callback;
	}

	// メニューを終わらせるボタンのID
	public void SetMenuActiveBtnIds(int[] ids)
	{
		m_MenuActiveBtnIds = (ids != null) ? ids : new int[0];
	}

	public boolean IsMenuActiveBtnId(int id)
	{
		for (int aid : m_MenuActiveBtnIds)
		{
			if (aid == id) return true;
		}
		return false;
	}

	public void CallBackMenu(int id)
	{
		// Presses made before a listener is set are silently dropped.
		if (m_CallBackInterface != null) m_CallBackInterface.CallBackMenu(id);
	}
}
