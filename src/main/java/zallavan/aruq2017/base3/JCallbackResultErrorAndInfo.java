/*
 * Separates errors from informational messages so callers can show each differently.
 */
package zallavan.aruq2017.base3;

import java.util.ArrayList;

/**
 * 結果コード＋エラーメッセージ配列＋情報メッセージ配列を返すコールバック
 */
public interface JCallbackResultErrorAndInfo {
    void CallbackJump(int resulttype, ArrayList<String> errmessages, ArrayList<String> infomessages);
}
