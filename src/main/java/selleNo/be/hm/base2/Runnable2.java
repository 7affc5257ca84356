/*
 * Runnable bases that carry caller objects into deferred code. The nested variant forwards run()
 * to an overridable run(Object[]), which does nothing by default.
 */
package selleNo.be.hm.base2;

/**
 * 呼び出し側の物を1つ持てる Runnable
 */
public abstract class Runnable2 implements Runnable {
	public Object m_HolderObject;

	public Runnable2(Object holder) {
		m_HolderObject = holder;
	}

	/**
	 * 複数の物を持てる Runnable。run() は run(m_HoldObjects) を呼ぶ
	 */
	public static class Runnable2Kahen implements Runnable {
		public Object[] m_HoldObjects;

		public Runnable2Kahen() {
			m_HoldObjects = new Object[0];
		}

		public Runnable2Kahen(Object... holds) {
			m_HoldObjects = holds;
		}

		@Override
		public void run() {
			run(m_HoldObjects);
		}

		public void run(Object[] params) {
		}
	}
}
