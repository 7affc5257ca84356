/*
 * Two-level lookup of compass observations: the outer map is keyed by target point ID and each
 * inner map by instrument point ID. Add creates an inner map on first use, and SearchHokoKyori
 * returns null when either level has no entry.
 */
package zallavan.aruq2017.cpscalculation;

import selleNo.be.hm.primitive.JHokoKyori;

import java.util.HashMap;

/**
 * コンパスで観測した方向・距離の検索表
 * 目標点ID → (器械点ID → 観測値)
 */
public class JSearchHokoKyori {

    HashMap<String, HashMap<String, JHokoKyori>> m_map;

    public JSearchHokoKyori(int capacity) {
        m_map = new HashMap<String, HashMap<String, JHokoKyori>>(capacity);
    }

    /** 目標点IDをキーにした表そのもの */
    public HashMap<String, HashMap<String, JHokoKyori>> GetHasMap_test() {
        // Returns the live map itself, so any change the caller makes alters this table.
        return m_map;
    }

    /** 器械点 kikaiID から目標点 mokuID を観測した値を登録（同じ組は上書き） */
    public void Add(String mokuID, String kikaiID, JHokoKyori hk) {
        HashMap<String, JHokoKyori> one = m_map.get(mokuID);
        if (one == null) {
            one = new HashMap<String, JHokoKyori>();
            m_map.put(mokuID, one);
        }
        one.put(kikaiID, hk);
    }

    /**
     * 器械点 kikaiID から目標点 mokuID を観測した値。無ければ null
     */
    public JHokoKyori SearchHokoKyori(String mokuID, String kikaiID) {
        HashMap<String, JHokoKyori> one = m_map.get(mokuID);
        if (one == null) return null;
        return one.get(kikaiID);
    }
}
