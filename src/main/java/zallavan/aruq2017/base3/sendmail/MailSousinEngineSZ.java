/*
 * Sends one mail on a background thread and delivers a user-facing result string through a
 * Handler. The caller sets the callback and loads fields from an Intent with SetFromIntent, then
 * calls MailSousinEngine. That call creates the GMailSender on first use and starts a thread. The
 * thread copies the credentials, host and port into the sender, checks the network and sends. It
 * then posts the result to the callback, turned into a short message.
 */
package zallavan.aruq2017.base3.sendmail;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.function.Consumer;

public class MailSousinEngineSZ {

//--------------------------------------------------------------------------------------------------------------
	Handler									m_handler			= null;
	//			JavaMail を利用してメールを送るクラス
	GMailSender								m_senderMail 		= null;
	JInitStruct								m_initdata			= new JInitStruct();
	/**
	 * Must be set before the result is posted, or the posted lambda throws NullPointerException on
	 * the handler's thread.
	 */
	Consumer<String>						m_CallBackEnding	= null;
	/**
	 * An extra delay before the result is reported. It applies only while AppData.GetDebugMode()
	 * is true.
	 */
	public	 int							m_test_wait_mmsec	= 0;
	static	int								m_Debug;
	
	public	MailSousinEngineSZ(){
		// new Handler() binds to the calling thread's Looper, so this constructor must run on a
		// thread that has one, such as the main thread.
		m_handler = new Handler();
		this.m_Debug++;
	}
	public	MailSousinEngineSZ( Handler phandler_parent ){
		m_handler = phandler_parent;
	}
	public	  void SetCallBack(	Consumer<String>	pCallBackEnding	){
		m_CallBackEnding			=	pCallBackEnding;
	}





	/**
	 * Any missing extra is stored as null.
	 */
	public	void SetFromIntent(Intent intent0){

		//------------------------------------------------------------------------
		//	Intentから送信データを取り出す
		m_initdata .m_mlSubject		    = intent0.getStringExtra( "m_mlSubject"   	   );
		//
		m_initdata .m_mlBodytext		= intent0.getStringExtra( "m_mlBodytext"   	   );
		//

		m_initdata .m_mlSousinsyaG		= intent0.getStringExtra( "m_mlSousinsyaG" 	   );
		m_initdata .m_mlID		        = intent0.getStringExtra(	"m_mlID"               );
		m_initdata .m_mlPass		    = intent0.getStringExtra(	"m_mlPass"             );
		//
		m_initdata .m_mlTempFile		 	  = intent0.getStringExtra( "m_mlTempFile"   	 );

		m_initdata .SetToAtesaki			 ( intent0.getStringExtra( "m_mlSousinsaki" 	 ) );
		m_initdata .SetCCAtesaki			 ( intent0.getStringExtra( "CCAtesaki" 			 ) );
		m_initdata .SetBCCAtesaki			 ( intent0.getStringExtra( "BCCAtesaki" 		 ) );
		//
		m_initdata .SetHost			 ( intent0.getStringExtra( "m_mlHost"    	) );
		m_initdata .SetPort			 ( intent0.getStringExtra( "m_mlPort"    	) );

		//------------------------------------------------------------------------
	}


	//	スレッドで実行

	public	void MailSousinEngine( Context flavour1, int encodemode1 ){

		//------------------------------------------------------------------------
		//  送信する為のエンジン
		if( m_senderMail == null )
			m_senderMail = new GMailSender( m_initdata.GetHost(), m_initdata.GetPort(), encodemode1 );
		//------------------------------------------------------------------------
		//送信する

		new Thread(new Runnable() {
			@Override
			public void run() {
			  try {
				//------------------------------------------------------------------------
				//
				m_senderMail.user 				= m_initdata.m_mlID;
				m_senderMail.password 			= m_initdata.m_mlPass;
				//------------------------------------------------------------------------
				m_senderMail.SetMailHost( m_initdata.GetHost() );
				m_senderMail.SetMailPort( m_initdata.GetPort() );
				//------------------------------------------------------------------------
				String	result;
				try{
					// With no network, a fixed message is reported and nothing is sent.
					if( jbaseNetwork.netWorkCheck( flavour1 ) == false )
						result = "インターネットにつながっておりません";
					else{
						SYSTEMTIME.GetLocalTimeF();

						synchronized (this){
							result = m_senderMail.sendMail(
									    m_initdata.m_mlSubject, m_initdata.m_mlSousinsyaG,
									    m_initdata.GetToAtesaki(),
									    m_initdata.GetCCAtesaki(), m_initdata.GetBCCAtesaki(),
									    m_initdata.m_mlTempFile,
									    m_initdata.m_mlBodytext
									);
							SYSTEMTIME.GetLocalTimeF();
						}
					}
				}catch(Exception e){
					result = e.toString();
				}

	//-----------------------------------------------------------------------------------
				if( m_test_wait_mmsec > 0 && AppData.GetDebugMode()	){
					try {
						Thread.sleep( m_test_wait_mmsec );
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
	//-----------------------------------------------------------------------------------
				// 結果を呼び出し元のハンドラへ通知する
				final String	fresult = result;
				// The result is handled on the Handler's thread. "success" becomes a completion
				// message, and known SMTP error texts map to messages about a wrong host, a wrong
				// account or password, or the Google account setting. Any other text goes through
				// unchanged, cut to 256 characters.
				m_handler.post( ()->{
					if( fresult.compareTo("success") == 0 )
						m_CallBackEnding   .accept(	"送信終了" );
					else if( fresult.indexOf("Unknown SMTP host") != -1 )
						m_CallBackEnding   .accept(	"SMTPサーバが違います" );
					else if( fresult.indexOf("jakarta.mail.AuthenticationFailedExce") != -1 )
						m_CallBackEnding   .accept(	"アカウントかパスワードが違います" );
					else if( fresult.indexOf("Username and Password not accepted") != -1 )
						m_CallBackEnding   .accept(	"アカウントかパスワードが違います" );
					else if( fresult.indexOf("534-5.7.14") != -1 )
						m_CallBackEnding   .accept(	"googleアカウント設定で、\r\n"+
								        "『安全性の低いアプリの許可』が\r\n"+
								        "有効になっていない可能性があります" );
					else if( fresult.indexOf("535 5.7.0") != -1 )
						m_CallBackEnding   .accept(	"アカウントかパスワードが違います(CCD)" );
					else if( fresult.indexOf("535 5.7.8") != -1 )
						m_CallBackEnding   .accept(	"アカウントかパスワードが違います(CCJ)" );

					else{
							try {
							// substring throws for results shorter than 256 characters, and the
							// catch then passes the whole string. For example, a 100-character
							// error arrives intact, while a 400-character one is cut to its first
							// 256.
							String	fresult2	=	fresult.substring(0, 256);
							m_CallBackEnding   .accept( fresult2 );
		                } catch ( Throwable e3 ){
		                	m_CallBackEnding   .accept( fresult );
		            	}
					}
				});





      }catch( Throwable e ){
  		// An exception escaping the send block is logged here and the callback is never called.
  		AppData.SCH2NoToast( e.toString() );
      }
			 }
		}).start();
	}

}
