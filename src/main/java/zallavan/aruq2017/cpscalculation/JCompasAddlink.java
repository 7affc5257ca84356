/*
 * Plain holder for an ordered list of point IDs, each flagged as to whether it is a live existing
 * point, with no logic of its own.
 */
package zallavan.aruq2017.cpscalculation;

import java.util.ArrayList;

/**
 * コンパス確定時に作図へ追加・リンクする点の一覧
 */
public class JCompasAddlink {

    /** リンク1件（点のIDと、既存点として生きているか） */
    public static class LinkOne {
        public String m_id = "";            //アペックスID
        public boolean m_KizonLife = false; //既存点として生きている
    }

    public ArrayList<LinkOne> m_LinkData = new ArrayList<LinkOne>();
}
