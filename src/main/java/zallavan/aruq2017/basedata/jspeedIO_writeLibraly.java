/*
 * Writes the binary save sections that jspeedIO_readLibraly reads back: the fixed apex map, the
 * edited apexes, and the figure list, whose figures are saved either in full or as an ID into the
 * fixed figure table. Each section starts with a version byte and an int count, IDs are encoded
 * with a jbase helper, and any Throwable is logged via AppData.SCH2 and rethrown as a plain
 * Exception.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.jbase;

import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class jspeedIO_writeLibraly {

    static int m_Debug = 0;


    /**
     * Written at the start of each figure record; the reader rejects records that carry a higher
     * value.
     */
    public  static final transient byte m_SWSV_TZDversion = 10;


    /**
     * Version byte of the fixed apex section; ReadSVThFixApex__ rejects anything higher.
     */
    public static final byte m_NewApexFixAreaVersion = 20;



    /**
     * Writes a version byte, the map size, then each ApexFOne in map iteration order, dropping the
     * keys because the reader re-keys by getID. The first record that fails stops the loop, and
     * the resulting count mismatch then raises an exception.
     */
    public static void WriteSpeedFixApexSVTh(DataOutputStream dos, HashMap<String,ApexFOne> pNewTable) throws Exception{
        try{
            jbase.classOfMozi16ByteToMemory	wMzi16 = new jbase.classOfMozi16ByteToMemory();

            int cnt = 0;
            dos.writeByte( m_NewApexFixAreaVersion );



            cnt =   pNewTable.size();
            dos.writeInt(cnt);

            int i = 0;
            Iterator<Map.Entry<String, ApexFOne>> itr = pNewTable.entrySet().iterator();
            for(; itr.hasNext();){
                Map.Entry<String, ApexFOne> pair = itr.next();
                try{
                    ApexFOne pappledata = pair.getValue();

                    pappledata.WriteSVThSTT(dos, wMzi16);
                    i++;
                }
                catch(Throwable e){
                    break;
                }
            }
            if(cnt != i)
                throw new Exception("J2ioApexDataArea write error#" + String.valueOf(i));
        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
            throw new Exception("J2ioApexDataArea write error");
        }
        m_Debug++;
    }


    /**
     * Saves the edited-apex section: version 1, then the count of all apexes returned by
     * GetApexAllofHashDDD, then a 0 byte and the apex data for each apex whose
     * m_DynamicApexUsedFlag is set. Apexes without the flag are skipped.
     */
    public static boolean SpeedWriteSVThOfTableApex(DataOutputStream dos, IOJZukeiContent pIOJZukeiContent) throws Exception{

        try{

            dos.writeByte(1);           //Version
            ApexFOne[] pTEMPAREA;
            pTEMPAREA = pIOJZukeiContent.GetApexAllofHashDDD(1600000).values().toArray(new ApexFOne[0]);


            int qsize = pTEMPAREA.length;
            dos.writeInt(qsize);


            jbase.classOfMozi16ByteToMemory wMem16c = new jbase.classOfMozi16ByteToMemory();
            for (int i = 0; i < qsize; i++)
            {


                    if(pTEMPAREA[i].m_DynamicApexUsedFlag == true){

                        dos.writeByte(0);


                        pTEMPAREA[i].WriteSVThSTT(dos, wMem16c);

                    }
            }
            return true;
        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
            throw new Exception("SpeedWriteSVThofTable write error");
        }
    }




    /**
     * Writes one figure record in the field order that SpeedReadSVThOfTableZukeiDataLoadOne2
     * expects, so any change to the order here needs the same change there. Only apex IDs are
     * stored, so the read can resolve them only if the referenced apexes are saved in one of the
     * apex sections.
     */
    public static boolean SpeedWriteSVThOfTableZukeiDataSaverOne(
            DataOutputStream					dos,
            JZukeiContent						pOne) throws Exception{
        try{
            dos.writeByte(m_SWSV_TZDversion);

            jbase.classOfMozi16ByteToMemory wMem16c = new jbase.classOfMozi16ByteToMemory();


            // The reader reads IDs into a fixed-size buffer, so the encoded ID must have exactly
            // that buffer's length.
            dos.write(wMem16c._MoziToMemory16(pOne.m_id));


            StringSV.WriteSVDirectTh(pOne.m_zukeiname, dos);


            if(pOne.m_polygonflag == false)
                dos.writeByte(0);
            else
                dos.writeByte(1);


            dos.writeLong(pOne.m_updateDate);

            dos.writeDouble(pOne.m_minx);
            dos.writeDouble(pOne.m_miny);
            dos.writeDouble(pOne.m_maxx);
            dos.writeDouble(pOne.m_maxy);
            dos.writeDouble(pOne.m_nameDispx);
            dos.writeDouble(pOne.m_nameDispy);


            pOne.m_zokusei.WriteSVTh(dos);

            int cnt = pOne.m_apexfarray.size();

            dos.writeInt(cnt);

            for (int i = 0; i < cnt ; i++){
                dos.write(wMem16c._MoziToMemory16(pOne.m_apexfarray.get(i).getID()));
            }

            m_Debug++;
            return true;

        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
            throw new Exception("JZukeiContent write error");
        }
    }




    /**
     * Writes the figure list: version 1 and the figure count, then for each figure either a
     * boolean false plus the full record, when m_DynamicUsedFlag is set, or a boolean true plus
     * only the ID. The reader takes ID-only figures from the fixed figure table.
     */
    public static boolean SpeedWriteSVThOfTableZukei2Dynamic(DataOutputStream dos, IOJZukeiContent pIOJZukeiContent) throws Exception{

        try{
            jbase.classOfMozi16ByteToMemory wMem16c = new jbase.classOfMozi16ByteToMemory();

            dos.writeByte( 1 );           //Version
            int howobjectsize = pIOJZukeiContent.m_ZData.size() ;



            dos.writeInt( howobjectsize);



            for(int i = 0; i < howobjectsize; i++)
            {
                if(pIOJZukeiContent.m_ZData.get(i).m_DynamicUsedFlag){

                    dos.writeBoolean(false);

                    SpeedWriteSVThOfTableZukeiDataSaverOne(dos, pIOJZukeiContent.m_ZData.get(i));
                }
                else{
                    dos.writeBoolean(true);


                     //IDだけの書き込み
                    dos.write(wMem16c._MoziToMemory16(pIOJZukeiContent.m_ZData.get(i).m_id));

                }
            }
            return true;
        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
            throw new Exception("SpeedWriteSVThofTable write error");
        }
    }

}
