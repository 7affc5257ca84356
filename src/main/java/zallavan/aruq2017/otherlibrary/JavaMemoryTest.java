/*
 * Probes the largest byte array the Java heap will give, then reports it along with native memory
 * figures. menu_memory_sansyutuBigDec allocates from 560 decimal megabytes downward in steps of
 * 100. After each success it backs up and narrows the step to 50, then 10. Failure messages are
 * searched for a "free bytes and …MB" figure, which is kept in m_itizi_chk. On the final success
 * it frees the array and calls System.gc. It then posts a toast after 100 ms and, after 1000 ms,
 * menu_memory_sansyutuSmallDec, which after another 100 ms shows a dialog.
 */
package zallavan.aruq2017.otherlibrary;

import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;

public class JavaMemoryTest {
    ActAndAruqActivity	pappPointa = null;
    byte[]    testAlloc = null;
    public JavaMemoryTest(ActAndAruqActivity pap){
        pappPointa = pap;
    }

    public void menu_memory_sansyutuBigDec() {

        m_itizi_chk = "";
        try{
            SYSTEMTIME.GetLocalTimeF();
            testAlloc = null;
            int cnt = 560;
            // Step size in millions of bytes; its values 100, 50 and 10 also mark which refinement
            // stage the search is in.
            int zurasu = 100;		//M
            int mbStep = 1000000;

            while(true){
                int allocSize = cnt * mbStep;
                try {
                    testAlloc = new byte[allocSize];
                    testAlloc[allocSize - 1] = (byte)(0xff);		//実際に確保させるため末尾に書き込む
                    AppData.SCH2NoToastmm(String.format("try success %dM",  cnt ));
                }catch(Throwable ex){
                    m_Debug++;
                    AppData.SCH2NoToastmm(String.format("try dame %dM",  cnt ));
                    // If the exception text lacks this phrase or the following "MB", m_itizi_chk
                    // stays empty and the 100 ms toast is skipped.
                    int pos = ex.toString().indexOf("free bytes and ");
                    if(pos != -1){
                        try {
                            String here = ex.toString().substring(pos+"free bytes and ".length());
                            AppData.SCH2NoToastmm( here );
                            int msPos = here.indexOf("MB");
                            if(msPos != -1) {
                                m_itizi_chk = here.substring(0,msPos);
                                m_Debug++;
                            }
                        }catch(Throwable ex1){
                            AppData.SCH2NoToastmm(ex1.toString());
                        }
                        m_Debug++;
                    }
                }
                // A success at step 100 adds 140 and drops to step 50; a success at step 50 adds
                // 50 and drops to step 10. Each addition is followed by the subtraction below.
                // With a limit near 475M the tries are 560 (fail), 460 (ok), 550, 500 (fail), 450
                // (ok), 490, 480 (fail), 470 (ok), which breaks with cnt 470.
                if(testAlloc != null){
                    if(zurasu == 100){
                        cnt += zurasu + 40;		//最初は大きな刻みで
                        testAlloc = null;
                        zurasu = 50;
                    }else if(zurasu == 50){
                        testAlloc = null;
                        cnt += zurasu;
                        zurasu = 10;
                    }else{
                        m_Debug++;
                        break;
                    }
                }
                cnt -= zurasu;
                if(cnt == 350){
                    m_Debug++;
                }
                // Failing at every size down to 60 leaves testAlloc null, so the code below shows
                // the not-enough-memory toast.
                if(cnt <= 0){
                    cnt = 1;
                    break;
                }
            }
            // Reaching here with an array held means the step-10 stage succeeded, and cnt holds
            // that size in millions of bytes.
            if(testAlloc != null && cnt != 0){
                testAlloc = null;
                System.gc();

                // A final copy of cnt is made so the delayed lambdas can capture it.
                final int xxx = cnt;
                ActAndAruqActivity.m_handler.postDelayed(() -> {

                    if(m_itizi_chk.compareTo("") != 0){
                        String strxxx = String.format("(一時チェック) %s , %d",  m_itizi_chk , xxx);
                        Toast.makeText(pappPointa,
                                strxxx,Toast.LENGTH_SHORT).show();
                        AppData.SCH2NoToastmm(strxxx);
                    }

                },100);

                ActAndAruqActivity.m_handler.postDelayed(()->{
                    AppData.SCH2NoToastmm("menu_memory_sansyutuSmallDec start");
                    menu_memory_sansyutuSmallDec(xxx);
                },1000);
                return;
            }
            ActAndAruqActivity.m_handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(pappPointa, "メモリーが足りません。", Toast.LENGTH_SHORT).show();
                }

            });
        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }

    static int m_Debug;
    String m_itizi_chk = "";
    /**
     * xxx is the size found by the probe. It travels into the delayed task as an Integer held by
     * Runnable2 and is read back from m_HolderObject.
     */
    protected void menu_memory_sansyutuSmallDec(final int xxx) {

        try{
            SYSTEMTIME.GetLocalTimeF();
            testAlloc = null;
            AppData.SCH2NoToastmm("menu_memory_sansyutuSmallDec AAA");

            ActAndAruqActivity.m_handler.postDelayed(new Runnable2(Integer.valueOf(xxx)){

                @Override
                public void run(){

                    try {
                        final int xxxx = ((Integer)m_HolderObject).intValue();
                        AppData.SCH2NoToastmm("menu_memory_sansyutuSmallDec BBB");

                        // In the native memory text from AppData.GetMemory, each "#" becomes a
                        // line break and each "B" is followed by one, so every byte figure sits on
                        // its own line.
                        final String menuSt = AppData.GetMemory(pappPointa)
                                .replace("#", "\n")
                                .replace("B", "B\n");

                        final String tet2 ;
                        AppData.SCH2NoToastmm("menu_memory_sansyutuSmallDec CCC");
                        tet2 = String.format("Java:\n(一時チェック:%s , 簡易test:%d)\n" ,m_itizi_chk, xxxx)
                                + "\nndk:\n" + menuSt;


                        JAlertDialog2.showHai(pappPointa,"確認",tet2);

                        testAlloc = null;

                        AppData.SCH2NoToastmm("gc()直前");
                        System.gc();

                    }catch(Throwable ex){
                        AppData.SCH2(ex.toString());
                    }
                }
            },100);
        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }
}
