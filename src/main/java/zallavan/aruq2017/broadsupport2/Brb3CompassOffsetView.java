/*
 * A view for entering compass offsets: instrument height and target height, plus instrument and
 * target horizontal offsets. The constructor reads the main compass input's two offset strings,
 * each in the form "instrument・target", through GetOffset2008Mode and fills four fields from them.
 * OK validates the fields and writes both strings back, or an empty string when both values are
 * zero, and sets the continuous flag. Cancel writes nothing. Both paths pop the view and then call
 * IsDispHitakasaRenzoku on the main input.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

public class Brb3CompassOffsetView extends AxViewBase3 implements View.OnClickListener {
	/**
	 * The host activity. The constructor casts the context to it outside the try, so any other
	 * kind of context throws ClassCastException.
	 */
	ActAndAruqActivity pappPointa = null;


	public Brb3CompassOffsetView(Context context  ) {
		super(context);
        pappPointa = (ActAndAruqActivity) context;
		try{
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_compass_offset, this);
            setWillNotDraw(false);
	
            //ok
            findViewById(R.id.br_ok).setOnClickListener( this );
            findViewById(R.id.br_cancel).setOnClickListener(this);
            findViewById(R.id.br_edtclear).setOnClickListener(this);
            findViewById(R.id.traceflic_rassel_end).setOnClickListener(this);



            //変数読込
            Brb3CompassMaininput cmi = pappPointa.GetCompassInputFromBroad2();
            // cof is null when both strings are empty or neither splits into two parts. In that
            // case the fields and checkbox keep their layout defaults.
            CpsHWOffsetClass cof = GetOffset2008Mode( cmi.m_OffsetOfTakasa , cmi.m_OffsetOfWide );
            if( cof != null )
            {
                EditText mokustr = (EditText) findViewById(R.id.br_cpsoffset_mokutaka);
                EditText kistr = (EditText) findViewById(R.id.br_cpsoffset_kitaka);
                EditText mokusuiheistr = (EditText) findViewById(R.id.br_cpsoffset_mokusuihei);
                EditText kisuiheistr = (EditText) findViewById(R.id.br_cpsoffset_kisuihei);

                // Locale.US keeps a dot decimal separator, matching the Double.parseDouble calls
                // in OnOK.
                mokustr.setText(String.format(Locale.US, "%.3f",cof.fh));
                kistr.setText( String.format(Locale.US, "%.3f",cof.ih));
                mokusuiheistr.setText(String.format(Locale.US, "%.3f",cof.wideMoku));
                kisuiheistr.setText( String.format(Locale.US, "%.3f",cof.wideKi));
                // The checkbox is only ever set to checked here, and only when the flag equals 1.
                if( cmi.m_CpsKitakasaRenzoku2 == 1 ){
                    CheckBox renzoku = (CheckBox) findViewById(R.id.br_cpsoffset_renzoku);
                    renzoku.setChecked(true);
                }


            }
        }
        catch( Exception e )
        {
            AppData.SCH2(e.toString() );
        }
    }

	@Override
    protected void onLayout(boolean flag, int left, int top, int right, int bottom)
    {
        super.onLayout(flag, left, top, right, bottom);

        // Resizing runs again on every layout pass, not only the first.
        LayoutAutoResizeing();

    }
	@Override
	protected void OnLayoutInitialAfter(){

        //キーボード出さないと
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            EditText edit = (EditText)findViewById(R.id.br_cpsoffset_mokutaka);

            edit.requestFocus();
            InputMethodManager inputMgr = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.showSoftInput( edit, InputMethodManager.SHOW_IMPLICIT);
        } , 400);



	}

	//===================
	//  押下アクション
	//===================
	@Override
	public void onClick(View v) {

		int id = v.getId();

		EditText mokustr = (EditText) findViewById(R.id.br_cpsoffset_mokutaka);
		EditText kistr = (EditText) findViewById(R.id.br_cpsoffset_kitaka);
        EditText mokusuiheistr = (EditText) findViewById(R.id.br_cpsoffset_mokusuihei);
        EditText kisuiheistr = (EditText) findViewById(R.id.br_cpsoffset_kisuihei);

        // Clearing leaves the fields empty; a later OK turns each empty field into "0".
        if( id == R.id.br_edtclear ){
            mokustr.setText( "" );
            kistr.setText( "" );
            mokusuiheistr.setText( "" );
            kisuiheistr.setText( "" );
        }else
        if( id == R.id.br_ok)
        {
            // Blank fields become "0" before validation, so an empty field means a zero offset.
            if( mokustr.getText().toString().compareTo("") == 0 ) mokustr.setText( "0" );
            if( kistr.getText().toString().compareTo("") == 0 ) kistr.setText( "0" );
            if( mokusuiheistr.getText().toString().compareTo("") == 0 ) mokusuiheistr.setText( "0" );
            if( kisuiheistr.getText().toString().compareTo("") == 0 ) kisuiheistr.setText( "0" );

            // Fields are checked in this order, and the first invalid one shows a toast and
            // returns without saving.
            if( jbase.DoubleCheck( mokustr.getText().toString() ) == false ){
                Toast.makeText(pappPointa, "目標高の入力が正しくありません。", Toast.LENGTH_SHORT).show();
                return;
            }
            if( jbase.DoubleCheck( kistr.getText().toString() ) == false ){
                    Toast.makeText(pappPointa, "器械高の入力が正しくありません。", Toast.LENGTH_SHORT).show();
                return;
            }
            if( jbase.DoubleCheck( mokusuiheistr.getText().toString() ) == false ){
                    Toast.makeText(pappPointa, "目標水平ｵﾌｾｯﾄの入力が正しくありません。", Toast.LENGTH_SHORT).show();
                return;
            }
            if( jbase.DoubleCheck( kisuiheistr.getText().toString() ) == false ){
                    Toast.makeText(pappPointa, "器械水平ｵﾌｾｯﾄの入力が正しくありません。", Toast.LENGTH_SHORT).show();
                return;
            }

            OnOK();
        }else
        if( id == R.id.br_cancel || id == R.id.traceflic_rassel_end )
        {
            OnCancel();
        }


		
	}

	
    //--------------------------------------------
    // キャンセル処理
    //--------------------------------------------
	@Override
	public void OnCancel() {
        // The view is popped before the main input refreshes its continuous-height display.
        m_parentKanriClass2.popView();

        Brb3CompassMaininput cmi = pappPointa.GetCompassInputFromBroad2();
        cmi.IsDispHitakasaRenzoku();

	}

    // ---------------------
    //  ＯＫ処理
    // ---------------------
	@Override        
	public void OnOK() {
		   
        EditText mokustr = (EditText) findViewById(R.id.br_cpsoffset_mokutaka);
        EditText kistr = (EditText) findViewById(R.id.br_cpsoffset_kitaka);
        EditText mokusuiheistr = (EditText) findViewById(R.id.br_cpsoffset_mokusuihei);
        EditText kisuiheistr = (EditText) findViewById(R.id.br_cpsoffset_kisuihei);

        Brb3CompassMaininput cmi = pappPointa.GetCompassInputFromBroad2();

        // These parses depend on onClick having already validated the text.
        double ih = Double.parseDouble(kistr.getText().toString());
        double fh = Double.parseDouble(mokustr.getText().toString());
        // Both zero gives an empty string meaning no offset. For example, instrument 1.5 and
        // target 0 give "1.500・0.000", with the instrument value first.
        if (jkeisan.EQ(ih, 0) && jkeisan.EQ(fh, 0)) {
            cmi.m_OffsetOfTakasa = "";//クリアなので
        } else {
            cmi.m_OffsetOfTakasa = String.format(Locale.US, "%.3f・%.3f", ih, fh);
        }

        double ih_suiheiWide = Double.parseDouble(kisuiheistr.getText().toString());
        double fh_suiheiWide = Double.parseDouble(mokusuiheistr.getText().toString());
        if( jkeisan.EQ(ih_suiheiWide , 0 ) && jkeisan.EQ(fh_suiheiWide , 0 )){
            cmi.m_OffsetOfWide = "";//クリアなので
        } else {
            cmi.m_OffsetOfWide = String.format(Locale.US, "%.3f・%.3f", ih_suiheiWide, fh_suiheiWide);
        }

        // The flag is reset first. It becomes 1 only when the box is checked and a height offset
        // string exists, so horizontal offsets alone never enable continuous mode.
        cmi.m_CpsKitakasaRenzoku2 = 0;
        CheckBox renzoku = (CheckBox) findViewById(R.id.br_cpsoffset_renzoku);
        if( renzoku.isChecked() ){
            if( cmi.m_OffsetOfTakasa.compareTo("") != 0 ) {
                //連続モードにする
                cmi.m_CpsKitakasaRenzoku2 = 1;
            }
        }

		m_parentKanriClass2.popView();

        cmi.IsDispHitakasaRenzoku();

    }

    //器械高・目標高のオフセット
    //x.xxx・x.xxx 器械・目標
    public static class CpsHWOffsetClass {
        public double ih = 0;
        public double fh = 0;

        /**
         * wideKi is the instrument side, paired with the first value of the horizontal string;
         * wideMoku is the target side.
         */
        public double wideKi = 0;        //水平距離の線形
        public double wideMoku = 0;

        /**
         * Uses exact == on all four values, not jkeisan.EQ, so a tiny nonzero value counts as
         * nonzero.
         */
        boolean isAlooZero(){
            return ( ih == 0 && fh == 0 && wideKi == 0 && wideMoku == 0) ? true : false;
        }
    }


    /**
     * Parses "a・b" strings: a string with other than two parts is ignored, and null comes back if
     * neither yields a pair. Any exception, including a null argument or an unparsable number, is
     * logged and the partly built object (or null) is returned.
     */
    static public CpsHWOffsetClass GetOffset2008Mode(String hitakasa , String suiheiWideOfst )
    {
        CpsHWOffsetClass cof = null;
        try {


            if( hitakasa.compareTo("") != 0 ) {
                String[] tanko = hitakasa.split("・");
                if (tanko.length == 2) {
                    cof = new CpsHWOffsetClass();
                    cof.ih = Double.parseDouble( tanko[0]);
                    cof.fh = Double.parseDouble( tanko[1]);
                }

            }

            if( suiheiWideOfst.compareTo("") != 0 ){
                String[] daai = suiheiWideOfst.split("・");
                if( daai.length == 2 ){
                    // The object is created here when no height pair was parsed, so horizontal
                    // offsets survive on their own with ih and fh left at 0.
                    if( cof == null ) cof = new CpsHWOffsetClass();//高低データーがなくても、水平値を残す


                    cof.wideKi = Double.parseDouble( daai[0]);
                    cof.wideMoku = Double.parseDouble( daai[1]);

                }
            }



        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

        return cof;



    }

}
