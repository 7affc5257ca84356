/*
 * Holds the raster layers as a list of RasterAllAreaExplosion and reads and writes them in two
 * binary forms: the whole list as a version byte, an int count and each layer, or a single layer
 * as a version byte plus the layer. A separate pair of methods hands the list to jbase's
 * object-block save and load instead. Layers are found and added by name, and the recycle methods
 * free cached bitmaps, using the index stored in the configuration property ラスタGroup選択カレント to pick
 * the current layer. I/O failures are logged through AppData.SCH2 and rethrown as an Exception
 * with a fixed message.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JByte;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

//ラスターレイヤー全体の入出力
public class IORasterContent
  {
  /**
   * Counts constructed instances; it is incremented in the constructor and read nowhere in this
   * class.
   */
  static int m_Debug = 0 ;
  /**
   * Shared by the whole-list and single-layer formats; both readers reject any stored version
   * above this.
   */
  public final  static transient byte m_version = 1 ;			//バージョン

  public ArrayList<RasterAllAreaExplosion> m_RasterLayerAll = new ArrayList<RasterAllAreaExplosion> () ;
  /**
   * Passed to jbase.SaveOnObjectBlock as the version of the object-block form, separate from
   * m_version of the stream format.
   */
  public byte    m_JRasterSystemVersion  = 1 ;
  
  //コンストラクタ
  public IORasterContent()
    {
	m_Debug++ ;
    }

  //全レイヤーを書き出す
  public void WriteSVTh( DataOutputStream writer )  throws Exception       //throw対策[to
    {
    try															//throw対策[to
      {
      writer.writeByte( m_version )  ;        					//Version
      int max = m_RasterLayerAll.size() ;
      // The count precedes the layers so ReadSVTh knows how many to read.
      writer.writeInt( max )  ;        

      for ( int ii = 0 ; ii < max ; ii++ )
        {
        m_RasterLayerAll.get( ii ).WriteSVTh( writer )  ;
        }
      }															//throw対策[to
    catch ( Throwable e )	                          			//throw対策[or
      {															//throw対策[or
      AppData.SCH2( e.toString() ) ;								//throw対策[or
      throw new Exception("IORasterContent write error" ) ;			//throw対策[or
      }
    }

  //レイヤー１件だけを書き出す
  public static void WriteSVThOne( DataOutputStream writer , RasterAllAreaExplosion pRasterLayer )  throws Exception       //throw対策[to
    {
    try															//throw対策[to
      {
      // The single-layer form has the version byte but no count, so it must be read back with
      // ReadSVThOne, not ReadSVTh.
      writer.writeByte( m_version )  ;        					//Version
      pRasterLayer.WriteSVTh( writer )  ;
      }															//throw対策[to
    catch ( Throwable e )	                          			//throw対策[or
      {															//throw対策[or
      AppData.SCH2( e.toString() ) ;								//throw対策[or
      throw new Exception("IORasterContent WriteSVThIndex write error" ) ;			//throw対策[or
      }
    }

  public static RasterAllAreaExplosion ReadSVThOne( DataInputStream reader )  throws Exception       //throw対策[to
    {
    try															//throw対策[to
      {
      byte version = reader.readByte() ;  					//Version
      if ( version > m_version )                       			//バージョン確認
        {
        String errMsg = String.format( "IORasterContent ReadSVThIndex VersionError(%d)" , (int) version ) ;	//見やすく
        throw new Exception( errMsg ) ;
        }

      RasterAllAreaExplosion pRasterLayer = new RasterAllAreaExplosion() ;
      // Reads with 0 as the second argument, whereas ReadSVTh passes its inBritTotal through; how
      // that value is used is decided inside RasterAllAreaExplosion.ReadSVTh.
      pRasterLayer.ReadSVTh( reader , 0 )  ;
      return pRasterLayer ;
      }															//throw対策[to
    catch ( Throwable e )	                          			//throw対策[or
      {															//throw対策[or
      AppData.SCH2( e.toString() ) ;								//throw対策[or
      throw new Exception("IORasterContent ReadSVThIndex read error" ) ;			//throw対策[or
      }
    }


  //全レイヤーを読み込む
  public void ReadSVTh( DataInputStream reader , int inBritTotal )  throws Exception       //throw対策[to
    {
    try															//throw対策[to
      {
      byte version = reader.readByte() ;  					//Version
      if ( version > m_version )                       			//バージョン確認
        {
        String errMsg = String.format( "IORasterContent VersionError(%d)" , (int) version ) ;	//見やすく
        throw new Exception( errMsg ) ;
        }

      	int max = reader.readInt() ;
      	// Replaces the whole list; unlike clear(), this does not call clearRecycleBitmap on the
      	// layers it drops.
      	m_RasterLayerAll = new ArrayList<RasterAllAreaExplosion>( max ) ;	//吸い込み先を作る
     
      	for ( int ii = 0 ; ii < max ; ii++ )
          {
      	  RasterAllAreaExplosion pRasterLayer = new RasterAllAreaExplosion() ;
          pRasterLayer.ReadSVTh( reader , inBritTotal )  ;
          m_RasterLayerAll.add( pRasterLayer ) ;
          }
      }															//throw対策[to
    catch ( Throwable e )	                          			//throw対策[or
      {															//throw対策[or
      AppData.SCH2( e.toString() ) ;								//throw対策[or
      throw new Exception("IORasterContent read error" ) ;			//throw対策[or
      }
    }


  public boolean SaveOnObjectBlockMisiyou( DataOutputStream writer , StringBuilder strErt )
    {
    if( jbase.SaveOnObjectBlock( m_RasterLayerAll , writer , m_JRasterSystemVersion , strErt ) == false )
      {                                                //返値false時の処理
      return false ;
      }
    return true ;
    }

  public boolean LoadOnObjectBlockMisiyou( DataInputStream reader , StringBuilder strErt , JByte lsysmboer )
    {
    ArrayList<RasterAllAreaExplosion> robj = ( ArrayList<RasterAllAreaExplosion>)jbase.LoadOnObjectBlock( reader , lsysmboer , strErt ) ;
    // Success is judged only by strErt holding exactly "success" after the call, not by the
    // returned object; any other text gets a prefix, and the method returns false with the list
    // unchanged.
    if ( strErt.toString().compareTo( "success" ) != 0 )                //エラー文字列と比較
      {                                               //返値false時の処理
      strErt.insert( 0, "LOADエラー(LoadOnObjectBlock)," ) ;
      return false ;
      }
    // lsysmboer is filled by LoadOnObjectBlock; only the value 1 adopts the loaded list, and any
    // other value leaves an empty list, with both cases returning true.
    if ( lsysmboer.GetValue() == 1 )
      {                                               //ObjectBlock使用
      m_RasterLayerAll = robj ;      //データコピー
      }
    else
      {
      m_RasterLayerAll = new ArrayList<RasterAllAreaExplosion>() ; //新規に作成しておく。
      }
    return true ;
    }


  //レイヤーを新規追加
  public RasterAllAreaExplosion AddLayer( String layerName )
    {
	RasterAllAreaExplosion newLayer = null ;
    // A non-empty name is unique, so an existing layer with that name is returned instead of a new
    // one, while an empty name always creates a new layer. E.g. AddLayer("A") twice yields one
    // layer; AddLayer("") twice yields two layers named "".
    if ( layerName.compareTo( "" ) != 0 )   //レイヤーNULL以外
      {
      newLayer = GetLayer( layerName ) ;	//レイヤーがあるか確認
      if ( newLayer == null )      			//新規IDでも追加
        {
        newLayer = new RasterAllAreaExplosion() ;
        newLayer.m_RasterLayerName = new String( layerName ) ;
        m_RasterLayerAll.add( newLayer ) ;
        }
      }
    else
      {
      newLayer = new RasterAllAreaExplosion() ;
      newLayer.m_RasterLayerName = "" ;
      m_RasterLayerAll.add( newLayer ) ;
      }
    return newLayer ;
    }


  //レイヤを検索、名前で
  public RasterAllAreaExplosion GetLayer( String layerName )
    {
    int layMax = m_RasterLayerAll.size() ;
    for ( int ii = 0 ; ii < layMax ; ii++ )
      {
      String nowLay = m_RasterLayerAll.get( ii ).m_RasterLayerName ;
      // The first exact, case-sensitive match wins, so GetLayer("") returns the first unnamed
      // layer.
      if ( nowLay.compareTo( layerName ) == 0 )
        {
        return m_RasterLayerAll.get( ii ) ;
        }
      }
    return null ;
    }
  
  /**
   * Returns the first element of the first area of the first layer that has a non-empty
   * m_RasterArea whose first area has a non-empty m_RasterArrays; layers failing either check are
   * skipped, and null comes back when none qualifies.
   */
  public RasterOneTest getRasOneTest()
    {
    int lenLayer = m_RasterLayerAll.size() ;
    for( int ii = 0 ;  ii  < lenLayer ; ii ++ )
      {
      if ( m_RasterLayerAll.get( ii ).m_RasterArea == null ||
    		  m_RasterLayerAll.get( ii ).m_RasterArea.size() <= 0  )
        {
        continue  ;
        }

      if ( m_RasterLayerAll.get( ii ).m_RasterArea.get( 0 ).m_RasterArrays == null || 
          m_RasterLayerAll.get( ii ).m_RasterArea.get( 0 ).m_RasterArrays.size() <= 0 )
        {
        continue  ;
        }
      
      return m_RasterLayerAll.get( ii ).m_RasterArea.get( 0 ).m_RasterArrays.get( 0 ) ;
      }
    return null ;
    
    }
  



  //全部のラスター
  public void clear()
    {
    try
    	{
    	// Bitmaps of every layer are recycled before the list is emptied; exceptions are logged
    	// and swallowed, so a failure inside the loop leaves the list uncleared.
    	int len1 = m_RasterLayerAll.size() ;
    	for( int ii = 0 ;  ii  < len1 ; ii ++ )
    	    {
    		m_RasterLayerAll.get( ii ).clearRecycleBitmap() ;
    	    }
        m_RasterLayerAll.clear() ; 	//全部のラスター
        }
    catch ( Throwable e )
    	{
    	AppData.SCH2( e.toString() ) ;
    	}
    }

  //現在止まっている以外のレイヤーのリサイクルビットマップを削除する
  public void RecycleToCurrentOther()
    {
    try
    	{
    	//現在のレイヤーＩＮＤＥＸ
        int nowLayer = AppData.m_Configsys.GetPropInt( "ラスタGroup選択カレント" ) ;

    	int len1 = m_RasterLayerAll.size() ;
    	for( int ii = 0 ;  ii  < len1 ; ii ++ )
    		{
    	    // The configured index is compared with list positions, so if it is out of range
    	    // (negative or past the end), no layer matches and every layer is recycled.
    	    if ( ii != nowLayer )
    	      {
    	      //停止してない全部のレイヤー
    	      m_RasterLayerAll.get( ii ).clearRecycleBitmap() ;
    		  }
    		}
        }
    catch ( Throwable e )
    	{
    	AppData.SCH2( e.toString() ) ;
    	}

    }

  //現在のレイヤーのみ、内部キャッシュのビットマップをリサイクルする
  public void RecycleToCurrentInternalCacheSC()
    {
    try
    	{
        //現在のレイヤーＩＮＤＥＸ
        int nowLayer = AppData.m_Configsys.GetPropInt( "ラスタGroup選択カレント" ) ;

        // Only the upper bound is checked; a negative index makes get throw, which is caught and
        // logged below.
        if ( m_RasterLayerAll.size() > nowLayer )
          {
          m_RasterLayerAll.get( nowLayer ).RasterAllAreaExplosion_CacheRasterSC_RecycleBitmap() ;
    	  }
        }
    catch ( Throwable e )
    	{
    	AppData.SCH2( e.toString() ) ;
    	}

    }



  }
