/*
 * Inflates the br3_floating_base layout into itself as a placeholder screen under AxViewBase3.
 * OnOK is its only lifecycle callback with an effect, and it pops this view from the parent
 * manager. The click handler reads the view id but acts on nothing. m_baseFloating is public and
 * is never assigned in this class.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;

public class Br3ViewFloatingTest extends AxViewBase3  implements View.OnClickListener
{

	Activity pappPointa = null;
	boolean m_isAllAddView = false;
	boolean m_isAddViewStart = false;
	
	public AxChangeBroadBaseFloating m_baseFloating =null;
	
	public Br3ViewFloatingTest(Context context) 
	{
		super(context);
    	// The context must be an Activity, since the layout is inflated through that Activity's
    	// inflater.
    	pappPointa=(Activity)context;
		try{
			// Any inflation error is swallowed, which leaves the view empty.
			pappPointa.getLayoutInflater().inflate( R.layout.br3_floating_base, this );
		}catch( Throwable e ){}
	}

	@Override
	public void OnActive(int p_mode) {}

	@Override
	public void OnCancel() {}

	@Override
	public void OnOK() {
		m_parentKanriClass2.popView();
	}

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom) 
    {
        super.onLayout(changed, left, top, right, bottom);
    }       

	@Override
	protected void OnLayoutInitialAfter() {
	}

	@Override
	public void onClick(View v) 
	{
		int id=v.getId();
	}


}
