/*
 * Test row data built on VBaseInterData. Each constructor forwards to the matching base
 * constructor, except the no-argument one and the eight-argument one. The eight-argument
 * constructor fills m_testers itself with a fixed layout of values.
 */
package renraLin;

import java.util.ArrayList;

import renraLin.baser.VBaseInterData;

/**********
 * 入力データ用のクラスのテスト用（データ1枚だけ）
 */
public class VBaseInterDataTestData extends VBaseInterData
{

    //■アーキの必須データセットメンバー


    public VBaseInterDataTestData(ArrayList<String> loaddata)
    {
        super(loaddata);
    }


    public VBaseInterDataTestData(String loaddata)
    {
        super(loaddata);

    }
    public VBaseInterDataTestData(int ID, String iData1, String iData2, String iData3)
    {
        super(ID,iData1, iData2, iData3);
    }

    public VBaseInterDataTestData(int ID, String iData1, String iData2, String iData3, String iData4)
    {
        super(ID,iData1, iData2, iData3, iData4);
    }

    public VBaseInterDataTestData(int ID, String iData1, String iData2, String iData3, String iData4, String iData5)
    {
        super(ID,iData1, iData2, iData3, iData4, iData5);
    }
    //■個別のユーザーコード
    public int dummy = 100;

    public VBaseInterDataTestData()
    {

    }
    /**
     * Fills m_testers in order: index 0 tango1, 1 and 2 a fixed string, 3 a fixed number string, 4
     * to 6 kijun1 to kijun3, and 7 kijuntime. val1 to val3 are not stored, and holders read these
     * entries by index.
     */
    public VBaseInterDataTestData(String tango1, double val1, double val2, double val3, String kijun1, String kijun2, String kijun3, String kijuntime)
    {
        m_testers.add(tango1);
        m_testers.add("288-21-21");
        m_testers.add("288-21-21");
        m_testers.add("9823.123");
        m_testers.add(kijun1);
        m_testers.add(kijun2);
        m_testers.add(kijun3);
        m_testers.add(kijuntime);
    }
}
