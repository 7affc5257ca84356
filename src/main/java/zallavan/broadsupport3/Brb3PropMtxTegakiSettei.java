/*
 * Edits three config values for the handwriting line layer: line color, line width and a display
 * flag. OnLayoutInitialAfter loads them from AppData.m_Configsys into the views. The OK button and
 * the back button write them back through indataTegaki, save the config map and then call OnOK.
 * OnOK reloads the map shapes and pops the view.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import selleNo.be.hm.base2.jbase;

import java.util.HashMap;

public class Brb3PropMtxTegakiSettei extends AxViewBase3 implements View.OnClickListener  {

    private static HashMap<Integer,Boolean> m_SyouryakuDispFontHolder = new HashMap<>();

    ActAndAruqActivity pappPointa = null;

    /**
     * Holds the chosen color between the picker callback and indataTegaki. It is loaded from
     * config index 14 and reaches the config only when the values are written back.
     */
    int m_tegaki_line_color = 0;


    public Brb3PropMtxTegakiSettei(Context context) {
        super(context);

        pappPointa = (ActAndAruqActivity)context;
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_hakeilayersettei_tegaki, this);

            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.tegaki_linecolor).setOnClickListener(this);
        }catch (Throwable e){
        }
    }

    @Override
    public String SetTitleBX3(){
        return( "手書き設定" );
    }

    @Override
    public void OnActive(int PriorityNo){
	    super.OnActive(PriorityNo);
    }

    @Override
    public int BackButtonPressToOK(){
        // The back button saves like OK does and returns 2.
        indataTegaki();
        AppData.m_Configsys.SaveMap();
	    OnOK();
        return 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter(){

        // 手書きラインカラー
        m_tegaki_line_color = AppData.m_Configsys.GetPropIndexInt(14,"LayMtxライン色#通常");
        // The swatch button shows the stored color as its background.
        findViewById(R.id.tegaki_linecolor).setBackgroundColor(m_tegaki_line_color);

        // 手書きライン幅
        int value;
        value  = AppData.m_Configsys.GetPropIndexInt( 14, "LayMtx通常線幅" );
        ((EditText)findViewById(R.id.tegaki_linehaba)).setText( String.valueOf(value) );

        // 手書きレイヤ表示
        CheckBox checkbox = (CheckBox) findViewById(R.id.tegakilayer_disp);
        boolean blnon = AppData.m_Configsys.GetPropBoolean( "手書きラインShow" );
        checkbox.setChecked( blnon );

    }

    @Override
    public void onClick(View view) {
        try {

            int Num = view.getId();

            if( Num == R.id.tegaki_linecolor ) {
                // The callback and the starting color are set on the picker after PushView has
                // returned it.
                Brb3ZPopBreakColorpic colorpic = (Brb3ZPopBreakColorpic)pappPointa.m_axBroad3Change.PushView( Brb3ZPopBreakColorpic.class.getName(),true ) ;
                colorpic.SetCallBack( line_color -> {
                    // The picker only updates the field and the swatch. Nothing is written to the
                    // config until OK or back.
                    m_tegaki_line_color = line_color;
                    findViewById(R.id.tegaki_linecolor).setBackgroundColor(m_tegaki_line_color);
                } );
                colorpic.m_front_color = m_tegaki_line_color;

                return;
            }

            // OK
            if( Num == R.id.idok ) {
                indataTegaki();
                AppData.m_Configsys.SaveMap();      // コンフィグファイルをセーブする
			    OnOK();
			    return;
            }


        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }

    }

    // INデータ 手書き
    private boolean indataTegaki(){
        try {
            int value;

            // 手書きラインカラー（INT)
            AppData.m_Configsys.SetPropIndexVal( 14, "LayMtxライン色#通常", String.valueOf(m_tegaki_line_color) );

            // 手書きライン幅(INT)
            EditText edittext = (EditText)findViewById(R.id.tegaki_linehaba);
            // Text that jbase.IntCheck rejects becomes width 1, so for example "3" stores 3 while
            // "abc" stores 1.
            if( jbase.IntCheck( edittext.getText().toString() ) ){
                value  = Integer.parseInt( edittext.getText().toString() );
            }else{
                value = 1;
            }

            AppData.m_Configsys.SetPropIndexVal(14, "LayMtx通常線幅", String.valueOf(value) );

            // 手書きレイヤ表示(Bool値）
            CheckBox checkbox = (CheckBox) findViewById(R.id.tegakilayer_disp);
            AppData.m_Configsys.SetPropBoolean( "手書きラインShow", checkbox.isChecked() );

            return( true );
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
        return false;
    }

    @Override
    public void OnCancel(){
        this.OnOK();
    }

    // 変更
    @Override
    public void OnOK(){
        try {
            // The shapes are reloaded and the view is invalidated before the pop, so the map
            // reflects the saved line settings.
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
            m_parentKanriClass2.popView();
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }




}
