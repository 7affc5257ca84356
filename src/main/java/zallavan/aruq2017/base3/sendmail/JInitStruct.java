/*
 * Holds the settings for one outgoing mail. Subject, body, sender, account, password and
 * attachments are public fields. Recipients, host and port go through setters that turn null into
 * "" via nn.
 */
package zallavan.aruq2017.base3.sendmail;

/**
 * メール送信の設定一式（件名・本文・送信者・アカウント・添付・宛先・SMTPサーバ）
 * 宛先・ホスト・ポートは null を "" にして持つ（GMailSender.sendMail は CC/BCC に null 不可）
 */
public class JInitStruct {
	public	String	m_mlSubject		= "";	//件名
	public	String	m_mlBodytext	= "";	//本文
	public	String	m_mlSousinsyaG	= "";	//送信者アドレス
	public	String	m_mlID			= "";	//SMTPアカウント
	public	String	m_mlPass		= "";	//SMTPパスワード
	public	String	m_mlTempFile	= "";	//添付ファイル（カンマ区切りのフルパス）

	/**
	 * Package-private, so outside this package only the setters can change them. The public fields
	 * above can still be assigned null directly.
	 */
	String	m_ToAtesaki		= "";
	String	m_CCAtesaki		= "";
	String	m_BCCAtesaki	= "";
	String	m_Host			= "";
	String	m_Port			= "";

	static	String	nn( String s ){ return (s == null) ? "" : s; }

	public	void	SetToAtesaki( String s ){ m_ToAtesaki = nn(s); }
	public	void	SetCCAtesaki( String s ){ m_CCAtesaki = nn(s); }
	public	void	SetBCCAtesaki( String s ){ m_BCCAtesaki = nn(s); }
	public	void	SetHost( String s ){ m_Host = nn(s); }
	public	void	SetPort( String s ){ m_Port = nn(s); }

	public	String	GetToAtesaki(){ return m_ToAtesaki; }
	public	String	GetCCAtesaki(){ return m_CCAtesaki; }
	public	String	GetBCCAtesaki(){ return m_BCCAtesaki; }
	public	String	GetHost(){ return m_Host; }
	public	String	GetPort(){ return m_Port; }
}
