/*
 * A floating panel holding a list and an OK button, inflated from R.layout.modeless_of_minilist
 * into itself. The list height is set to wrap content, the OK button shows a toast until
 * SetOnItemClickOKButton replaces its listener, and the setters pass items and click listeners to
 * the ExpandableHeightListView. It reports ready only when the list's m_createive_initial flag and
 * this panel's own are both false, after which onLayoutAfterCall calls HeightChange1000nen100nen
 * on the list.
 */
package zallavan.aruq2017.modelessdlg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import zallavan.andaruq.R;

import java.util.ArrayList;

public class ModelessOfMiniList extends JModelessLinkLayout {


    public ModelessOfMiniList(Context context, RelativeLayout layoutBaseAFrame) {
            super(context, layoutBaseAFrame);

            try {
                // Inflates into this panel; any failure in inflation or setup is swallowed,
                // leaving the panel without these views.
                pappPointa.getLayoutInflater().inflate(R.layout.modeless_of_minilist, this);
                View vv = findViewById(R.id.listView1);
                ViewGroup.LayoutParams vvParams = vv.getLayoutParams();
                // Wrap content so the list's own height sets the panel's height.
                vvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                vv.setLayoutParams(vvParams);
                Button buttonOk= (Button) findViewById(R.id.okbutton);
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Default handler until SetOnItemClickOKButton replaces it.
                        Toast.makeText(pappPointa, "OKボタンが未処理です。",Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Throwable me){}
        }

    public void SetOnItemClickListener(AdapterView.OnItemClickListener callbackExe )
    {
        ExpandableHeightListView cL = (ExpandableHeightListView) findViewById(R.id.listView1);
        cL.setOnItemClickListener(callbackExe );
    }
    public void SetOnItemClickOKButton(View.OnClickListener callbackExe )
    {
        Button ctrl= (Button) findViewById(R.id.okbutton);
        ctrl.setOnClickListener(callbackExe);
    }


    public void SetListStrings(ArrayList<String> mstring, int curpos) {
        ExpandableHeightListView cL = (ExpandableHeightListView) findViewById(R.id.listView1);
        // curpos is passed to the list together with the items.
        cL.SetListStrings(mstring, curpos);
    }

    @Override
    public void onLayoutAfterCall(JModelessBase base) {
        ExpandableHeightListView cL = (ExpandableHeightListView) findViewById(R.id.listView1);
        cL.HeightChange1000nen100nen();
    }

    @Override
    public boolean isChildOnLayAfters() {
        ExpandableHeightListView cL =  (ExpandableHeightListView) findViewById(R.id.listView1);
        // Both flags must be false; until then the base panel keeps polling every 50 ms.
        return cL.m_createive_initial == false && m_createive_initial == false;
    }
}
