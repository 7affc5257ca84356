/*
 * Routes a context-menu selection back to the code that built the menu. A register call takes a
 * fresh item id from a counter that all instances share, and stores a callback and a payload
 * object under that id. The R2 and O2 variants also add a menu item that carries that id.
 * ActivityResultSearchJumper looks the selected item's id up, removes both entries and runs the
 * callback with the payload. JOneTouchMenuadding builds a listener that registers one item per
 * caption each time the menu opens, through the activity's m_ContextSupporter, and can make the
 * group a single-choice list with one entry pre-checked.
 */
package zallavan.andaruq;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class ActzContextMenuSupport
{
    /**
     * Payload for each registered id, handed to its callback on selection and removed at that
     * point.
     */
    protected HashMap<Integer,Object>       m_IntentResultInnerObject = new HashMap<Integer,Object>();
    /**
     * Callback for each registered id; an entry is used once, because the jumper removes it before
     * calling it.
     */
    protected HashMap<Integer,JActivityContextMenuCallback>       m_test = new HashMap<Integer,JActivityContextMenuCallback>();
    /**
     * Static, so ids stay unique across every instance in the process; the first id handed out is
     * 1.
     */
    protected static int now_Resultnumber=0;

    /**
     * Pre-increments the counter and stores the callback and the payload under the result, which
     * callers then use as the menu item id; for example, a counter at 5 yields id 6.
     */
    public int				CallBackActivityResultRegistO( Object pObj, JActivityContextMenuCallback setX ){
        int k = ++now_Resultnumber;
        m_test.put( k, setX );
        m_IntentResultInnerObject.put( now_Resultnumber, pObj);
        return now_Resultnumber;
    }

    /**
     * Same as R2, but the group is fixed at 100; seq sets the item's order in the menu.
     */
    public int				CallBackActivityResultRegistO2( ContextMenu menu , String pstr, int seq ,  Object pObj, JActivityContextMenuCallback setX ){
        int k = CallBackActivityResultRegistO(  pObj,  setX );
        menu.add(100, k , seq ,pstr);
        return k;
    }
    public int				CallBackActivityResultRegistR2( ContextMenu menu , String pstr,  int group, int seq ,Object pObj, JActivityContextMenuCallback setX ){
        int k = CallBackActivityResultRegistO(  pObj,  setX );
        menu.add(group, k , seq ,pstr);
        return k;
    }

    /**
     * Returns true only when a callback is registered for the item's id, so the caller can fall
     * back for items it added itself. Both entries go before the callback runs, so a second
     * selection of the same id returns false, and any exception from the lookup is swallowed.
     */
    public boolean			ActivityResultSearchJumper(MenuItem item) {
        JActivityContextMenuCallback tes=null;
        Object ret_value_obj=null;
        try {
            tes = m_test.get(item.getItemId());
            if (tes != null) {
                m_test.remove(item.getItemId());
            }
            ret_value_obj = m_IntentResultInnerObject.get(item.getItemId());
            if (ret_value_obj != null) {
                m_IntentResultInnerObject.remove(item.getItemId());
            }
        } catch (Throwable ex) {}

        if (tes != null) {
            // The payload is null when it was registered as null, or when the lookup threw before
            // reaching it.
            tes.CallbackJump(ret_value_obj);
            return true;
        } else {
            return false;
        }
    }


    public static interface JActivityContextMenuCallback
    {
        public void CallbackJump( Object  itemObj );
    }


    /**
     * Its onCreateContextMenu does nothing; anonymous subclasses override it and can keep an
     * object in m_HolderObject.
     */
    public  static class OnCreateContextMenuListener2 implements View.OnCreateContextMenuListener
    {
        public Object       m_HolderObject=null;
        public				OnCreateContextMenuListener2( Object  hold){
            m_HolderObject=hold;
        }
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        }
    }

    /**
     * Keeps the captions, activity and callback in fields that are read when the menu opens; a
     * later call on the same instance therefore also changes what listeners returned earlier will
     * show.
     */
    public static class JOneTouchMenuadding
    {
        private ArrayList<String>			m_captestHolder = null;
        private ActAndAruqActivity			pappPointa= null;
        private JActivityContextMenuCallback	m_callback = null;
        public JOneTouchMenuadding() {
        }

        public View.OnCreateContextMenuListener OneTouchMenuadding( ActAndAruqActivity  pParentObj,
                                                                    ArrayList<String> caplists,
                                                                    final int force_default_checkno,
                                                                    JActivityContextMenuCallback setX) {
            m_captestHolder = caplists;
            pappPointa = pParentObj;
            m_callback = setX;
            View.OnCreateContextMenuListener  ev = new  ActzContextMenuSupport.OnCreateContextMenuListener2(null){
                @Override
                public void onCreateContextMenu(ContextMenu	menu, View					v, ContextMenu.ContextMenuInfo			menuInfo) {
                    // Each opening registers every caption again under new ids, and entries leave
                    // the maps only when selected.
                    int size2 = m_captestHolder.size();
                    for( int z=0; z < size2; z++ ) {
                        // Group 2401, order z and payload Integer z, so the callback receives the
                        // caption's index; with captions {"A","B"}, selecting B passes 1.
                        int ress = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2( menu
                                , m_captestHolder.get(z)
                                , 2401 , z, (Object)z, m_callback);
                        // -1 matches no index, so no item is pre-checked.
                        if (force_default_checkno == z){
                            menu.findItem(ress).setChecked(true);
                        }
                    }
                    if (force_default_checkno != -1) {
                        // The exclusive flag makes group 2401 a radio-style single choice, so at
                        // most one item shows a check.
                        menu.setGroupCheckable(2401, true, true);
                    }

                }
            };
            return ev;
        }
    }

}
