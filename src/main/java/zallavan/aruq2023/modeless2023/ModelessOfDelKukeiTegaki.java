/*
 * A modeless panel that inflates its own layout and forwards taps on the Undo view to m_callBAck
 * with the value 0. After layout it hides the view with id 99 in the linked dialog, so no message
 * is shown there.
 */
package zallavan.aruq2023.modeless2023;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.modelessdlg.JModelessBase;
import zallavan.aruq2017.modelessdlg.JModelessLinkLayout;

import selleNo.be.hm.base2.JSimpleCallback;

public class ModelessOfDelKukeiTegaki extends JModelessLinkLayout {
	public ModelessOfDelKukeiTegaki(Context context, RelativeLayout ref) {
		super(context,ref);

		try {
			LayoutInflater inflater = (LayoutInflater) pappPointa.getLayoutInflater();
			inflater.inflate(R.layout.modeless_of_del_kukei_tegaki, this);

			//取消（Undo)
			View vv = this.findViewById(R.id.modeless_tegakiUndo);
			// Tapping before m_callBAck is assigned does nothing.
			vv.setOnClickListener(elm -> {
				if(m_callBAck!=null) {
					m_callBAck.CallbackJump(0);
				}
			});
		}
		catch(Throwable ex)
		{
			AppData.SCH2(ex.toString());
		}
	}

	public JSimpleCallback	m_callBAck = null;

	//メッセージ表示させない
	@Override
	public void onLayoutAfterCall(JModelessBase negateDlg) {
		// Assumes the linked dialog holds a TextView with id 99.
		TextView vv = (TextView)negateDlg.findViewById(99);
		vv.setVisibility(View.GONE);
	}


}
