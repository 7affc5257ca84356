/*
 * Holds one jmiddleFileThumbnailOneIns and swaps in a fresh one on each clear or SetStart, so a
 * new file list never shares per-file state with an earlier load.
 */
package zallavan.aruq2026.imagegallery;

import android.graphics.Bitmap;

import selleNo.be.hm.primitive.JInteger;

import java.util.ArrayList;
import java.util.function.Consumer;

public class jmiddleFileThumbnail {

    jmiddleFileThumbnailOneIns m_ChangeInstanser = null;
    public void InstanceSet(){
        m_ChangeInstanser = new jmiddleFileThumbnailOneIns();
    }
    public void SetStart(ArrayList<String> files){
        clear();
        if(m_ChangeInstanser!=null) {
            m_ChangeInstanser.SetStart(files);
        }
    }
    public void DecordStart(int maxThreads,Consumer<Integer> finish,int arg1){
        if(m_ChangeInstanser!=null)
            m_ChangeInstanser.DecordStart(maxThreads,finish,arg1);
    }
    /**
     * Before any instance exists, it reports -1 and returns null.
     */
    public Bitmap LookAt(String pathin, JInteger successModeOut){
        if(m_ChangeInstanser!=null)
            return  m_ChangeInstanser.LookAt(pathin,successModeOut);
        else {
            successModeOut.SetValue(-1);
            return null;
        }
    }


    public void clear(){
        if(m_ChangeInstanser!=null) {
            // The flag only stops the old instance from queuing more decodes; tasks already queued
            // still run, but they write into the discarded instance.
            m_ChangeInstanser.m_LoadCanceller = true;
        }
        InstanceSet();
    }
}
