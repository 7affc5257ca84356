/*
 * Array adapter that shows each string in the platform's single-text-line row layout.
 */
package zallavan.aruq2017.modelessdlg;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * モードレスのミニリスト用の文字列アダプタ（一行一文字列）
 */
public class StringArrayAdapterM extends ArrayAdapter<String> {

	public StringArrayAdapterM(Context context, List<String> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}
}
