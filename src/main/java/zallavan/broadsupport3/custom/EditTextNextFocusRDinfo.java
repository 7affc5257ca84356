/*
 * Switches an edit field between editable and read-only while keeping its original key listener,
 * text color and background so that editable mode can restore them. Each constructor runs
 * superConst and then backupSettings, which takes that snapshot and then applies editable mode.
 * setReadOnly and setEnabled share the read-only flag. When the view is disabled, the gray
 * background wins over both modes, and re-enabling reapplies whichever mode the flag holds.
 */
package zallavan.broadsupport3.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.util.AttributeSet;

import zallavan.andaruq.R;

public class EditTextNextFocusRDinfo extends EditTextNextFocus
{
    private KeyListener mDefaultKeyListener = null;
    private int mDefaultInputType = 0;
    boolean m_isReadOnly ;
    private int mDefaultTextColor; 

    public EditTextNextFocusRDinfo(Context context)
    {
        super(context);
        superConst(context);
        backupSettings();
    }

    public EditTextNextFocusRDinfo(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        superConst(context);
        backupSettings();
    }

    public EditTextNextFocusRDinfo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        superConst(context);
        backupSettings();
    }

    private void backupSettings() 
    {
        mDefaultKeyListener = this.getKeyListener();
        mDefaultInputType = this.getInputType();
        mDefaultTextColor=this.getCurrentTextColor();
        // The original background drawable is kept in a view tag because read-only mode replaces
        // it with a plain white color, and editable mode reads it back from this tag.
        setTag(R.id.init_layout_initial_drawableholder, this.getBackground());
        this.setReadOnly(false); 
    }

    public boolean isReadOnly(){ return m_isReadOnly; }

    public void setReadOnly(boolean onoff) 
    {
        m_isReadOnly=onoff;
        if( onoff ){
            this.setFocusable(false);
            this.setFocusableInTouchMode(false);           
            this.setCursorVisible(false);
            // A null key listener is what actually blocks typing; editable mode puts back the
            // listener saved at construction.
            this.setKeyListener(null);
            this.setTextColor(mDefaultTextColor);
            setBackgroundColor(Color.argb(255, 255, 255, 255));
        }else{
            this.setKeyListener(mDefaultKeyListener);
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);           
            this.setCursorVisible(true);
            this.setBackgroundDrawable((Drawable) getTag(R.id.init_layout_initial_drawableholder));
            this.setTextColor(mDefaultTextColor);             
        }
        // Both branches above replaced the background, so a disabled view would lose its gray look
        // without this step.
        boolean enable=this.isEnabled();
        if( !enable ){
            setEnabledInternal(enable);
        }
    }
    
    @Override
    public void setEnabled (boolean onoff)
    {
        super.setEnabled( onoff );
        setEnabledInternal( onoff );
    }


    /**
     * Enabling reruns setReadOnly with the current flag to rebuild that mode's background; for
     * example, read-only then disabled shows gray, and enabling again shows white. This cannot
     * loop, because setReadOnly only calls back here with false.
     */
    protected void setEnabledInternal(boolean onoff)
    {
        if( onoff ){
            setReadOnly(m_isReadOnly);
        }else{
            setBackgroundColor(Color.argb(255, 136, 136, 136));
        }
    }
    
}
