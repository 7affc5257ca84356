/*
 * Identifies an item by creation time, a sequence number and a device number byte, and converts it
 * to and from a string form. toString packs the fields into 16 bytes, lowest byte first, and
 * passes them to jbase._MemoryToMozi. StringIDtoBspIDAI reverses this through jbase._MoziToMemory,
 * rebuilding the fields from the same byte order. GenerateID issues new IDs from the shared static
 * counter m_stcIncrimentalCount2, which must be assigned before use.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JPrimitiveConv2003;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//bsp Identification bspID.
public class JBspID
  {
  static int m_Debug = 0 ;

  /**
   * Not created in this class; GenerateID returns null until something assigns it, and each
   * generated ID takes its current value and then increments it.
   */
  public static transient JInteger m_stcIncrimentalCount2 ;      //最終Index static向け

  public long m_makeDate  ;      		//作成日（ファイル日付）
  public int m_incrimentNumber  ;      	//そのとき(作成日）の増分番号
  public byte m_pda_number  ;          //PDA-No

  //==================================================================================================================================

  //出力String(仕様）
  	//long・int番号は先頭の方が下位。
  	//String 先頭が下位ビットなので１６進数？で表示すると大きい番号で後ろの方にパターンが出る。
  @Override
  public String toString()
    {
    ByteArrayOutputStream bstreamTex = new ByteArrayOutputStream() ;
    DataOutputStream writer = new DataOutputStream( bstreamTex ) ;
    try
      {
      // DataOutputStream writes big-endian, so reversing the bytes first puts the lowest byte
      // first in the buffer, matching the shift order used when parsing. E.g. an increment number
      // of 1 becomes bytes 01 00 00 00.
      long enDian = Long.reverseBytes( m_makeDate );   //エンディアン変換・一応。
      writer.writeLong( enDian ) ;

      enDian = (long)Integer.reverseBytes( m_incrimentNumber );  //エンディアン変換・一応。
      writer.writeInt( (int)enDian ) ;

      writer.writeByte( m_pda_number ) ;
      // Three zero bytes pad the buffer to 16 bytes (8 + 4 + 1 + 3); the parser reads only the
      // first 13.
      writer.writeByte( 0 ) ;				//備えパンチ
      writer.writeByte( 0 ) ;
      writer.writeByte( 0 ) ;

      writer.close();
      byte[] strm = bstreamTex.toByteArray() ;
      bstreamTex.close();
      String bsmemString = jbase._MemoryToMozi( strm ) ;
      return bsmemString ;
      }
    catch ( IOException errStm )
      {
      errStm.printStackTrace();
      }
    // Reached only after an IOException, whose trace is printed; the caller then gets an empty
    // string.
    return "" ;
    }

  //出力String(表示用,)
  public static String toString2( String strID )
	{
	// Parses the ID, formats its creation time through SYSTEMTIME.FileTimeToSystemTime, then
	// appends ",inc:" and ",pda:" with the two numbers.
	JBspID jbT = JBspID.StringIDtoBspID( strID ) ;
    String retsP = SYSTEMTIME.FileTimeToSystemTime( jbT.m_makeDate ).toString2() ;
    retsP += ",inc:" + String.valueOf( jbT.m_incrimentNumber ) ;
    retsP += ",pda:" + String.valueOf( jbT.m_pda_number ) ;
    return retsP ;
	}

  //入力String
  //エラー時は数値０のＩＤが返る
  public static JBspID StringIDtoBspIDAI( String strID )
    {
    JBspID newBspD = new JBspID() ;
    if ( strID == null || strID.isEmpty() )
      {
      // A null or empty input is replaced by the string form of a default JBspID, so parsing
      // continues on that string.
      strID = (new JBspID()).toString() ;
      }

    byte[] memoTex = jbase._MoziToMemory( strID ) ;
    // At least 13 bytes are needed (8 for the date, 4 for the number, 1 for the device byte);
    // shorter or undecodable input returns a default JBspID, and padding bytes past the 13th are
    // ignored. Both numbers are rebuilt lowest byte first, the reverse of toString's byte swap.
    if ( memoTex == null  || memoTex.length < Long.BYTES + Integer.BYTES + 1 )  //日付8、番号4、機能No１
      {
      return new JBspID() ;
      }

    //byte[]からlong
    newBspD.m_makeDate = (0xffl & memoTex[0] ) |
    				((0xffl & memoTex[1] ) << 8) |
    				((0xffl & memoTex[2] ) << 16) |
    				((0xffl & memoTex[3] ) << 24) |
    				((0xffl & memoTex[4] ) << 32) |
    				((0xffl & memoTex[5] ) << 40) |
    				((0xffl & memoTex[6] ) << 48) |
    				((0xffl & memoTex[7] ) << 56) ;

    //JBspID固有
    newBspD.m_incrimentNumber = (memoTex[8] & 0xFF ) |
    		((memoTex[9] & 0xFF ) << 8) |
    		((memoTex[10]  & 0xFF ) << 16) |
    		((memoTex[11]  & 0xFF ) << 24) ;

    // Taken as a signed byte, just as toString wrote it.
    newBspD.m_pda_number = memoTex[12]  ;      //PDA-No

    return newBspD ;
    }

  //入力String
  //エラー時は数値０のＩＤが返る
  public static JBspID StringIDtoBspID( String strID )
    {
    return StringIDtoBspIDAI( strID ) ;
    }

  //新しいＩＤを発行する（増分番号を１つ進める）
  public static JBspID GenerateID( long stDtime /*makeDate*/ )
    {
    if ( m_stcIncrimentalCount2 == null )
      {
      return null ;
      }
    // A value of 0 means the local time from SYSTEMTIME.GetLocalTimeF is used instead.
    if ( stDtime == 0 )
      {
      stDtime = SYSTEMTIME.GetLocalTimeF() ;
      }
    JBspID retT = new  JBspID() ;
    // The ID gets the counter's value before the increment, so a counter at 5 yields increment
    // number 5 and leaves 6 for the next call.
    retT.m_incrimentNumber = m_stcIncrimentalCount2.GetValue() ;
    m_stcIncrimentalCount2.SetValue( m_stcIncrimentalCount2.GetValue() + 1 ) ;

    retT.m_makeDate = stDtime ;
    // The device number comes from the configuration property pm_propaTargetPDA, narrowed to a
    // byte by int2byte.
    retT.m_pda_number = JPrimitiveConv2003.int2byte( AppData.m_Configsys.GetPropInt( "pm_propaTargetPDA" ) ) ;
    return retT ;
    }

  }
