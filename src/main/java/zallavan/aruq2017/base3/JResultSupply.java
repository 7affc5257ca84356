/*
 * Plain holder for an operation's outcome, also handed back later through the nested callback.
 */
package zallavan.aruq2017.base3;

/**
 * 処理結果の受け渡し（成否・応答モード・補足/エラーメッセージ）
 */
public class JResultSupply {
    public boolean m_success = false;      //成否
    public int m_answerMode = 0;           //呼び出し側で決める応答の種別
    public String m_HosokuMessage = "";    //補足メッセージ
    public String m_ErrMessage = "";       //エラーメッセージ

    /** 結果を後から返すコールバック */
    public interface JResultSupplyCallback {
        void CallbackJump(JResultSupply result);
    }
}
