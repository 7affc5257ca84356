/*
 * Prepares a shape file for import. VectorPreRead resets the column selections, records the path,
 * configures the SHZahyoSynchronize reader and checks that the file exists. ReadShepeFileDBF then
 * loads the .dbf with the same base name into m_dbfctrl, and ReadShepeFileSHP reads the geometry
 * with that attribute data and then releases it. The later two rely on m_readPath, and
 * ReadShepeFileSHP on m_dbfctrl, set by the earlier steps. GetDBFfileS parses the dBASE header,
 * field descriptors and fixed-width records from a byte buffer in Shift_JIS or UTF-8, and
 * SisuuHyokiEasyCheck rewrites exponent-notation values from F fields as plain decimals.
 */
package zallavan.aruq2017.shpIO;

import android.content.Context;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOJZukeiContent;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JPrimitiveConv2003;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * シェープデータをＩＯ変換する前段階
 *
 */
public class JShapeVectorConverter {

    /**
     * Counts the F-type values passed to SisuuHyokiEasyCheck across every GetDBFfileS call.
     */
    static int m_Debug = 0;
    //シェープファイル読み込みクラス 　シェープのみ　DBFは選択的にON OFF
    SHZahyoSynchronize m_pReadBuffer2019 = new SHZahyoSynchronize();

    String m_readPath = null;	//ファイルパス 待避
    public volatile int m_chiban_FieldNumber = -1;

    public int m_kuisyu_FieldNumber = -1;	//-1:未選択
    public ArrayList<Integer> m_zokuseiImportIndexarray2 = new ArrayList<Integer>();	//-1:未選択


    public CShpReadDbfControl m_dbfctrl = null;//DBFファイルの読み込み済データが入る

    public String m_Errmessage = null;

    public boolean VectorPreRead(String mapfullpath,boolean zumenapex,boolean no_zukeiapex){
        m_chiban_FieldNumber = -1;	//-1:未選択
        m_kuisyu_FieldNumber = -1;	//-1:未選択
        m_zokuseiImportIndexarray2.clear();

        m_readPath = mapfullpath;

        m_pReadBuffer2019.SetDefault2(JShepeReadEngine.COORDINATES_TYPE_NORMAL,0);
        // When zumenapex is set and no_zukeiapex is true, the reader gets the existing figure data
        // from AppData2.GetZukeidata(0); in every other case it gets a fresh IOJZukeiContent.
        if(zumenapex){
            if(no_zukeiapex==false){
                m_pReadBuffer2019.SetZumenVectaApex(new IOJZukeiContent(), zumenapex);
            }else{
                m_pReadBuffer2019.SetZumenVectaApex(AppData2.GetZukeidata(0), zumenapex);
            }
        }else{
            m_pReadBuffer2019.SetZumenVectaApex(new IOJZukeiContent(), zumenapex);
        }

        //シェープファイル存在チェック
        File flchk = new File(mapfullpath);
        // Only existence is checked here; on failure m_Errmessage holds the reason and false is
        // returned.
        if(flchk.exists()==true){
            return true;
        }else{
            m_Errmessage = "該当するシェープファイルがありません";
            return false;	//存在がない
        }

    }

    public boolean ReadShepeFileDBF(){
        int dbfFlgResult = 0;
        try {
            // FileCutter3 mode 4 is used to build the .dbf path from the shape path, so the
            // attribute file is looked up beside the shape file.
            String prd = jbase.FileCutter3(m_readPath, 4) + ".dbf";

            m_dbfctrl = new CShpReadDbfControl();
            dbfFlgResult = GetDBFfileS(prd, m_dbfctrl);

            //DBFファイルがない場合は成功扱い
            if(dbfFlgResult == -4){
                return true;
            }

        }catch(Throwable e){ AppData.SCH2(e.toString()); return false; }
        // Any code other than 1 (-1, -2 or -3) is a failure.
        return (dbfFlgResult==1);
    }

    public boolean ReadShepeFileSHP(Context papp, StringBuilder err_messages) {

        err_messages.setLength(0);
        String prd = m_readPath;

        // Starts inverted, with minimums at +MAX and maximums at -MAX, the usual seed for taking a
        // min/max over coordinates.
        JShepeReadEngine.DRECT getAdressRect = new JShepeReadEngine.DRECT();
        getAdressRect.left = Double.MAX_VALUE;
        getAdressRect.bottom = Double.MAX_VALUE;
        getAdressRect.right = -Double.MAX_VALUE;
        getAdressRect.top = -Double.MAX_VALUE;

        int shepereadResult = m_pReadBuffer2019.ReadDataFile2(prd, getAdressRect, m_dbfctrl, err_messages);
        if (shepereadResult == -1) {
            return false;
        }

        // Dropped only after a successful read; ReadShepeFileDBF must run again before another
        // shape read needs attributes.
        m_dbfctrl = null;//ここで解放
        System.gc();

        return true;

    }


    //　ＤＢＦファイルをバイト配列でよみこむ
    static public int GetDBFfileS2(String prd,	CShpReadDbfControl out){

        // Reads the same dBASE layout as GetDBFfileS straight from the file, always decoding as
        // Shift_JIS and with no F-field conversion. It returns -1 if the file cannot be opened, -2
        // if a record runs past the end, -3 for a bad terminator or an I/O error, and 1 on
        // success.
        out.Free();

        //ドキュメントデータ読み込み
        RandomAccessFile r;
        try { r = new RandomAccessFile(prd ,"r"); } catch (Exception e) { return -1; }//ファイルがない＝＞エラー

        try{
            long	fs = r.length();

            r.seek(4);	//データ数取得
            // dBASE stores the record count as a little-endian 32-bit value at offset 4, hence the
            // byte reversal.
            int i_tmp = Integer.reverseBytes(r.readInt());

            //データ読み込み
            byte[] data = new byte[1024];

            byte[] fieldNameData = new byte[11];
            // Field descriptors are 32 bytes each and start right after the 32-byte header.
            int iReadaddressRec = 32;

            while (true) {

                CShpReadDbfContent dbfContentOut = new CShpReadDbfContent();

                r.seek(iReadaddressRec);
                // A 0x0D byte where a descriptor would start ends the descriptor list, and the
                // record reading begins.
                if(0x0D == r.readByte()){
                    //フィールド定義の終端＝＞レコードの読み込み
                    r.seek(8);	//１番目のレコード開始位置を取得
                    // The header length at offset 8 (little-endian 16-bit) is also the offset of
                    // the first record.
                    int s_tmp = Short.reverseBytes(r.readShort());

                    int FieldCount = out.GetShpDbfDataCount();

                    for(int jj=0 ; jj < i_tmp ; jj++){
                        r.seek(s_tmp);
                        // Skips each record's one-byte deletion flag before its fields.
                        s_tmp++;
                        r.readByte();
                        int iJokennnai = 0;
                        for(int i_2=0;i_2<FieldCount;i_2+=1){
                            int rf = out.GetShpDbfDataFieldLeng(i_2);

                            // The fixed 1024-byte buffer must hold the whole record, with one
                            // separator per field.
                            r.read(data, iJokennnai, rf);	// フィールドごとに0x0Dで区切る
                            data[iJokennnai + rf]= 0x0D;
                            iJokennnai += rf + 1;
                            s_tmp += rf;
                            // A field ending at or beyond the file length leaves no room for the
                            // 0x1A terminator, so the data is rejected as broken.
                            if(s_tmp>=(int)fs){
                                return -2;	//フォーマットが壊れている
                            }
                        }

                        String stro = new String(data,0,iJokennnai,"SJIS");
                        String kk[] = stro.split( "\r");

                        for(int i_3=0; i_3<kk.length; i_3++){
                            out.m_pShpDbfData.get(i_3).m_strings[jj] = kk[i_3].trim();
                        }
                    }

                    r.getFilePointer();
                    r.seek(s_tmp);
                    // After the last record the next byte must be the dBASE end-of-file marker
                    // 0x1A.
                    if(r.readByte()!= 0x1A){
                        return -3;	//終端のフォーマットが違っている
                    }
                    return 1;
                }
                dbfContentOut.Free();
                // ヌルアレイ埋め尽くし
                Arrays.fill(fieldNameData, (byte)0);

                r.seek(iReadaddressRec);
                // Descriptor layout: 11-byte name, type byte at +11 and unsigned length byte at
                // +16.
                r.read(fieldNameData, 0, 11);
                dbfContentOut.m_fieldName = new String(fieldNameData,"SJIS");//ここは確定で　SJISラベルが入っている

                r.seek(iReadaddressRec+11);
                dbfContentOut.m_fieldType = r.readByte();

                r.seek(iReadaddressRec+16);
                dbfContentOut.m_fieldLeng = r.readUnsignedByte();

                //レコードの読み込み完結＝＞コンテント追加
                dbfContentOut.m_strings = new String[i_tmp];
                out.m_pShpDbfData.add(dbfContentOut);
                out.m_pShpDbfData.size();

                iReadaddressRec += 32;

            }
        }catch(IOException e){
            e.printStackTrace();
            return -3;
        }

    }




    /**
     * Loads the whole file into memory and parses it from there. It returns -4 if the file is
     * missing, -1 for other open errors, -2 for a read error or a record overrunning the file, -3
     * for a bad terminator or any other error, and 1 on success.
     */
    static public int GetDBFfileS(String prd, CShpReadDbfControl out){

        out.Free();

        //ドキュメントデータ読み込み
        File allsize2 = new File(prd);
        int allSize = (int)allsize2.length();
        FileInputStream stream;
        try {
            stream  = new FileInputStream(prd);
        }catch(FileNotFoundException e){
            return -4;
        }catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        byte datasrcenp[] = new byte[allSize];
        try{
            stream.read(datasrcenp, 0, allSize);
        }catch(IOException e){
            e.printStackTrace();
            return -2;
        }
        int unicodemode;
        int start_index;


        if(allSize>=30){
            // Byte 29 of the header selects the text encoding: 19 gives Shift_JIS, 0 defers to the
            // DBF読取UTF8強制 setting, and any other value gives UTF-8.
            start_index = datasrcenp[29];
        }else{
            start_index = 0;
        }
        if (start_index == 0){
            //UTF8指定が発見されて中場合=0が入る　KJSJIS何かの場合は 19
            //1の場合utf8扱い
            unicodemode = (AppData.m_Configsys.GetPropBoolean("DBF読取UTF8強制")==false)?0:1;
        }else if(start_index == 19){
            unicodemode = 0;
        }else{
            unicodemode = 1;
        }




        try{
            JPrimitiveConv2003 conv = new JPrimitiveConv2003();
            conv.SetByteBuffer(datasrcenp);

            long	fs = allSize;

            // The record count is little-endian at offset 4, so the reader is told to reverse the
            // bytes.
            int i_tmp = conv.BReadInt32(4,true);//byteを反転する

            byte[] fieldName = new byte[11];
            int ptra = 32;

            int iDatalength = 0;

            while(true){

                CShpReadDbfContent shpReadDbfContentTmp = new CShpReadDbfContent();

                if(0x0D == conv.BReadByteB(ptra)){
                    //フィールド定義の終端＝＞レコードの読み込み
                    int s_tmp = conv.BReadShort16(8,true);	//１番目のレコード開始位置

                    // iDatalength is the sum of (length + 1) over all fields, so one record plus
                    // its separators fits exactly.
                    byte[] data = new byte[iDatalength];

                    int FieldCount = out.GetShpDbfDataCount();

                    for(int jj = 0; jj < i_tmp; jj++){

                        // The read result is discarded; this only steps past the record's deletion
                        // flag.
                        conv.BReadByteB(s_tmp);
                        s_tmp++;

                        int arrayMaxCount = 0;
                        for(int i_2=0;i_2<FieldCount;i_2++){
                            int c = out.GetShpDbfDataFieldLeng(i_2);
                            conv.BReadByteArray(s_tmp, data, arrayMaxCount, c);
                            // Example: fields of length 3 and 5 produce "abc\rhello\r" in 10
                            // bytes, and splitting on \r yields one string per field in descriptor
                            // order.
                            data[arrayMaxCount + c]=0x0D;//フィールドごとに0x0Dで区切る
                            arrayMaxCount += c + 1;
                            s_tmp+=c;
                            if(s_tmp>=(int)fs){
                                return -2;
                            }
                        }

                        // The whole record is decoded at once, so multibyte characters are never
                        // cut between fields.
                        String stro = (unicodemode==0) ? new String(data,0,arrayMaxCount,"SJIS") : new String(data,0,arrayMaxCount,"UTF8");
                        String kk[] = stro.split( "\r");
                        StringBuilder builder = new StringBuilder();
                        for(int i_3=0; i_3<kk.length; i_3++){
                            //数値型(F)は指数表記を変換する
                            if(out.m_pShpDbfData.get(i_3).m_fieldType == 70){
                                m_Debug++;
                                builder.setLength(0);
                                SisuuHyokiEasyCheck(kk[i_3], builder);
                                out.m_pShpDbfData.get(i_3).m_strings[jj] = builder.toString();
                            }else{
                                out.m_pShpDbfData.get(i_3).m_strings[jj] = kk[i_3].trim();
                            }
                        }
                    }

                    if(conv.BReadByteB(s_tmp) != 0x1A){
                        return -3;	//終端のフォーマットが違っている
                    }
                    return 1;
                }
                shpReadDbfContentTmp.Free();
                Arrays.fill(fieldName, (byte)0x00);
                conv.BReadByteArray(ptra, fieldName, 11);
                // Names use the same encoding decision as the record data.
                if(unicodemode==0){
                	shpReadDbfContentTmp.m_fieldName = jbase.ShiftJisMemoryToUnicode(fieldName);
                }else{
                	shpReadDbfContentTmp.m_fieldName = jbase.URF8MemoryToUnicode(fieldName);

                }
                shpReadDbfContentTmp.m_fieldType = conv.BReadByteB(ptra+11);

                shpReadDbfContentTmp.m_fieldLeng = conv.BReadByteI(ptra+16);

                // Each field adds its length plus one byte for its 0x0D separator.
                iDatalength += shpReadDbfContentTmp.m_fieldLeng+1;//0D分+1させる

                out.m_pShpDbfData.add(shpReadDbfContentTmp);
                int pastnumber = out.m_pShpDbfData.size() -1;
                out.m_pShpDbfData.get(pastnumber).m_strings = new String[i_tmp];

                ptra += 32;

            }
        }catch(IOException e){
            e.printStackTrace();
            return -3;
        }catch(Throwable e){
            return -3;
        }

    }


    /**
     * 文字列がシステムデータベース指数型（仮数表記で入力されている書道なら　簡単な仮数表記に改ざんする
     * 影響回避のために複雑な指数表記が発見されても　'+' '-'キーワードが見つかるとhitしたままにする
     * @param source_string チェック文字列
     * @param out_string 変換結果の文字列
     * @return 指数文字列の場合true そうでない場合false
     */
    public static boolean SisuuHyokiEasyCheck(String source_string,StringBuilder out_string){

    	// Converts values such as 1.5E+03 into fixed ten-decimal form (1500.0000000000) and
    	// returns true. A value with no e+/e-/E+/E- marker, or with characters other than digits,
    	// signs and dots, comes back trimmed and unchanged with false.
    	out_string.setLength(0);

		String source_string_poi = source_string.trim();

		int ftitem1 = 1;

		int sisuu_place = source_string_poi.indexOf("e+");
		if(sisuu_place<0){ sisuu_place = source_string_poi.indexOf("e-"); }
		if(sisuu_place<0){ sisuu_place = source_string_poi.indexOf("E+"); }
		if(sisuu_place<0){ sisuu_place = source_string_poi.indexOf("E-"); }


		if(sisuu_place>=0){

			// With the marker, signs and dots removed, only digits may remain; 1.5E+03 leaves
			// 15003 and is converted.
			if(source_string_poi.replace("e+", "").
					replace("e-","").
					replace("E+", "").
					replace("E-","").
					replace("+", "").
					replace("-", "").
					replace(".", "").matches("[0-9]+")){

			}else{
				out_string.append(source_string.trim());
				ftitem1 = 0;
			}
		}else{
			out_string.append(source_string.trim());//そのまま返す
			ftitem1 = 0;
		}

		if(ftitem1==1){
			try{
				String temclude = String.format("%.10f",Double.parseDouble(source_string_poi));
				out_string.append(temclude);
				return true;
			}catch(Throwable e){
				// If parsing fails, the trimmed input is kept, so a field value is never lost.
				out_string.append(source_string.trim());//失敗時はそのまま
				return false;
			}
		}

		return false;
    }

}
