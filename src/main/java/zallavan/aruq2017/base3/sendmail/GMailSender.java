/*
 * Sends mail over SMTP with Jakarta Mail. The constructor builds a Session from the host, the port
 * and the attachment-name encoding mode. It registers this object as the Authenticator, so the
 * public user and password fields must be set before sendMail. sendMail loads the comma-separated
 * attachment files into memory and builds either a single-part text message or a multipart
 * message. It returns "success", or an exception string whose suffix shows the stage that failed.
 * SetMailHost and SetMailPort only change fields, so the session keeps the host and port given to
 * the constructor.
 */
package zallavan.aruq2017.base3.sendmail;

import zallavan.aruq2017.base3.smallpac.jbaseFile;

import jakarta.activation.CommandMap;
import jakarta.activation.DataHandler;
import jakarta.activation.DataSource;
import jakarta.activation.MailcapCommandMap;
import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.internet.MimeUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;


public class GMailSender extends Authenticator {
	
    /**
     * Read through getPasswordAuthentication when the session authenticates during Transport.send.
     */
    public String 			user;
    public String 			password;
    
	//	添付ファイル名のエンコード方式の既定値
	public static int 		GMailSender_tenpu_filename_EncodeMode_Default = 1;
	
	//	引数保存
	private	String			mailhost;
	private	String			m_strMailPort;
	/**
	 * Mode 0 B-encodes attachment names as ISO-2022-JP. Mode 1 passes them raw and lets the
	 * session's encodeparameters property encode them. Any other value B-encodes them as UTF-8.
	 */
	int						m_tenpuFileName_EncodeMode=0;
	/**
	 * Static, so one counter is shared by every instance. SetMailHost increments it.
	 */
	static	int				m_Debug;
	
	/**
	 * A null or empty host is ignored and the previous value is kept.
	 */
	public	void SetMailHost( String Host1 ){
		
		this.m_Debug++;
		
		if( Host1 != null && !Host1.equals("") )
			this.mailhost = Host1;
	}

	public	void SetMailPort( String Port1 ){
		if( Port1 != null && !Port1.equals("") )
			this.m_strMailPort = Port1;
	}
	
	
	
	private Session session;

    public GMailSender( String HostName1, String strPort1, int iTenpuFileNameEncodemode1 )
    {

		this.mailhost = HostName1;
		this.m_strMailPort = strPort1;
        
    	Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.smtp.host", mailhost);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", strPort1);
        props.setProperty("mail.smtp.quitwait", "false");

        // Port 465 uses implicit SSL and port 587 uses STARTTLS. Any other port gets neither and
        // connects unencrypted.
        if( "465".equals(strPort1) ){
            props.put("mail.smtp.ssl.enable", "true");
        }
        else {
            if( "587".equals(strPort1) ){
                props.put("mail.smtp.starttls.enable", "true");
            }
        }
        
        m_tenpuFileName_EncodeMode = iTenpuFileNameEncodemode1;
        // Mode 1 lets Jakarta Mail encode the filename parameter itself, without splitting long
        // values. The other modes pre-encode names in sendMail, so parameter encoding is switched
        // off.
        if( iTenpuFileNameEncodemode1 == 1 ){
            props.put("mail.mime.encodeparameters", "true");	//	ファイル名パラメータをエンコードする
            props.put("mail.mime.splitlongparameters", "false");
        }else{
            props.put("mail.mime.encodeparameters", "false");	//	ファイル名は送信側でエンコードする
        }

        // getInstance, rather than the shared default session, gives each sender its own
        // properties and authenticator.
        session = Session.getInstance(props, this);
    }


    /**
     * Jakarta Mail calls this because mail.smtp.auth is "true".
     */
    protected PasswordAuthentication getPasswordAuthentication()
    {
        return new PasswordAuthentication(user, password);
    }
    
    
    //	添付ファイルのデータとファイル名
    public	static	class	DataArrays2
    {
        public	byte[]			m_byteArray = null;
        public	String			m_filename;
     }

    /**
     * Synchronized, so concurrent sends on one sender run one at a time. CC and BCC must not be
     * null, since equals is called on them, and "" means no recipient. To, CC and BCC may each
     * list comma-separated addresses.
     */
    public	synchronized  String  sendMail(	String	mlSubject,	String	mlSousinsyaG,
    										String	mlSousinsaki,  String	CCAtesaki,   String	BCCAtesaki,		String	tempfile,	String	mlBodytext )
    {

    	String		outbuffer=Thread.currentThread().toString();
    	outbuffer = "";


    	// An empty string counts as "no attachments", so the single-part path is used.
    	if( tempfile !=null && tempfile.compareTo("") == 0 )
    		tempfile = null;

    	//------------------------------------------------------------------------------------------------------------------------------
    	//ファイルを読み込みにいく
    	ArrayList<DataArrays2>	arrayList_File =  new ArrayList<DataArrays2>();

    	try{
    		int		ii;
    		if( tempfile!=null ){
    			// Missing or zero-length files are skipped silently. For example, "a.txt,b.bin"
    			// with an empty b.bin yields one attachment. If every file is skipped, a multipart
    			// message holding only the body is still sent. A read failure returns the
    			// exception text with "_1".
    			String[] strArray = tempfile.split("\\,");
    			for( ii=0; ii<strArray.length; ii++ ){
    				File t = new File(strArray[ii]);
    				if( t.exists() ){
    					if( t.length() > 0 ){
    						DataArrays2   dataArrays3 =	new DataArrays2( );
    						dataArrays3.m_byteArray = jbaseFile         .LoadBinarydata( strArray[ii] );
    						dataArrays3.m_filename  = jbaseFile.FileCutter3                   ( strArray[ii], 3  );
    						arrayList_File.add( dataArrays3 );
    					}    			    	
    				}
    			}
    		}else{
    		}
    	}catch ( Throwable e ){
    		return	e.toString() + "_1";
    	}
    	//------------------------------------------------------------------------------------------------------------------------------

    	try
    	{

    		MimeMessage	 message;
    		outbuffer="";
    		message = new MimeMessage(session);

    		String[]	strarray = mlSousinsyaG.split("@");
    		message.setFrom(new InternetAddress(mlSousinsyaG, strarray[0], "ISO-2022-JP" ));
    		message.setSender(new InternetAddress(mlSousinsyaG));
    		//
    		message.setSubject(mlSubject);

    		if( mlSousinsaki.indexOf(',') > 0 )
    			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse( mlSousinsaki ) );
    		else
    			message.setRecipient( Message.RecipientType.TO,  new InternetAddress(mlSousinsaki) );

    		if ( !CCAtesaki.equals("") ){
    			if( CCAtesaki.indexOf(',') > 0 )
    				message.setRecipients(Message.RecipientType.CC, InternetAddress.parse( CCAtesaki ) );
    			else
    				message.setRecipient( Message.RecipientType.CC,  new InternetAddress(  CCAtesaki ) );
    		}
    		//
    		if ( !BCCAtesaki.equals("") ){
    			if( BCCAtesaki.indexOf(',') > 0 )
    				message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse( BCCAtesaki ) );
    			else
    				message.setRecipient( Message.RecipientType.BCC,  new InternetAddress( BCCAtesaki ) );
    		}


    		// Without attachments the body is sent as UTF-8 text/plain through
    		// ByteArrayDataSource. With attachments it is encoded as ISO-2022-JP. A null body is
    		// replaced by a fixed greeting on both paths.
    		if( tempfile == null ){

    			Object	tSndB;
    			if( mlBodytext== null )
    				tSndB ="こんにちは。\nごきげんよう。\nさようなら。";
    			else
    				tSndB =mlBodytext;

    			message.setDataHandler( new DataHandler( new ByteArrayDataSource( ((String)tSndB).getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8" )) );

    		}else{

    			Multipart		mp = new MimeMultipart();
    			MimeBodyPart	mbp1 = new MimeBodyPart();
    			if( mlBodytext== null )
    				mbp1.setText( "こんにちは。\nごきげんよう。\nさようなら。", "ISO-2022-JP");  // 記事本文
    			else
    				mbp1.setText( mlBodytext, "ISO-2022-JP");  // 記事本文




    			mp.addBodyPart(mbp1);
    			// *********************************************************************************************************
    			MailcapCommandMap mailcap=(MailcapCommandMap)CommandMap.getDefaultCommandMap();
    			mailcap.addMailcap("text/html"        + ";; x-java-content-handler=com.sun.mail.handlers.text_html");
    			mailcap.addMailcap("text/xml"         + ";; x-java-content-handler=com.sun.mail.handlers.text_xml");
    			mailcap.addMailcap("text/plain"       + ";; x-java-content-handler=com.sun.mail.handlers.text_plain");
    			mailcap.addMailcap("multipart/*"      + ";; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
    			mailcap.addMailcap("message/rfc822"   + ";; x-java-content- handler=com.sun.mail.handlers.message_rfc822");
    			// *********************************************************************************************************
    			// 1通の中に複数のファイル添付
    			for( int ii=0; ii<arrayList_File.size(); ii++ ){
    				MimeBodyPart	mbp3 = new MimeBodyPart();
    				try{
    					//application/octet-stream	バイナリーファイルです
    					ByteArrayDataSource bards = new    ByteArrayDataSource( arrayList_File.get(ii).m_byteArray, "application/octet-stream"	   );
    					mbp3.setDataHandler( new DataHandler( bards ) );

    					String  str2;

    					str2 = arrayList_File.get(ii).m_filename;
    					if( m_tenpuFileName_EncodeMode == 0 )
    						mbp3.setFileName( MimeUtility.encodeText( str2, "iso-2022-jp", "B") );
    					else if( m_tenpuFileName_EncodeMode == 1 )
    						mbp3.setFileName( str2 );
    					else
    						mbp3.setFileName( MimeUtility.encodeText( str2, "UTF-8", "B") );

    					mp.addBodyPart(mbp3);
    				}catch( Throwable e ){

    					e.printStackTrace();
    					// A failing attachment aborts the send and returns the exception text with
    					// "_2".
    					return	e.toString() + "_2"	;
    				}
    			}


    			message.setContent(mp);
    		}



    		// The "_10" marker separates the two kinds of failure: a returned "..._3_10" means
    		// Transport.send failed, while "..._3" alone means building the message failed.
    		outbuffer += "_10";
   			Transport.send(message);

    		outbuffer = "success";
    		return  outbuffer ;
    	}catch (Throwable e) {
    	    return  e.toString() + "_3" + outbuffer ;
    	}
    }


    /**
     * A read-only in-memory DataSource. Each getInputStream call opens a new stream over the same
     * array, so the data can be read more than once. The one-argument constructor leaves the type
     * null, which reports application/octet-stream.
     */
    public class ByteArrayDataSource implements DataSource {
        private byte[] data;
        private String type;
        public ByteArrayDataSource(byte[] data, String type) {
            super();
            this.data = data;
            this.type = type;
        }
        public ByteArrayDataSource(byte[] data) {
            super();
            this.data = data;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getContentType() {
            if (type == null)
                return "application/octet-stream";
            else
                return type;
        }
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(data);
        }
        public String getName() {
            return "ByteArrayDataSource";
        }
        public OutputStream getOutputStream() throws IOException {
            throw new IOException("Not Supported");
        }
    }

}
