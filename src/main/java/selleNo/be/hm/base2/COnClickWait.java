package selleNo.be.hm.base2;

/**
 * クリック待ちの状態置き場(AppData.m_cClickWait)
 */
public class COnClickWait {
}
