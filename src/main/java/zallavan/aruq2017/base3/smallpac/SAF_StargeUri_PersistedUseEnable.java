/*
 * Sorts the app's persisted SAF tree permissions into internal storage, SD card and other volumes,
 * and answers whether a given folder has a permission. m_Context must be set before
 * CheckOf_SAF_StragePrmissin fills the lists. isRequestEnbaleCheck and appendOfUri only read those
 * lists, so they reflect the last check. clearTest releases every permission and then refreshes
 * the lists.
 */
package zallavan.aruq2017.base3.smallpac;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

import zallavan.andaruq.AppData;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SAFで永続化されたツリーURIの許可一覧をストレージ種別ごとに持つ
 * 種別 0:本体 1:外部SDカード 2:その他(USB等)
 */
public class SAF_StargeUri_PersistedUseEnable {
	public Context m_Context = null;
	/** 種別 → 許可済みツリーURI文字列の配列（0,1,2は常にある） */
	public HashMap<Integer, ArrayList<String>> m_StrageClassToPaths = new HashMap<Integer, ArrayList<String>>();

	public SAF_StargeUri_PersistedUseEnable() {
		// Keys 0 to 2 exist from construction, so get(i) in the other methods never returns null
		// for those keys.
		for (int i = 0; i < 3; i++) m_StrageClassToPaths.put(i, new ArrayList<String>());
	}

	/** 永続化されているURI許可を読み直して、種別ごとに振り分ける */
	public void CheckOf_SAF_StragePrmissin() {
		// The lists are cleared before the context check, so with no context every list ends
		// empty.
		for (int i = 0; i < 3; i++) m_StrageClassToPaths.get(i).clear();
		if (m_Context == null) return;
		try {
			String sdId = saf_fileSystemconvUriOfTree.GetEmurateDriveID(m_Context, 1);
			List<UriPermission> perms = m_Context.getContentResolver().getPersistedUriPermissions();
			for (UriPermission p : perms) {
				String vol = volumeOf(p.getUri());
				int cls;
				if (vol.compareTo("primary") == 0) cls = 0;
				else if (sdId.compareTo("") != 0 && vol.compareTo(sdId) == 0) cls = 1;
				else cls = 2;
				m_StrageClassToPaths.get(cls).add(p.getUri().toString());
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/** ツリーURIのドキュメントID "primary:MyARUQ" の ":" より前 */
	static String volumeOf(Uri uri) {
		String id = treeIdOf(uri);
		int sp = id.indexOf(':');
		// An ID with no colon is returned whole, and an empty ID gives "".
		return (sp < 0) ? id : id.substring(0, sp);
	}

	static String treeIdOf(Uri uri) {
		try {
			return DocumentsContract.getTreeDocumentId(uri);
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * 指定種別のストレージで、フォルダ(ストレージ直下からの相対パス)のツリーに許可があるか
	 */
	public boolean isRequestEnbaleCheck(int strageclass, String folderName) {
		ArrayList<String> paths = m_StrageClassToPaths.get(strageclass);
		if (paths == null || folderName == null || m_Context == null) return false;
		String vol = (strageclass == 0) ? "primary" : saf_fileSystemconvUriOfTree.GetEmurateDriveID(m_Context, strageclass);
		if (vol.compareTo("") == 0) return false;
		String want = vol + ":" + saf_fileSystemconvUriOfTree.DelOfLastSlash(folderName);
		for (String s : paths) {
			// Only an exact tree ID match counts, so a permission on a parent folder does not
			// cover folderName. A class outside 0 to 2 has no list and gives false.
			if (treeIdOf(Uri.parse(s)).compareTo(want) == 0) return true;
		}
		return false;
	}

	/** 許可済みURIを改行区切りで（無ければ""） */
	public String appendOfUri() {
		StringBuilder sb = new StringBuilder();
		// URIs are joined in class order: 0, then 1, then 2.
		for (int i = 0; i < 3; i++) {
			for (String s : m_StrageClassToPaths.get(i)) {
				if (sb.length() > 0) sb.append("\n");
				sb.append(s);
			}
		}
		return sb.toString();
	}

	/** 永続化された許可をすべて解除して読み直す */
	public void clearTest(Context context) {
		try {
			for (UriPermission p : context.getContentResolver().getPersistedUriPermissions()) {
				int flags = (p.isReadPermission() ? Intent.FLAG_GRANT_READ_URI_PERMISSION : 0)
						| (p.isWritePermission() ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0);
				context.getContentResolver().releasePersistableUriPermission(p.getUri(), flags);
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		// The refresh reads through m_Context, not through the context argument.
		CheckOf_SAF_StragePrmissin();
	}
}
