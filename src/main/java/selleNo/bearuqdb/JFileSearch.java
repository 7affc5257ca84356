/*
 * File-system helpers that list the names in a folder filtered by extension and by file-or-folder
 * kind, read sizes and modification times, and collect files from several folders sorted newest
 * first. The static pruners prune such a list by count per folder, by age or by total size. They
 * expect the newest-first list from GetFileLists and walk it from the oldest end. They delete each
 * selected file from disk and from the list itself, and append failure notes to the given
 * StringBuffer. A recursive folder deleter and a wildcard name matcher complete the class.
 */
package selleNo.bearuqdb;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class JFileSearch {

    /**
     * Per-file record filled by GetFileData; both numbers are 0 for a missing file, as File.length
     * and File.lastModified give.
     */
    public class JFileStruct2 {
        public String m_filename;
        public long m_filesize;
        public long m_lastDate;   //UNIX形式で日付ミリ秒取得
    }

    static int m_Debug = 0;

    /**
     * Settings of the latest GetFileList call, read by its anonymous filter; a null extension
     * means no extension filter.
     */
    private String m_GetFileList_Ext = "";
    private int m_directry_mode = 0;

    //mode 0:ファイルのみ 2:フォルダーのみ それ以外:両方
    public String[] GetFileList(String path,String ext,int mode){
        // Reset first so that a null ext in this call does not keep the previous call's extension.
        m_GetFileList_Ext = null ;
        m_directry_mode = mode;
        if(ext != null){
            m_GetFileList_Ext = ext.toLowerCase();
        }
        File file = new File(path);
        // File.list returns null when path is not a directory or cannot be read; that case becomes
        // an empty array below.
        String[] strfiles = file.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                String sTmp = jbase.FileCutter3(name,2);
                // jbase.FileCutter3(name, 2) is compared, ignoring case, with a dot plus the
                // lowercased ext; e.g. ext "TXT" is matched against ".txt".
                if(m_GetFileList_Ext == null ||
                        sTmp.compareToIgnoreCase("." + m_GetFileList_Ext) == 0) {
                    if(m_directry_mode == 0) {
                        // The entry's full path is rebuilt with "/" so that it can be asked
                        // whether it is a directory.
                        String filepath = dir.toString() + "/" + name;
                        File file = new File(filepath);
                        if (file.isDirectory() == true) {
                            return false;
                        } else {
                            return true;
                        }
                    }else if(m_directry_mode == 2){
                        String filepath = dir.toString() + "/" + name;
                        File file = new File(filepath);
                        if (file.isDirectory() == true) {
                            return true;
                        } else {
                            return false;
                        }
                    }else{
                        return true;
                    }
                }
                return false;
            }
        });
        if(strfiles == null){
            return new String[0];
        }
        return strfiles;
    }

    public JFileStruct2[] GetFileDatas(String path,String[] time){
        JFileStruct2[] FileStructs;
        // time holds the file names under path; it must not be null, since its length is read
        // outside the try.
        int FileLen = time.length;
        try {
            FileStructs = new JFileStruct2[FileLen];

            // A failure on any one name discards the whole result, and an empty array is returned.
            for (int i = 0; i < FileLen; i++) {
                FileStructs[i] = GetFileData(path, time[i]);
            }
        }catch(Exception e){
            return new JFileStruct2[0];
        }catch(Throwable th){
            return new JFileStruct2[0];
        }
        return FileStructs;
    }//end :

    public JFileStruct2 GetFileData(String path,String file1){
        String filename = path + "/" + file1;
        File file = new File(filename);

        JFileStruct2  FileStruct = new JFileStruct2();
        // The name is stored through jbase.FileCutter3(file1, 3); size and date come straight from
        // File.
        FileStruct.m_filename = jbase.FileCutter3(file1,3);   //「ファイル名」

        FileStruct.m_filesize = file.length();
        FileStruct.m_lastDate = file.lastModified();
        return FileStruct;
    }

    //新しい日付順に並べる
    public static ArrayList<File> GetFileLists(List<String> strarry){
        ArrayList<File> LiFileList = new ArrayList<File>();
        try{
            // Only direct, non-directory entries of each folder are taken. Subfolders are not
            // entered, and a folder whose listing is null is skipped.
            int SizeOfStrary = strarry.size();
            for(int index = 0 ; index < SizeOfStrary ; index++) {
                File file = new File(strarry.get(index));
                File[] filelist = file.listFiles();   //「ファイル一覧」取得コマンド
                if(filelist != null) {
                    int FileSize = filelist.length;
                    for (int i = 0; i < FileSize; i++) {
                        File ttFile = filelist[i];
                        if(ttFile.isDirectory() == false){   //「ファイル一覧」 フォルダー無しファイルのみ
                            LiFileList.add(ttFile);
                        }
                    }
                }
            }
            // Sorted descending by lastModified, newest first; files with equal times keep their
            // order, since Collections.sort is stable.
            Collections.sort(LiFileList,
                    new Comparator<File>() {
                        public int compare(File o1, File o2) {
                            long f_obj1 = o1.lastModified();
                            long f_obj2 = o2.lastModified();
                            if( f_obj1 < f_obj2) {
                                return 1;
                            }else if (f_obj1 > f_obj2) {
                                return -1;
                            }else {
                                return 0;
                            }
                        }
                    });
            m_Debug ++;
        }catch (Throwable th){
            // On failure the list gathered so far is returned, unsorted if the failure came before
            // the sort.
            AppData.SCH2(th.toString());
        }
        return LiFileList;

    }

    //ファイル総数で削除(同じパスにおいて)
    public static int deleteingMaxFieTotal(String path, ArrayList<File> LiFileList, int deleteingTotal, StringBuffer sberror2){
        // Keeps the newest deleteingTotal files whose parent folder equals path, ignoring case,
        // and deletes that folder's remaining files. With 5 matching files and deleteingTotal 3,
        // index2 lands just after the third match and the two older ones are deleted. Files of
        // other folders are untouched.
        int retTotal = 0;
        try {
            int ZenFiletotal = LiFileList.size();
            int countActFile = 0;
            int index = 0;
            int index2 = -1;

            for (index = 0; index < ZenFiletotal; index++) {
                File ttfile = LiFileList.get(index);
                String checkPath = ttfile.getAbsoluteFile().getParent();
                if (checkPath.compareToIgnoreCase(path) == 0) {
                    countActFile++;
                    // countActFile is incremented before the test, so a deleteingTotal of 0 or
                    // less never matches and nothing is deleted.
                    if (countActFile == deleteingTotal) {
                        index2 = index + 1;
                        break;
                    }
                }
            }

            //削除処理
            if (index2 == -1) {   //削除ファイルなし
                return 0;
            }

            // Walking from the end keeps the lower indices valid after each remove.
            for (index = ZenFiletotal - 1; index >= index2; index--) {
                File ttfile = LiFileList.get(index);
                String checkPath = ttfile.getAbsoluteFile().getParent();
                if (checkPath.compareToIgnoreCase(path) == 0) {   //「ディレクトリ」対応
                    try {
                        //ArrayList 削除
                        LiFileList.remove(index);
                        retTotal++;
                        boolean bsts = ttfile.delete();      //ファイル削除
                        if (!bsts) {
                            sberror2.append("削除処理001Error:" + ttfile.getName());
                        }
                    } catch (Throwable th2) {
                        AppData.SCH2(th2.toString());
                        sberror2.append("削除処理002Error:" + ttfile.getName());
                    }
                }
            }//end for
        }catch(Throwable th){
            AppData.SCH2(th.toString());
            sberror2.append("削除処理003Error(Catch):" + path);
        }
        return retTotal;
    }//end of deleteingMaxFieTotal

    //日付で削除
    public static int deleteingDateOperate(String path, ArrayList<File> LiFileList, int deleteDate, StringBuffer sberror2,boolean deleting){
        int retTotal = 0;
        long GetLocalTimeFF = SYSTEMTIME.GetLocalTimeF();
        // Cutoff is the current SYSTEMTIME.GetLocalTimeF() value minus deleteDate days, each day
        // scaled by the factor written here. File times pass through
        // ConvertOfJavaMiriTime2Filetime before the comparison, so both sides must use the unit
        // that factor assumes.
        long deleteJikan = GetLocalTimeFF - ( ((long)deleteDate) * ((long)10*60*60*24) * ((long)1000*1000));

        try {
            int ZenFiletotal = LiFileList.size(); //降順なので後ろから削除
            for (int index = ZenFiletotal-1; index >= 0; index--) {
                File ttfile = LiFileList.get(index);
                String checkPath = ttfile.getAbsoluteFile().getParent();
                if(checkPath.compareToIgnoreCase(path) == 0) {   //「ディレクトリ」対応
                    try {
                        long localFileDate = SYSTEMTIME.ConvertOfJavaMiriTime2Filetime(ttfile.lastModified());
                        // Files strictly older than the cutoff are counted. Only with deleting
                        // true are they removed from the list and from disk, so false gives a
                        // count without any change.
                        if (deleteJikan > localFileDate) {
                            retTotal++;
                            if (deleting) {
                                //ArrayList削除
                                LiFileList.remove(index);
                                boolean bsts = ttfile.delete();      //ファイル削除
                                if (!bsts) {
                                    sberror2.append("削除処理001ErrorSS:" + ttfile.getName());
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        AppData.SCH2(th2.toString());
                        sberror2.append("削除処理002ErrorSS:" + ttfile.getName());
                    }
                }
            }
        }catch(Throwable th){
            AppData.SCH2(th.toString());
            sberror2.append("削除処理003ErrorSS(Catch):" + path);
        }
        return retTotal;
    }//end of

    //1000000でメガ 容量でファイルを絞り込み
    public static int StorageCapacityDeleter(ArrayList<File> LiFileList, long deleteMaxbytes, StringBuffer sberror2){

        // The limit is in units of 1,000,000 bytes: 5 means 5,000,000 bytes.
        long deleteMaxbytes2 = deleteMaxbytes * ((long)1000 * 1000);   //メガバイトに変更

        int retTotal = 0;
        try {

            int index = 0;  //削除処理
            int index2 = -1;
            long fileSumTotal = 0;
            boolean deleteActSave = false;

            int ZenFiletotal = LiFileList.size();
            // Sums file sizes from the oldest end. index2 tracks the lowest index still under the
            // limit, and the first file that makes the sum reach the limit ends the walk. For
            // example, with a limit of 1,000,000 and last two files of 400,000 and 700,000 bytes,
            // the sum reaches 1,100,000 on the second, so both are deleted.
            for (index = ZenFiletotal - 1 ; index >= 0 ; index--) {
                File ttfile = LiFileList.get(index);
                fileSumTotal += ttfile.length();
                if(fileSumTotal < deleteMaxbytes2){
                    index2 = index;
                }
                if (fileSumTotal >= deleteMaxbytes2) {  //以上のバイト数で削除対象を見つける。
                    deleteActSave = true;
                    m_Debug++;
                    break;
                }
            }

            //容量に達したファイルまで削除、達しなかった場合は数えたファイルすべて
            if (deleteActSave) {
                // The file that reached the limit is deleted too. If the limit is never reached,
                // index2 ends at 0 and every file in the list is deleted. A limit of 0 or less is
                // reached by the first file counted.
                index2 = index;
            }
            if (index2 == -1) {   //削除ファイルなし
                return 0;
            }

            // This pruner does not check folders; it deletes from the whole list.
            for (index = ZenFiletotal - 1; index >= index2; index--) {
                File ttfile = LiFileList.get(index);
                try {
                    //ArrayList 削除
                    LiFileList.remove(index);
                    retTotal++;
                    boolean bsts = ttfile.delete();

                    if (!bsts) {
                        sberror2.append("容量削除処理013Error:" + ttfile.getName());
                    }
                } catch (Throwable th2) {
                    AppData.SCH2(th2.toString());
                    sberror2.append("容量削除処理014Error:" + ttfile.getName());
                }
            }//end for
            if(deleteActSave == false){
                sberror2.append("ファイル削除でも指定容量に足らず");
            }

        }catch (Throwable th){
            AppData.SCH2(th.toString());
            sberror2.append("容量削除処理015Error(Catch)");
        }
        return retTotal;
    }

    //指定フォルダ以下削除処理
    //boolean deleteingRootDirectory = 指定フォルダーも削除が false true:指定フォルダー以下のみ
    public static void DrectryDelete(File folder,boolean deleteingRootDirectory) throws Exception{
        // When deleteingRootDirectory is true, the folder's own path is remembered so the folder
        // itself is kept after its contents go. Recursive calls pass false, so every subfolder is
        // removed. A folder that does not exist is left as a no-op.
        try {
            String stRootPath = "";
            if (deleteingRootDirectory) {   //目的フォルダーを残す場合
                stRootPath = folder.toString();
            }

            if (folder.exists()) {
                if (folder.isFile()) {
                    //「ファイル」
                    if (folder.delete() == false) {
                        throw new Exception("JFileSearch DeleteDirectryError(F)");
                    }
                } else if (folder.isDirectory()) {
                    //「フォルダ」
                    File[] fileList = folder.listFiles();
                    // Children go first, since File.delete removes only empty directories.
                    for (int i = 0; i < fileList.length; i++) {
                        DrectryDelete(fileList[i], false);
                    }
                    if (stRootPath.compareTo(folder.toString()) != 0) {
                        if (folder.delete() == false) {
                            throw new Exception("JFileSearch DeleteDirectryError(D)");
                        }
                    }
                }
            }
            m_Debug = m_Debug + 1;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            // Every failure, including one rethrown from a nested call, is logged and replaced by
            // a generic Exception, so the caller sees the same message whatever failed.
            throw new Exception("JFileSearch DeleteDirectryError");
        }
    }

    public Date GetDate(long time){
        return null;
    }

    /**
     * 名称の検索比較。検索語に * (0文字以上) か ? (1文字) があればワイルドカードで全体を比較、
     * 無ければ名称に検索語を含むかで比較する
     */
    public static class StinrgComp1998 {
        public static boolean StringComp1998(String name, String pattern) {
            // Both branches compare case-sensitively.
            if (pattern.indexOf('*') < 0 && pattern.indexOf('?') < 0) {
                return name.contains(pattern);
            }
            return Wild(name, 0, pattern, 0);
        }

        static boolean Wild(String s, int si, String p, int pi) {
            // Matches p from pi against s from si: '?' consumes any one character, and every other
            // character must match exactly.
            while (pi < p.length()) {
                char c = p.charAt(pi);
                if (c == '*') {
                    // '*' tries every split, from matching nothing (k = si) to the whole rest (k =
                    // s.length()). For "abc" with "a*c", k = 1 fails on 'c' against 'b', and k = 2
                    // succeeds.
                    for (int k = si; k <= s.length(); k++) {
                        if (Wild(s, k, p, pi + 1)) return true;
                    }
                    return false;
                }
                if (si >= s.length()) return false;
                if (c != '?' && c != s.charAt(si)) return false;
                si++;
                pi++;
            }
            // Once the pattern is used up, it is a match only if the name is used up too, so "abc"
            // against "a?" fails.
            return si == s.length();
        }
    }
}
