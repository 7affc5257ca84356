/*
 * A JMapStringToString that resolves plain names to files in the app's private files directory
 * before loading or saving. SetDeviceOnMemoryStrage must be called before LoadMap or SaveMap,
 * because path building needs the Context.
 */
package selleNo.be.hm.base2;

import android.content.Context;

import java.io.File;

/**
 * 端末内部(アプリ専用領域 getFilesDir)に名前で保存する設定マップ
 * 読み書きの形式は JMapStringToString と同じ。m_context を先にセットすること
 */
public class JMapStringToStringInternal extends JMapStringToString {

	public JMapStringToStringInternal() {
		super(256);
	}

	/** 保存先の Context をセットする */
	public void SetDeviceOnMemoryStrage(Context context) {
		m_context = context;
	}

	/** 名前から内部保存のフルパス */
	private String InternalPath(String name) {
		// Throws if m_context has not been set yet.
		return new File(m_context.getFilesDir(), name).getPath();
	}

	/** 名前で読む。無ければ作られる(JMapStringToString.LoadMap) */
	public boolean LoadMap(String name) {
		return LoadMap(InternalPath(name), null);
	}

	/** 名前で保存する(バックアップのコピーは作らない) */
	public boolean SaveMap(String name) {
		// Passes false, so no backup copy is written.
		return SaveMap(InternalPath(name), false);
	}
}
