/*
 * An AsyncTask base that carries one object passed to its constructor, for subclasses to read
 * during the task.
 */
package selleNo.be.hm.base2;

import android.os.AsyncTask;

/**
 * 呼び出し側の物を1つ持てる AsyncTask
 */
public abstract class AsyncTask2<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	public Object m_HolderObject;

	public AsyncTask2(Object holder) {
		m_HolderObject = holder;
	}
}
