/*
 * Callbacks that report a result code with messages, either alone or with a result object.
 */
package zallavan.aruq2017.base3;

import java.util.ArrayList;

/**
 * 結果コード＋エラーメッセージ配列を返すコールバック
 * 結果コード -1:エラー 0:キャンセル 1:成功
 */
public interface JCallbackResultError {
    void CallbackJump(int resulttype, ArrayList<String> errmessages);

    /**
     * 結果コード＋結果データ（Object）＋メッセージ配列を返すコールバック
     */
    interface JCallbackResultErrorByOb {
        /**
         * Carries an arbitrary result object alongside the code.
         */
        void CallbackJump(int resulttype, Object resultdata, ArrayList<String> sendmessage);
    }
}
