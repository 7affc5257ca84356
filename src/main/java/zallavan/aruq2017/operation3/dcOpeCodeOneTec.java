/*
 * Defines the operation codes as an enum with integer ids, a lookup from an id back to its
 * constant, and an instance that holds the current operation together with a
 * cmOperationBASEforZulook reference.
 */
package zallavan.aruq2017.operation3;

public class dcOpeCodeOneTec {

    /**
     * Ids are not unique. 4099 belongs to both NH3_LDFILE_SIMA and NH3_LDFILE_RTKLIB, and 4101 to
     * both NH3_LDFILE_BACK_LAY_SHP and NH3_LDFILE_CSV, so getInt alone cannot tell those pairs
     * apart.
     */
    public static enum OPECODE{
        NH3_TAPDIRECTAPEXEDIT1(4096),
        NH3_TAPDIRECTAPEXEDIT2(4097),
        NH3_LDFILE_SHP(4098),
        NH3_LDFILE_SIMA(4099),
        NH3_LDFILE_BACK_LAY_SHP(4101),
        NH3_LDFILE_RTKLIB(4099),
        NH3_LDFILE_GGA(4100),
        NH3_LDFILE_CSV(4101),
        NH3_CPSCOUNTPPMM(4152),                // 頂点数が変ったか
        NH3_NEW_ZAHYO_TANTEEN(4153),            // 座標値数値から単点を生成
        NH3_REEDIT_ZAHYO_TANTEEN(4154),            // 座標値数値からの単点を再編集
        NH3_NEW_TANTEEN_LATLON_NV(4156),            // 単点座標新規
        NH3_REEDIT_TANTEEN_LATLON_NV(4157),            // 単点座標再編集
        NH3_NEW_TANTEEN_LATLON_A(4158),            // 単点座標Ａをセット
        NOMALY_DRAW(0),
        H2HANDCURSOR(1),
        H2NORMAL_APEXSEL(3),
        H4MAKEAVGPOINT(14),
        H3LINEMAKE(36),
        H3MOVETYOTEN(37),
        H3TANTENDEL(38),
        H3COMPASSSTART(39),
        H3CPSWRITE_VIEW(40),
        H3CPSHOSYASTAT(41),
        H3CPSREDITOPE(42),
        H3TANTENMAKE(46),
        H3AUTOPOLYGON(47),
        H3DELONELINE(48),
        H3MAKENAVI2(51),                            // ２点対点　方位
        H3HENINSERTPNT(54),						// 変に単点追加 途中頂点に追加
        H4HokoKyoriKeisan(57),					// 方向＆距離から、節点に新点作成
        H4PHOTOLINK_SATSUEI(59),		// 写真退避  中で撮影へ
        H4PHOTOLINK_BROWS(60),			// 写真プラス  中でブラウザ起動へ
        NH4PHOTOLINK_BROWS(61),			// 写真マイナス
        H4TANTENDELKUKEI(62),			// 単点削除区画有
        H4TANTENDELKUKEITEGAKI(63),			// 単点削除区画手書線
        H4ZUKEIDELKUKEI(64),			// 手描き区画削除
        H3COMPASS_KETSUGOTEN2(65),   		//コンパスで結合点２単点追加
        H3GPSKISEKIKANSOKU(4500) ,            	//1点目の記録始点　基準観測用  gpsから基準
        NH3_GPSGETTANTEN(4501) ,            		//GNSS観測を使う時
        H3GPSLINE_SUB(4502)				,           		// GPSMENU->SUB機能 GNSS直接点群追加
        H4TEGAKI(4505)						,
        H4NAVIPOINT_SELECT(4506)	,
        H4LINE_SELECT_KYORI(4507),        	// 線距離
        H4POLY_SELECT_MENSEKI(4508)  ,            // 面積
        H4NAVI_LAST_GNSS(4509)				,
        H4NAVI_KIN_LINE(4510)			,             	//近接ライン
        H4CPSS_KUIUCI(4511)					,             //近接ライン area紐付
        H4GNSSLINE_KITITEN(4512)			;
        private final int id;
        OPECODE( final int codeNum) {id = codeNum; }
        public  int getInt() { return id; }
        /**
         * Gives the constant's declared name, for example "H3LINEMAKE" for H3LINEMAKE.
         */
        public String toStringCap(){ return name();}

        @Override
        public String toString(){ return super.toString(); }
    }


    /**
     * Scans the constants in declaration order and returns the first one whose id matches. So 4099
     * yields NH3_LDFILE_SIMA and 4101 yields NH3_LDFILE_BACK_LAY_SHP, never the later duplicates.
     * An id with no match returns null, so callers must check for it.
     */
    public static OPECODE GetCode(int icode){
        OPECODE retCode = null;

        int init_cnt = OPECODE.values().length;

        OPECODE[] totalCode = OPECODE.values();
        for(int ix = 0; ix < init_cnt; ix++) {
            if(totalCode[ix].getInt() == icode){
                return totalCode[ix];
            }
        }
        return retCode;
    }
    /**
     * The operation currently in effect; it starts as null until assigned.
     */
    dcOpeCodeOneTec.OPECODE m_Operation;

    Object m_test = null;

    cmOperationBASEforZulook m_pCallOperation = null;
}
