/*
 * Holds up to 32 tagged data blocks and writes them as one versioned section: a header of fixed
 * records, then each block's bytes. It then reads that header back and fetches blocks by tag name
 * from a RandomAccessFile. On the writing side, SetOffsetKeyMemoryBB or SetOffsetKeyMemoryBBElf
 * fill slots in call order, WriteStructByCount sizes the output, and WriteStruct emits the version
 * byte, 32 header records of 72 bytes each and then the data. On the reading side, ReadHeaderTh
 * must run first to load keywords, offsets and sizes. After it, ReadExecTagJumpSeek,
 * ReadExecTagcontent or ReadExecTagcontentElf find a tag and seek to its recorded offset. All of
 * them share the m_DataArray slots and the m_SetAdd_IdCount cursor, which clear() resets.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2026.NdkMemory.ElfMemory;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/** 大量保存処理に対応するストレージクラス(もろにElfMM2026クラスのための用意)<br>
 * 永続化は出来ない（なので、内部に収めて渡すが・・）<br>
 */
public class JOffsetModuleMem {
    /**
     * Static, so this counter is shared by every instance; in this class it is only incremented,
     * on a matched seek, a reused buffer and an empty header slot.
     */
    static int m_Debug = 0;
    /**
     * When non-null, WriteStruct flushes the stream and syncs this descriptor after each
     * byte-array block, forcing that block to storage before the next one is written.
     */
    public FileDescriptor m_fd = null;

    /**
     * Serves both as the slot count and as the keyword length in chars, so one header record is 32
     * chars (64 bytes) plus two ints, 72 bytes in all.
     */
    static final int TAG_BUFFER_COUNT = 32; // 同時に読み込み可能なコンテンツキャッシュ数（ここではTAGとして使用）

    /**
     * Written as the first byte by WriteStruct; ReadHeaderTh refuses any stored version greater
     * than this one.
     */
    byte m_version = 1; // バージョン

    /** 個別のTagに紐づく読込または書き込みデータ */
    public class SeriaOptionEX {
        /**
         * Zero-padded keyword; the setters accept at most 31 chars so at least one 0 follows, and
         * the readers take the chars before the first 0 as the tag name.
         */
        public char m_Keyword[] = new char[TAG_BUFFER_COUNT]; // キーワード(タグのように使う)
        /**
         * Absolute file position of this tag's data, as computed by WriteStruct and loaded by
         * ReadHeaderTh; the read methods seek straight to it, so positions are limited to int
         * range.
         */
        int m_HeadOffset = 0;

        // private でデータ読み込みメモリ
        private byte []m_DataMemory__ = null;
        /** Read時にどれだけメモリを確保するか(書き込みと比較する可能性あり)<br>
         * GetDataBytememory2()のByte[]もこの容量 */
        public int m_DataMemoryReadSize = 0; // 読み込みデータ長さ

        /**
         * Byte count that WriteStruct records in the header and adds to its running offset; it
         * comes from the array length, from forceWritesize or from the ElfMemory's
         * m_usedLimitSize.
         */
        public int m_DataMemoryWriteSize = 0; // 書き込みデータ長さ
        /**
         * When set, WriteStruct writes this slot through OutdataFromElf instead of the byte array,
         * and SetOffsetKeyMemoryBBElf sets the byte array to null.
         */
        public ElfMemory m_ElfMM2026 = null; // 巨大メモリを持つ場合に使用（WriteのみのためRead不可）

        /** パックモード番号（ElfMM2026クラスの場合は無効） */
        public int m_ndk_wr_mode_number = -1; // パックモード番号

        /** オブジェクトのゲータに限られるが、保有するbyteデータをもらう<br>
         * このメモリは、重くなるわけでは無いけど複製しない事 */
        public byte []GetDataBytememory2()
        {
            // Returns the held array itself, not a copy, so changes made through it are seen by
            // this slot.
            return m_DataMemory__;
        }

    }

    /**
     * Per-slot timing and size record filled by WriteStruct, one NameAndEndTime per slot, for
     * logging afterwards with WriteLog.
     */
    public static class Time_keisoku {
        public static class NameAndEndTime{
            public long m_start_time=0  ;
            public long m_endTime=0     ;
            public String  m_TagName="";
            public int     m_fileSize= 0; // ファイルサイズ
        }

        /**
         * Replaced with a fresh 32-entry array on every WriteStruct call and null until the first
         * one.
         */
        public NameAndEndTime[]  m_TagbetuTime=null;

        public void WriteLog(String title)
        {
            // Needs m_TagbetuTime already set by WriteStruct; with a null array this line throws.
            int loop_ = m_TagbetuTime.length;
            for(int loop=0; loop<loop_; ++loop)
            {
                // Only slots that WriteStruct named are logged; the rest keep the default empty
                // name.
                if(0 != m_TagbetuTime[loop].m_TagName.compareTo(""))
                {
                    AppData.SCH2TimeSaEasyNoToastSEC(title + String.format("(Time_keisoku:%s(%d[Byte])", m_TagbetuTime[loop].m_TagName,   m_TagbetuTime[loop].m_fileSize), m_TagbetuTime[loop].m_start_time, m_TagbetuTime[loop].m_endTime, -1.);
                }
            }
        }
    }

    /** 個別の読込または書き込みデータ TAG_BUFFER_COUNT件保有する */
    private SeriaOptionEX  m_DataArray[] = new SeriaOptionEX[TAG_BUFFER_COUNT];

    public JOffsetModuleMem()
    {
        // Fills all 32 slots, so no method has to check a slot for null.
        clear();
    }

    public void clear()
    {
        // Resetting the cursor makes the next SetOffsetKey call fill slot 0 again.
        m_SetAdd_IdCount = 0;
        for (int i = 0; i < TAG_BUFFER_COUNT; ++i) {
            // New objects drop keywords, buffers and ElfMemory references left from earlier use.
            m_DataArray[i]= new SeriaOptionEX();
         }
    }

    public boolean test(int ssss)
    {
        // Compares slot 1's byte array with the bytes that slot 2's ElfMemory produces; any
        // exception, such as slot 2 holding no ElfMemory, is logged and gives false.
        try {
            byte []byte3 = m_DataArray[2].m_ElfMM2026.OutdataBytesFromElf();


        int jal = byte3.length;
        int jal2 = m_DataArray[1].m_DataMemoryWriteSize;


        // Arrays.equals is true only for equal length and content, or when both arrays are null.
        return Arrays.equals(m_DataArray[1].m_DataMemory__ , byte3);
        }catch (Throwable t){
            AppData.SCH2(t.toString());
        }
        return false;
    }

    /** 指定したデータ(strHead)にジャンプ(seek)して、Readバイト量を返す<br>
     *
     * @param rbf2
     * @param strHead
     * @return
     * @throws IOException
     */
    public int ReadExecTagJumpSeek(RandomAccessFile rbf2 , String strHead) throws IOException
    {
        try
        {
            // Finds the tag and checks it as ReadExecTagcontent does, but reads nothing. On a
            // match the file pointer is left at the start of the data and the byte count is
            // returned; -1 means no slot holds the tag.
            long getFileLength = rbf2.length();

            int loop_ = TAG_BUFFER_COUNT;
            for (int loop = 0; loop < loop_; ++loop) {
                // 名前の一致を確認して、Readするメモリが必要なら専用を保有
                int loop2_ = m_DataArray[loop].m_Keyword.length;
                int loop2 = 0;
                // Stops at the first 0 char, whose index becomes the keyword length.
                for (; loop2 < loop2_; ++loop2) {
                    if (m_DataArray[loop].m_Keyword[loop2] == 0) {
                        break;
                    }
                }
                if (loop2 == loop2_) {
                    // 終端文字が無い場合は空文字として扱う
                    loop2 = 0;
                }
                // Example: chars 'A','B',0,... give loop2 = 2 and str1 = "AB", which must equal
                // strHead exactly for compareTo to return 0.
                String str1 = new String(m_DataArray[loop].m_Keyword, 0, loop2);
                int compp = str1.compareTo(strHead);

                if (compp == 0) {
                    // 合致したので、そのFileポインターへ移動
                    int moffset2 = m_DataArray[loop].m_HeadOffset;
                    int m_DataMemoryReadSize2 = m_DataArray[loop].m_DataMemoryReadSize;

                    // The seek comes before the range checks, so when they throw, the file pointer
                    // has already moved.
                    rbf2.seek(m_DataArray[loop].m_HeadOffset);
                    long newPos = rbf2.getFilePointer();

                    if (getFileLength < m_DataArray[loop].m_HeadOffset) {

                        throw new IOException("ReadExecTagcontent Read1 error:" + strHead);
                    }
                    // Example: a file length of 5000, an offset of 2305 and a size of 3000 give
                    // 3000 > 2695, so the block would run past the end and an IOException is
                    // thrown.
                    if (m_DataMemoryReadSize2 < 0 || m_DataMemoryReadSize2 > getFileLength - m_DataArray[loop].m_HeadOffset) {
                        throw new IOException("ReadExecTagcontent Read1 error:" + strHead);
                    }
                    m_Debug++;
                    return m_DataMemoryReadSize2;
                }
            }
            return -1;
        }catch (Throwable throwable) {
            AppData.SCH2(throwable.toString());
            // Logs, then rethrows the same throwable, so callers see the original exception type.
            throw throwable;
        }
    }

    /**
     * C++のExecTagjumpに似てるが、データの値しか引数で返さない
     *
     * @param rfile
     * @param strHead
     * @return
     */
    public SeriaOptionEX ReadExecTagcontent(RandomAccessFile rfile, String strHead) throws IOException {
        try
        {
            // Finds the tag as ReadExecTagJumpSeek does, then reads the whole block into the
            // slot's own buffer and returns that slot; it returns null when no slot matches.
            long getFileLength = rfile.length();

            int loop_ = TAG_BUFFER_COUNT;
            for (int loop = 0; loop < loop_; ++loop) {
                // 名前の一致を確認して、Readするメモリが必要なら専用を保有
                int loop2_ = m_DataArray[loop].m_Keyword.length;
                int loop2 = 0;
                for (; loop2 < loop2_; ++loop2) {
                    if (m_DataArray[loop].m_Keyword[loop2] == 0) {
                        break;
                    }
                }
                if (loop2 == loop2_) {
                    // 終端文字が無い場合は空文字として扱う
                    loop2 = 0;
                }
                String str1 = new String(m_DataArray[loop].m_Keyword, 0, loop2);
                int compp = str1.compareTo(strHead);

                if (compp == 0) {
                    // 合致したので、そのFileポインターへ移動
                    int moffset2 = m_DataArray[loop].m_HeadOffset;
                    int m_DataMemoryReadSize2 = m_DataArray[loop].m_DataMemoryReadSize;

                    rfile.seek(m_DataArray[loop].m_HeadOffset);
                    long newPos = rfile.getFilePointer();

                    if (getFileLength < m_DataArray[loop].m_HeadOffset) {

                        throw new IOException("ReadExecTagcontent Read1 error:" + strHead);
                    }
                    if (m_DataMemoryReadSize2 < 0 || m_DataMemoryReadSize2 > getFileLength - m_DataArray[loop].m_HeadOffset) {
                        throw new IOException("ReadExecTagcontent Read1 error:" + strHead);
                    }

                    // メモリの確保の必要あるかどうか
                    if (m_DataArray[loop].m_DataMemory__ == null) {
                        m_DataArray[loop].m_DataMemory__ = new byte[m_DataArray[loop].m_DataMemoryReadSize];

                    } else {
                        // これがInvalidAlloc抑制ポイントね
                        m_Debug++;
                    }
                    // A single read call must return exactly the recorded size; a short read is
                    // treated as an error and is not retried.
                    if (rfile.read(m_DataArray[loop].m_DataMemory__, 0, m_DataArray[loop].m_DataMemoryReadSize) != m_DataMemoryReadSize2) {
                        throw new IOException("ReadExecTagcontent Read2 error:" + strHead);
                    }

                    // The caller gets the slot itself, and GetDataBytememory2 on it returns the
                    // buffer just filled.
                    return m_DataArray[loop];
                }
            }
        }catch (Throwable throwable) {
            AppData.SCH2(throwable.toString());
            throw throwable;
        }
        return null;
    }

    /** ElfMM2026クラスのオブジェクトをNDKまで持ち込んで展開する
     *
     * @param rfile
     * @param strHead
     * @param getValue	展開先のElfMemory
     * @return
     * @throws Exception
     */
    public SeriaOptionEX ReadExecTagcontentElf(RandomAccessFile rfile, String strHead, ElfMemory getValue) throws Exception {
        try
        {
            // Uses the same lookup and checks, but the block goes into the caller's ElfMemory,
            // which is created with the recorded size and filled straight from the file at the
            // sought position.
            long getFileLength = rfile.length();

            int loop_ = TAG_BUFFER_COUNT;
            for (int loop = 0; loop < loop_; ++loop) {
                // 名前の一致を確認して、Readするメモリが必要なら専用を保有
                int loop2_ = m_DataArray[loop].m_Keyword.length;
                int loop2 = 0;
                for (; loop2 < loop2_; ++loop2) {
                    if (m_DataArray[loop].m_Keyword[loop2] == 0) {
                        break;
                    }
                }
                if (loop2 == loop2_) {
                    // 終端文字が無い場合は空文字として扱う
                    loop2 = 0;
                }
                String str1 = new String(m_DataArray[loop].m_Keyword, 0, loop2);
                int compp = str1.compareTo(strHead);

                if (compp == 0) {
                    // 合致したので、そのFileポインターへ移動
                    int moffset2 = m_DataArray[loop].m_HeadOffset;
                    int m_DataMemoryReadSize2 = m_DataArray[loop].m_DataMemoryReadSize;

                    rfile.seek(m_DataArray[loop].m_HeadOffset);
                    long newPos = rfile.getFilePointer();

                    if (getFileLength < m_DataArray[loop].m_HeadOffset) {

                        throw new IOException("ReadExecTagcontent Read1 error:" + strHead);
                    }
                    if (m_DataMemoryReadSize2 < 0 || m_DataMemoryReadSize2 > getFileLength - m_DataArray[loop].m_HeadOffset) {
                        throw new IOException("ReadExecTagcontent Read1 error:" + strHead);
                    }

                    getValue.CreateElf(m_DataArray[loop].m_DataMemoryReadSize);

                    getValue.IndataFromDataInput(rfile, m_DataArray[loop].m_DataMemoryReadSize);

                    // The bytes taken back out of the ElfMemory become the slot's byte array, so
                    // GetDataBytememory2 on the returned slot yields them.
                    byte[] ggg34 = getValue.OutdataBytesFromElf(); // これを持つ・・
                    m_DataArray[loop].m_DataMemory__ = ggg34;


                    return m_DataArray[loop];
                }
            }
        }catch (Throwable throwable) {
            AppData.SCH2(throwable.toString());
            throw throwable;
        }
        return null;
    }

    /** ヘッダー分だけ読み込んで、SeriaOptionクラスに落とし込む<br>
     * @param dis	Input先
     * @param rtnMessage エラーとみなされた場合の文字列
     * @throws Exception 異常の場合例外を投げ、rtnMessageにセット
     */
    public void ReadHeaderTh(DataInputStream dis , StringBuffer rtnMessage) throws Exception
    {
        try {
            // とにかく最初はVERの確認
            byte mver = dis.readByte();
            if (mver > m_version ) {
                // Versionの確認
                String str2= String.format("SeriaOptionEX VersionError(%d)", mver);
                throw new Exception(str2);
            }

            // All 32 records are read whether or not they were used, matching the 72-byte records
            // WriteStruct also writes for empty slots.
            for (int loop = 0; loop < TAG_BUFFER_COUNT; ++loop) {
                // Keyだけ読み込み
                int loop2_= m_DataArray[loop].m_Keyword.length;
                for(int loop2 = 0;loop2 < loop2_; ++loop2 )
                {
                    // Reads 32 chars per keyword, 2 bytes each, in the form writeChar produced.
                    m_DataArray[loop].m_Keyword[loop2] = dis.readChar();
                }
                m_DataArray[loop].m_HeadOffset = dis.readInt();
                // The size stored by WriteStruct as the write size becomes the read size used by
                // the Read methods.
                m_DataArray[loop].m_DataMemoryReadSize = dis.readInt();
                // Dropping the buffer forces ReadExecTagcontent to allocate a new one sized from
                // this header.
                m_DataArray[loop].m_DataMemory__ = null;

            }

        }catch (Throwable e) {
            AppData.SCH2( e.toString());
            rtnMessage.append(e.toString());

            // The cause is kept only in rtnMessage and the log; the thrown Exception carries fixed
            // text.
            throw new Exception("SeriaOptionEX read error");
        }
    }

    /** {@link #WriteStruct}で書き込まれる総バイト数を計算する<br>
     * @param baseSize	先頭に加算するバイト数
     * @return 書き込みバイト数
     */
    public int WriteStructByCount(int baseSize){
        int mProstrate = baseSize;
        // Verの1バイト＋タグ毎のヘッダー
        int mProstrateContent = 1 + TAG_BUFFER_COUNT* (4 * 2 + ( 2 * TAG_BUFFER_COUNT));
        mProstrate += mProstrateContent;
        int loop_= TAG_BUFFER_COUNT;
        for (int loop = 0; loop<loop_;++loop)
        {
            // Data bytes are added only for slots that hold a byte array or an ElfMemory.
            if(m_DataArray[loop].m_DataMemory__ != null)
            {

                mProstrate += m_DataArray[loop].m_DataMemoryWriteSize;
            }
            if(m_DataArray[loop].m_ElfMM2026 != null)
            {
                int ka = m_DataArray[loop].m_DataMemoryWriteSize;
                int ka2 = m_DataArray[loop].m_ElfMM2026.m_usedLimitSize;
                mProstrate += ka;
            }
        }
        return mProstrate;
    }
    /** {@link #m_DataArray}からTAG_BUFFER_COUNT個をストリーミング転送 <br>
     * @param dos	出力先の粗製書き込みクラス準拠クラス
     * @return 正常に終えたら true
     */
    public boolean WriteStruct(DataOutputStream dos , int baseSize, StringBuilder rtnMessage, Time_keisoku  getTime)
    {
        int mProstrate = 0;
        // A Time_keisoku is created when the caller passes none, so timing is still recorded even
        // though nobody reads it.
        if(null == getTime)
        {
            getTime = new Time_keisoku();
        }
        getTime.m_TagbetuTime = new Time_keisoku.NameAndEndTime[TAG_BUFFER_COUNT];

        int loop = 0;
        int loop_ = getTime.m_TagbetuTime.length;
        for (; loop<loop_;++loop)
        {
            getTime.m_TagbetuTime[loop] = new Time_keisoku.NameAndEndTime();
        }

        // rtnMessage is emptied first, so after a false return it holds only this call's error.
        rtnMessage.setLength(0);

        try {
            mProstrate = baseSize;
            // とにかくVerの記録
            dos.writeByte(m_version); // [1]
            mProstrate += 1;
            // Skips the version byte and all 32 header records, so mProstrate becomes the absolute
            // position of the first data block when baseSize is the position at which the version
            // byte is written, as the read methods' direct seeks require.
            mProstrate += TAG_BUFFER_COUNT * (m_DataArray[0].m_Keyword.length * 2 + 8);

            // 配列にRead転送
            for (int loop1= 0; loop1<TAG_BUFFER_COUNT; ++loop1)
            {
                // A slot counts as named when its first char is non-zero; the setters fill
                // keywords from index 0, so any registered non-empty keyword passes.
                if(m_DataArray[loop1].m_Keyword[0] != 0)
                {
                    // タグ名が書き込まれている場合に限る（途中に空も見える程度でもOK）
                    getTime.m_TagbetuTime[loop1].m_TagName = String.format("[%02d]%s", loop1,String.valueOf(m_DataArray[loop1].m_Keyword));
                    getTime.m_TagbetuTime[loop1].m_fileSize = m_DataArray[loop1].m_DataMemoryWriteSize;

                    // キーワード、Head側Offset、使用容量
                    int loop2 = 0;
                    int loop2_ = m_DataArray[loop1].m_Keyword.length;
                    for (; loop2 < loop2_; ++loop2) {
                        dos.writeChar(m_DataArray[loop1].m_Keyword[loop2]);
                    }

                    int  m_DataMemoryWriteSize =  m_DataArray[loop1].m_DataMemoryWriteSize; // 一往書いとく
                    // Writes the running total as this tag's offset, then advances it by the tag's
                    // size: starting at 2305 with sizes 10 and 20, the tags get 2305 and 2315 and
                    // the next offset is 2335.
                    dos.writeInt(mProstrate);
                    dos.writeInt(m_DataMemoryWriteSize);
                    mProstrate += m_DataMemoryWriteSize;

                }
                else
                {
                    if(loop1 < 13)
                    {
                        ++m_Debug;
                    }

                    // Empty slots still write 32 zero chars and two zero ints, keeping every
                    // record 72 bytes and the data start fixed.
                    for (int loop2= 0; loop2<TAG_BUFFER_COUNT; ++loop2)
                    {
                        dos.writeChar(0);
                    }
                    dos.writeInt(0);
                    dos.writeInt(0);
                }
            }

            // Data is written in slot order, the same order in which the offsets above were
            // assigned.
            for (int loop1= 0; loop1<TAG_BUFFER_COUNT; ++loop1) {
                // Dataを書き込む
                if(m_DataArray[loop1].m_ElfMM2026 != null)
                {
                    getTime.m_TagbetuTime[loop1].m_start_time = SYSTEMTIME.GetLocalTimeF();
                    m_DataArray[loop1].m_ElfMM2026.OutdataFromElf(dos);
                    getTime.m_TagbetuTime[loop1].m_endTime = SYSTEMTIME.GetLocalTimeF();
                }
                else if(m_DataArray[loop1].m_DataMemory__ != null)
                {

                    getTime.m_TagbetuTime[loop1].m_start_time = SYSTEMTIME.GetLocalTimeF();
                    dos.write(m_DataArray[loop1].m_DataMemory__);
                    if(m_fd!= null) {
                        dos.flush();
                        m_fd.sync();
                    }
                    getTime.m_TagbetuTime[loop1].m_endTime = SYSTEMTIME.GetLocalTimeF();

                }
                else
                {
                    // A start time of -1 marks a slot from which nothing was written.
                    getTime.m_TagbetuTime[loop1].m_start_time = -1;
                }
            }

            return true;
        }catch (Throwable e) {
            AppData.SCH2( e.toString());
            rtnMessage.append(e.toString());

            // Any failure is logged and returned as false with its text in rtnMessage; bytes
            // already written stay in the stream.
            return false;
        }
    }

    /**
     * Next slot to fill; each successful SetOffsetKey call advances it by one, and clear() sets it
     * back to 0.
     */
    private int m_SetAdd_IdCount = 0;
    /** 一時保存データの保全（ファイル形式にまで持っていく）
     *
     * @param keyword	中心キー
     * @param BAOS	byte配列のデータクラス（close遅い場合もある）
     * @return 登録できたか
     */
    public boolean SetOffsetKeyMemory(String keyword , ByteArrayOutputStream BAOS)
    {
        // Plain registration with mode -1; the size comes from the stream's bytes.
        return SetOffsetKeyMemoryBB(keyword , BAOS , -1 , 0);
    }

    /** 巨大なメモリ空間を制するNDK展開にまで持ち込む
     *
     * @param keyword	中心キー
     * @return 作られたかの判断
     */
    public boolean SetOffsetKeyMemoryBBElf(String keyword ,   ElfMemory e)
    {
        try {
            // The slot is filled before the keyword check, so a rejected keyword leaves the
            // ElfMemory in place without advancing the cursor, and the next call overwrites it.
            m_DataArray[m_SetAdd_IdCount].m_ElfMM2026 = e;
            m_DataArray[m_SetAdd_IdCount].m_DataMemory__ = null; // スタックNULLにしておく

            {

                // The ElfMemory's m_usedLimitSize becomes the size WriteStruct writes in the
                // header.
                m_DataArray[m_SetAdd_IdCount].m_DataMemoryWriteSize = e.m_usedLimitSize;

            }
            // At most 31 chars, leaving room for the 0 that ends the keyword.
            if (keyword.length() >= TAG_BUFFER_COUNT) {
                return false;
            }

            char chara[] = keyword.toCharArray();
            int loop_ = m_DataArray[m_SetAdd_IdCount].m_Keyword.length;
            int loop = 0;
            // Zeroing first removes any longer keyword left from earlier use of this slot.
            for (; loop < loop_; ++loop) {
                m_DataArray[m_SetAdd_IdCount].m_Keyword[loop] = 0;
            }
            loop_ = chara.length;
            for (loop = 0; loop < loop_; ++loop) {
                m_DataArray[m_SetAdd_IdCount].m_Keyword[loop] = chara[loop];
            }
            ++m_SetAdd_IdCount;
        }catch (Throwable e2) {
            AppData.SCH2( e2.toString());

            return false;
        }
        return true;
    }

    /** 一時保存データの保全（ファイル形式にまで持っていく）
     *
     * @param keyword	中心キー
     * @param BAOS	byte配列のデータクラス（close遅い場合もある）
     * @param m_ndk_wr_mode_number2	ndkの種類を決める(-1は普通に使う方)
     * @param forceWritesize	BAOSがnullの場合の書き込みサイズ
     * @return 登録できたか
     */
    public boolean SetOffsetKeyMemoryBB(String keyword , ByteArrayOutputStream BAOS ,int m_ndk_wr_mode_number2, int forceWritesize)
    {
        try {
            // BAOSは本来はnullでない事を想定しているが、nullの場合はforceWritesizeを書き込みサイズとする
            if(null != BAOS) {

                // The bytes are taken before the stream is closed, and the slot's write size then
                // equals the array length.
                m_DataArray[m_SetAdd_IdCount].m_DataMemory__ = BAOS.toByteArray();
                BAOS.close();
                m_DataArray[m_SetAdd_IdCount].m_DataMemoryWriteSize = m_DataArray[m_SetAdd_IdCount].m_DataMemory__.length;
            }
            else
            {
                // With no stream only a size is recorded, and this slot holds no data bytes.
                m_DataArray[m_SetAdd_IdCount].m_DataMemory__ = null;
                m_DataArray[m_SetAdd_IdCount].m_DataMemoryWriteSize = forceWritesize;
            }
            if (keyword.length() >= TAG_BUFFER_COUNT) {
                return false;
            }

            char chara[] = keyword.toCharArray();
            int loop_ = m_DataArray[m_SetAdd_IdCount].m_Keyword.length;
            int loop = 0;
            for (; loop < loop_; ++loop) {
                m_DataArray[m_SetAdd_IdCount].m_Keyword[loop] = 0;
            }
            loop_ = chara.length;
            for (loop = 0; loop < loop_; ++loop) {
                m_DataArray[m_SetAdd_IdCount].m_Keyword[loop] = chara[loop];
            }

            m_DataArray[m_SetAdd_IdCount].m_ndk_wr_mode_number = m_ndk_wr_mode_number2;
            ++m_SetAdd_IdCount;
        }catch (Throwable e) {
            AppData.SCH2( e.toString());

            return false;
        }
        return true;
    }


    public interface JSimpleCallbackJOFFSET_NDK {
        /** ここからのCallバックでさらにNDKからわがJAVAアクセスで、ポインター取得
         *
         * @param ptrold	ただのinに
         * @param osize     出力先のNDKメモリの最大容量を含める
         */
        public void CallbackJump(int ptrold, int osize);
    }

}
