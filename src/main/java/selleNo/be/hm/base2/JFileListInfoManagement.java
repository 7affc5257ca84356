/*
 * Holds a Context and a base folder path that is set through SetBasePath.
 */
package selleNo.be.hm.base2;

import android.content.Context;

/**
 * フォルダ単位のファイル管理(写真フォルダなど)
 */
public class JFileListInfoManagement {
	public Context context = null;
	/** 管理するフォルダ(データフォルダからの相対名) */
	String m_basePath = "";

	public void SetBasePath(String path) {
		m_basePath = path;
	}
}
