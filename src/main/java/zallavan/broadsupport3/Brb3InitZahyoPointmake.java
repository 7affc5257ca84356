/*
 * An input panel for the initial coordinate point, with X and Y fields prefilled with sample
 * values in debug mode and 0.000 otherwise. The OK button and the back button both parse the
 * fields into a PointExtraP, store it as AppData2's initial point, redraw the 2D view, pop the
 * panel and call m_CallBackOfZahyoKettei with 1. If parsing fails, the panel stays open; cancel
 * only pops it.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Consumer;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.PointExtraP;

import selleNo.ChildDialog.JAlertDialog2;

//初期座標点の入力窓
public class Brb3InitZahyoPointmake extends AxViewBase3 implements View.OnClickListener {
    //AndroidのContextクラスの優生クラスをこのアプリのAndroidActivityクラスから型取ったものに。
    public BearAruqPlaceActivity pappPointa = null;

    //呼び出し元へのコールバック。
    public Consumer<Integer> m_CallBackOfZahyoKettei = null;

    public Brb3InitZahyoPointmake(Context context) {
        super(context);

        // The context must be BearAruqPlaceActivity; exceptions while inflating or filling the
        // fields are ignored.
        pappPointa = (BearAruqPlaceActivity) context;
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_initzahyo_pointmake, this);

            this.findViewById(R.id.br2ok).setOnClickListener(this);
            this.findViewById(R.id.traceflic_rassel_end).setOnClickListener(this);

            {
                EditText holdbox2 = this.findViewById(R.id.br2editx);
                EditText edity = this.findViewById(R.id.br2edity);

                if (AppData.GetDebugMode()) {
                    holdbox2.setText("-101500.123");
                    edity.setText("-71522.887");
                } else {
                    holdbox2.setText("0.000");
                    edity.setText("0.000");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int BackButtonPressToOK() {
        //OKボタンをおしたことと同じ。
        if (this.InData()) {
            this.OnOK();
            return 2;
        } else {
            JAlertDialog2.showHai(pappPointa, "確認", "エラー発生:YH-0911");
            return 1;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {
    }

    @Override
    public void onClick(View v) {
        int tagName = v.getId();

        if (tagName == R.id.traceflic_rassel_end) {
            this.OnCancel();
            return;
        }

        // If InData fails, the panel stays open; InData has already reported the error through
        // SCH2.
        if (tagName == R.id.br2ok) {
            try {
                if (this.InData()) {
                    this.OnOK();
                }
            } catch (Throwable e) {
            }
            return;
        }
    }

    protected boolean InData() {
        // Parses both fields before storing anything, so an empty or non-numeric field throws
        // before the assignment below, leaving the previous initial point unchanged and returning
        // false.
        try {
            EditText holdbox2 = this.findViewById(R.id.br2editx);
            EditText edity = this.findViewById(R.id.br2edity);


            PointExtraP editKyokuten2 = new PointExtraP(java.lang.Double.POSITIVE_INFINITY, java.lang.Double.POSITIVE_INFINITY);
            {
                editKyokuten2.m_x = Double.parseDouble(holdbox2.getText().toString());
                editKyokuten2.m_y = Double.parseDouble(edity.getText().toString());
                // The new point gets m_knid 1 before it replaces the stored initial point.
                editKyokuten2.m_knid = 1;
            }
            AppData2.GetInitionPointData().m_InitiPoint = editKyokuten2;

            // Forces the 2D view to recalculate and redraw with the new point.
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);

            return true;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            return false;
        }
    }

    @Override
    public void OnCancel() {
        this.m_parentKanriClass2.popView();
    }

    //OKボタン挙動
    @Override
    public void OnOK() {
        // The panel is popped before the callback runs, so the callback sees it already removed.
        this.m_parentKanriClass2.popView();

        if (this.m_CallBackOfZahyoKettei != null) {
            this.m_CallBackOfZahyoKettei.accept(1);
        }
    }
}
