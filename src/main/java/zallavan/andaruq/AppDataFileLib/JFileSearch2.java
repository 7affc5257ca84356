/*
 * Lists the entries of one folder, filtered by extension and by file or folder type, and turns
 * them into JFileStruct3 records holding name, size or child count, and modification time.
 * FileRetrySearch drives the search: it calls GetFileList once per requested extension and once
 * for folders if "Folder" was requested, then passes the merged names to GetUseModeFileList2025,
 * which stats each one. DrectryDelete is separate and deletes a file or folder tree recursively.
 * None of the static methods read or write the instance fields.
 */
package zallavan.andaruq.AppDataFileLib;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppDataF2;

import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * あんどるく用のファイル検索クラスです。
 * 主にJFileStruct3のArrayListを扱う関数です。
 */
public class JFileSearch2 {

    private String m_GetFileList_Ext = "";

    private int m_directry_mode = 0;   //GetFileListの設定  0ならファイルのみ 2ならフォルダのみ, それ以外はファイルとフォルダどちらも


    /**
     * 指定フォルダ直下のファイル名（またはフォルダ名）を String配列で返します。
     * @param strPath フォルダ名
     * @param fExt 拡張子指定（ドットは含めない。null または * で全指定）
     * @param directoryMode 0ならファイルのみ、2ならフォルダのみ、それ以外はどちらも
     * @return 取得した名前の配列。取得できない場合は空の配列
     */
    public static String[] GetFileList(String strPath, final String fExt , final int directoryMode) {

        String[] list;
        // The extension is lowercased once here, and the filter below compares it
        // case-insensitively, so "TXT" and "txt" match the same names.
        final String m_GetFileList_Ext  = fExt == null ? null : fExt.toLowerCase();

        // ファイルの取得のための前処理
        File pathname = new File(strPath);  //ディレクトリ指定

        //本体
        list = pathname.list( new FilenameFilter() {
            public boolean accept(File file, String name) {

                // The value from FileCutter3 is compared against "." plus the requested extension,
                // so it must carry a leading dot for a name to pass.
                String zzExt = jbase.FileCutter3(name, 2);  //拡張子を取得

                //自分の要求する特定ファイルマッチングなら受け容れる
                if( m_GetFileList_Ext != null && m_GetFileList_Ext.compareTo("*") != 0 ){
                    // 特定拡張子だけ指定
                    if( zzExt.compareToIgnoreCase("." + m_GetFileList_Ext) != 0 ){
                        // The extension test runs before the type test, so in mode 2 with a real
                        // extension only folders whose names yield that extension survive.
                        return false; //うけいれない
                    }
                }

                //こっからディレクトリーの設定
                if( directoryMode == 0 ){
                    //ファイルのみ
                    String path = file.toString() + "/" + name;
                    // The child path is rebuilt from the parent and the name with "/" because the
                    // filter receives only these two parts.
                    File filecheck = new File(path);

                    if( filecheck.isDirectory() == true ) {
                        return false;   //うけいれない
                    }
                }else if( directoryMode == 2 ){
                    //フォルダーだけにする
                    String path = file.toString() + "/" + name;
                    File filecheck = new File(path);

                    if( filecheck.isDirectory() == true ) {
                        return true;    //フォルダーならtrue
                    }
                    return false;   //うけいれない
                }else{
                    //ファイルとフォルダー共存
                    return true;
                }

                // Reached only in mode 0 when the entry is not a directory.
                return true;
            }
        } );

        // File.list returns null when the path is not a readable directory, so callers always get
        // an array and can loop over it without a null check.
        if(list == null) { list = new String[0]; }

        return list;
    }

    /**
     * 引数で指定されたファイルまたはフォルダを削除します。
     * フォルダの場合は中身を再帰削除します。m_FolderDelete が true のときは pf 自身のフォルダは残します。
     * @param pf 削除対象
     * @param m_FolderDelete true なら pf 自身のフォルダは残す
     */
    public static void DrectryDelete(File pf,boolean m_FolderDelete) throws Exception {
        String m_OylName = "";

        // Every failure inside the try, including the recursive calls' own exceptions, is caught
        // below, logged through AppData.SCH2 and replaced by one generic exception, so the caller
        // never sees the "(F)" or "(D)" messages.
        try{
            //ファイル全削除？（前処理）
            if(m_FolderDelete == true) {
                // Storing pf's path only when keeping the top folder makes the comparison below
                // skip deleting exactly that one directory; recursive calls pass false, so every
                // subfolder is removed.
                m_OylName = pf.toString();
            }

            if(pf.exists() == true) {
                if(pf.isFile() == true) {
                    //ファイル
                    if(pf.delete() != true) {
                        throw new Exception("JFileSearch DeleteDirectryError(F)");
                    }
                }else if(pf.isDirectory() == true) {
                    //フォルダーなら再帰削除
                    File[] files = pf.listFiles();		//このフォルダーの全ファイルを配列に
                    // Children are emptied first because File.delete fails on a non-empty
                    // directory.
                    for(int r1=0; r1<files.length; r1++) {
                        //再帰削除
                        DrectryDelete(files[r1],false);
                    }
                    //残すフォルダー以外は、ファイル0になってから削除
                    if(m_OylName.compareTo(pf.toString()) != 0) {
                        if(pf.delete() != true) {
                            throw new Exception("JFileSearch DeleteDirectryError(D)");
                        }
                    }
                }
            }
            return;
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }

        throw new Exception("JFileSearch DeleteDirectryError");
    }

    /**
     * 検索オプション付きのファイル検索。拡張子に合致するファイルと（"Folder"指定時は）フォルダを列挙し、それに日付サイズを加えて一式を取得する
     * @param m_Folder    フォルダ
     * @param m_Ext 対象拡張子（"Folder" を含めるとフォルダも対象）
     * @param m_ErrorString 未使用
     * @return ファイル詳細のリスト
     */
    static public ArrayList<JFileSearch2.JFileStruct3> FileRetrySearch(String m_Folder,
                                                          String [] m_Ext,
                                                          StringBuilder m_ErrorString) {

        int r1 = 0;

        //ディレクトリーがある場合はディレクトリーも。
        String [] m_FolderSet2 = null;
        // A "Folder" entry in m_Ext is a flag, not an extension: it switches on the folder listing
        // and is stripped from the list before the per-extension searches.
        for(r1=0;r1<m_Ext.length;r1++) {
            if(m_Ext[r1].compareTo("Folder") == 0) {
                m_FolderSet2 = new String[1];
                m_FolderSet2[0] = "Folder";
                break;
            }
        }
        if(m_FolderSet2 != null) {
            //検索させるファイルリストから削る
            String[] m_shuseiFolder = new String[m_Ext.length - 1];
            int r2o = 0;
            for(r1=0; r1<m_Ext.length; r1++) {
                if(m_Ext[r1].compareTo("Folder") != 0) {
                    m_shuseiFolder[r2o] = m_Ext[r1];
                    r2o++;
                }
            }
            m_Ext = m_shuseiFolder;
        }

        //所定の場所にあるファイルを拡張子で絞り、列挙する
        ArrayList<String> genbutuLista = new ArrayList<String>();
        //拡張子ごとにファイルを列挙して genbutuLista に順番に登録していく
        for(r1=0;r1<m_Ext.length;r1++) {
            // Mode 0 keeps files only, so a folder never appears twice even when "Folder" is also
            // requested. Names come out grouped by extension in m_Ext order, and a repeated
            // extension lists its files twice.
            String[] temp = GetFileList(m_Folder, m_Ext[r1], 0);
            for(String r10 : temp) {
                genbutuLista.add(r10);
            }
        }

        if(m_FolderSet2 != null) {
            //ここにフォルダーチェックも追加。
            String[] temp2 = GetFileList(m_Folder,null,2);
            for(String r10 : temp2) {
                genbutuLista.add(r10);
            }
        }


        //今度はリストの中身を一個づつ検索していき、ファイルごとに個別情報を（サイズや更新日）作り、ArrayList で返す
        String [] m_Junban = genbutuLista.toArray(new String[0]);

        // m_Folder is joined directly to each name, so it must end with a path separator for the
        // lookups to find the entries.
        return GetUseModeFileList2025(m_Folder,m_Junban);
    }


    /**
     * フォルダの内容のファイル（フォルダ）リストを、サイズと更新日付きで返す。
     * @param pathName フォルダ名
     * @param m_FolderArray フォルダ内のファイル（フォルダ）名の配列
     * @return ファイル詳細のリスト
     */
    protected static ArrayList<JFileStruct3>
    GetUseModeFileList2025(String pathName, String[] m_FolderArray) {

        ArrayList<JFileStruct3> fileStructList = new ArrayList<JFileStruct3>();  //結果はここに

        int fLength = m_FolderArray.length; //ファイル総数

        for (int i = 0; i < fLength; i++) {

            // pathName is concatenated with the name with no separator added. For example
            // "C:/data/" plus "a.txt" gives "C:/data/a.txt".
            JFileStruct3 fs = new JFileStruct3();
            //日付やファイルサイズを取得する
            File temp = new File(pathName + m_FolderArray[i]);
            if (temp.isDirectory() == true) {
                //フォルダー
                fs.m_Folder = true;
                // For a folder the size field holds its entry count. For example, a folder with 3
                // children gets m_filesize 3.
                fs.m_filesize = (long) temp.list().length;    //ファイルサイズにはフォルダの中身の個数を入れておくルール
            } else {
                //ふつうのファイル
                fs.m_Folder = false;
                fs.m_filesize = temp.length();    //ファイルサイズ
            }

            //ファイル名を設定
            fs.m_filename = jbase.FileCutter3(m_FolderArray[i], 3);

            // 更新日
            fs.m_lastDate = temp.lastModified();

            // Records keep the input order; sorting is left to fileSortSystem.
            fileStructList.add(fs);
        }

        return fileStructList;
    }



    /**
     * ファイル詳細構造体 type3
     */
    public static class JFileStruct3 {
        public boolean m_Folder = false;	//フォルダーがtrue
        public String m_filename = ""; 	//ファイル名と拡張子
        /**
         * Holds the byte length for files and the child count for folders, which is the value the
         * size sort compares.
         */
        public long	m_filesize = 0L;	//サイズ (または中身個数)
        /**
         * File.lastModified value in milliseconds since the epoch, 0 when the file cannot be read.
         */
        public long m_lastDate = 0L;    //更新日
        /**
         * The methods here leave this field null.
         */
        public AppDataF2.SmrFileInformation m_syousaiPointa = null;

    }
}
