/*
 * Makes RadioButtons, found by id inside one parent ViewGroup, act as an exclusive group whose
 * members each carry an integer index, kept in two parallel lists filled in the same order. Clicks
 * go through setCheck, which unchecks every member, checks the clicked one and remembers it.
 * Pressing the remembered button again unchecks it, so the group can end with nothing selected.
 * After updating the buttons, each click is forwarded to the parent if it is itself an
 * OnClickListener.
 */
package zallavan.broadsupport3.floatingTest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import zallavan.andaruq.AppData;

import java.util.ArrayList;

public class RaddioButtonGroup2Custom implements View.OnClickListener {
    public RaddioButtonGroup2Custom() {
        m_id_lists = new ArrayList<Integer>();
        m_indexa_lists = new ArrayList<Integer>();
    }

    ArrayList<Integer> m_id_lists = null;
    ArrayList<Integer> m_indexa_lists = null;
    ViewGroup m_viewParents = null;
    boolean m_parent_click = false;

    public void setInitialParent2(ViewGroup parent, boolean pi_is_OnclickEventAll) {
        this.m_viewParents = parent;
        m_parent_click = pi_is_OnclickEventAll;
    }

    public void setInitialParent(ViewGroup parent) {
        this.m_viewParents = parent;
    }

    public void clear() {
        m_id_lists.clear();
        m_indexa_lists.clear();
    }

    /**
     * Returns the index of the first entry with this id, or -1 if the id was never added.
     */
    public int GetCtrlIdToIndex(int pi_id) {
        int count = m_id_lists.size();
        for (int loop = 0; loop < count; loop++) {
            if (m_id_lists.get(loop) == pi_id) {
                return m_indexa_lists.get(loop);
            }
        }
        return -1;
    }


    /**
     * Uses the id itself as the index, so GetCtrlIdToIndex returns the id for buttons added this
     * way. The parent must already be set, because the id is looked up in it to attach this
     * listener.
     */
    public void addId(int pi_id) {
        m_id_lists.add(pi_id);
        m_indexa_lists.add(pi_id);
        m_viewParents.findViewById(pi_id).setOnClickListener(this);
    }
    public void addIdIdexa(int pi_id, int pi_indexa) {
        m_id_lists.add(pi_id);
        m_indexa_lists.add(pi_indexa);
        m_viewParents.findViewById(pi_id).setOnClickListener(this);
    }

    /**
     * Id of the last button checked through setCheck, or -1 after a repeat press cleared it; this
     * lets a second press toggle the button off even though a RadioButton click by itself only
     * turns it on.
     */
    private int m_touchId = -1;

    public void setCheck(int pi_id) {
        // 同じボタンを再度押した場合はチェックを外す
        if (m_touchId != -1 && m_touchId == pi_id) {
            ((RadioButton) m_viewParents.findViewById(pi_id)).setChecked(false);
            m_touchId = -1;
            return;
        }
        // Example: pressing A and then B leaves only B checked with m_touchId at B; pressing B
        // again unchecks it and resets m_touchId to -1. The final setChecked is outside any try,
        // so a failed lookup there reaches the caller.
        m_touchId = pi_id;
        for (int nl_id : m_id_lists) {
            try {
                ((RadioButton) m_viewParents.findViewById(nl_id)).setChecked(false);
            } catch (Throwable e2) {
                AppData.SCH2(e2.toString());
            }
        }
        ((RadioButton) m_viewParents.findViewById(pi_id)).setChecked(true);


    }

    /**
     * Goes through setCheck, so requesting the index whose button is currently remembered unchecks
     * it instead.
     */
    public void setCheckIndexa(int pi_index) {
        int count = m_indexa_lists.size();
        for (int loop = 0; loop < count; loop++) {
            if (m_indexa_lists.get(loop) == pi_index) {
                setCheck(m_id_lists.get(loop));
                return;
            }
        }
    }

    public int getCheck() {
        for (int nl_id : m_id_lists) {
            try {
                if (((RadioButton) m_viewParents.findViewById(nl_id)).isChecked()) {
                    return nl_id;
                }
            } catch (Throwable e2) {
                AppData.SCH2(e2.toString());
            }
        }
        return -1;
    }

    public int getCheckIndexa() {
        int count = m_id_lists.size();
        for (int loop = 0; loop < count; loop++) {
            try {
                if (((RadioButton) m_viewParents.findViewById(m_id_lists.get(loop))).isChecked()) {
                    return m_indexa_lists.get(loop);
                }
            } catch (Throwable e2) {
                AppData.SCH2(e2.toString());
            }
        }
        return -1;
    }

    //==================================================================
    @Override
    public void onClick(View v) {
        setCheck(v.getId());
        if (m_viewParents instanceof View.OnClickListener) {
            ((View.OnClickListener) m_viewParents).onClick(v);
        }
    }
}
