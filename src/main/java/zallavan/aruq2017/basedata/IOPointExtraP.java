/*
 * Holds a list of PointExtraP records and serializes it as a version byte, an int count, and then
 * each record in turn; reading replaces the list with the records just read. Lookup, bulk delete
 * and add-if-absent all match records by their m_knid key. GetPointExtraPointAllArray can return
 * several records with the same key, while InitSetExtraPointExchange adds a record only when no
 * record with the given key exists yet. Any read or write failure is logged through AppData.SCH2
 * and rethrown as a plain Exception with a fixed message, so the original cause is not chained.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;

import selleNo.be.hm.primitive.JInteger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

//ポイント拡張構造体
public class IOPointExtraP
  {
  /**
   * Written first on every save; on load, a stored version greater than this is rejected, while
   * equal or older versions are accepted.
   */
  public final static transient byte m_version = 2 ;		//バージョン
  public byte m_ExPointVesion = 1 ;						//Version保存

  public ArrayList<PointExtraP> m_ExPointArrays = new ArrayList<PointExtraP> ();	//配列

  public void clear()
    {
    m_ExPointArrays.clear() ;
    }

  public void WriteSVTh( DataOutputStream writer )  throws Exception       //throw対策[to
    {
	try															//throw対策[to
	  {
      writer.writeByte( m_version )  ;        					//Version
      int max = m_ExPointArrays.size() ;
      // The count is written before the records so the reader knows how many PointExtraP entries
      // follow; the stream carries no other length or end marker.
      writer.writeInt( max ) ;


      for ( int ii = 0 ; ii < max ; ii++ )
        {
        m_ExPointArrays.get( ii ).WriteSVTh( writer ) ;
        }
      }															//throw対策[to
    catch ( Throwable e )	                           			//throw対策[or
    	{															//throw対策[or
    	AppData.SCH2( e.toString() ) ;								//throw対策[or
    	throw new Exception("IOPointExtraP write error" ) ;			//throw対策[or
    	}
    }


  public void ReadSVTh( DataInputStream reader )  throws Exception       //throw対策[to
    {
	try															//throw対策[to
	  {
      byte version = reader.readByte() ;  					//Version
      // Only newer versions are refused; older data passes through, and the record reader must
      // cope with it.
      if ( version > m_version )                       			//バージョン確認
        {
		String errMsg = String.format( "IOPointExtraP VersionError(%d)" , (int) version ) ;	//見やすく
		throw new Exception( errMsg ) ;
        }

      int max = reader.readInt() ;
      // The list is replaced, not appended to, so records held before the read are dropped; a
      // negative count makes the ArrayList constructor throw, which is caught below and reported
      // as a read error.
      m_ExPointArrays = new ArrayList<PointExtraP>( max ) ;

      for ( int ii = 0 ; ii < max ; ii++ )
        {
        PointExtraP ptv = new PointExtraP() ;
        ptv.ReadSVTh( reader )  ;
        m_ExPointArrays.add( ptv ) ;
        }
      }															//throw対策[to
    catch ( Throwable e )	                           			//throw対策[or
    	{															//throw対策[or
    	AppData.SCH2( e.toString() ) ;								//throw対策[or
    	throw new Exception("IOPointExtraP read error" ) ;			//throw対策[or
    	}
    }

  //一致するキーＩＤのPointExtraP配列を作る
  public ArrayList<PointExtraP> GetPointExtraPointAllArray( int knid )
    {
    int max = m_ExPointArrays.size() ;
    ArrayList<PointExtraP> rets = new ArrayList<PointExtraP>() ;

    for ( int ii = 0 ; ii < max ; ii++ )
      {
      if ( m_ExPointArrays.get( ii ).m_knid == knid )
        {
        rets.add( m_ExPointArrays.get( ii ) ) ;
        }
      }
    return rets ;
    }

  //一致するキーＩＤのPointExtraPを消す
  public void DeletePointExtraAll( int knid )
    {
    // Walks backwards so removing index ii does not shift entries still to be checked. E.g. keys
    // [5,5,7] deleting 5: ii=2 keeps 7, ii=1 removes, ii=0 removes, leaving [7].
    for ( int ii = m_ExPointArrays.size() - 1 ; ii != -1 ; ii -- )
      {
      if ( m_ExPointArrays.get( ii ).m_knid == knid )
        {
        m_ExPointArrays.remove( ii ) ;
        }
      }
    }

  //一致するキーＩＤのPointExtraP配列を探す（戻り値はポインターを持っている）
  public PointExtraP GetPointExtraPointOne( int knid , JInteger arrayPos )
    {
    int max = m_ExPointArrays.size() ;

    for ( int ii = 0 ; ii < max ; ii++ )
      {
      if ( m_ExPointArrays.get( ii ).m_knid == knid )
        {
        // arrayPos is optional; when given, it receives the index of the first match, and it is
        // left untouched when nothing matches and null is returned.
        if ( arrayPos != null )
          {
          arrayPos.SetValue( ii ) ;
          }
        return m_ExPointArrays.get( ii ) ;
        }
      }
    return null;
    }

  //上書きは無いので追加だけ
  public void InitSetExtraPointExchange( PointExtraP pExPointV , int ikntn )
    {
	JInteger arrayPos = new JInteger() ;
    // The lookup uses the ikntn argument, not a field of pExPointV; if a record with that key
    // already exists, it is kept unchanged and pExPointV is not added.
    PointExtraP gPoint = GetPointExtraPointOne( ikntn , arrayPos ) ;

    if ( gPoint == null )
      {
      m_ExPointArrays.add( pExPointV ) ;
      }
    }


  }
