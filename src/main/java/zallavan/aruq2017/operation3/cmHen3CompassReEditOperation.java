/*
 * Lets the user tap an existing point on the map to reopen the compass traverse that contains it
 * for re-editing. A snapped apex is looked up in the compass data. If it belongs to a traverse,
 * the traverse name is shown and a confirmation dialog runs inside a dialog-disabling wrapper.
 * Accepting it ends this operation and starts the compass survey operation seeded with the
 * traverse's start and end points. It then saves a backup, switches the panel to the re-edit input
 * view and registers a copy of the traverse as the editing data. If a laser device MAC is
 * configured, it also offers to connect to the device.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininputReEdit;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.cmCopyUtil;

import java.util.ArrayList;

public class cmHen3CompassReEditOperation extends cmHenS2DirectScInterCaller{
	/**
	 * Shared across instances and only incremented, once per construction and inside callbacks.
	 */
	static int m_Debug=0;
	public cmHen3CompassReEditOperation( ActAndAruqActivity appPointa, A2DView screen ) {
		super(appPointa, screen);
        m_Debug++;
	}
	@Override
	public String GetModeName() {
		return "コンパス再編集点指示";
	}
	@Override
	public boolean isUndoStock(){
		return false;
	}

	@Override
	public void InitialingStart(){
		m_mainmapv_opeend_buttonenable=true;//終了ボタン使用可
		m_mainmapv_apexsnap_switchenable=false;//頂点スナップスイッチ禁止
		m_mainmapv_opePanelAllbuttonHide=true;//全てのボタン使用禁止

		super.InitialingStart();

        // Hides the confirm/finish button, so tapping a point is the only action this mode offers.
        showKakuteiOrSyuuryouButton(false);
	}

	@Override
    public boolean onSingleTapUpSnap(ApexFOne onSanpedTen,JDPoint weed) {
        // A tap that snapped to no apex is consumed without doing anything.
        if(onSanpedTen==null)
            return true;
        try{
            // The raw list is searched by the apex ID; only its first element is used, cast to
            // CpsTableAndroid.
            ArrayList touka = AppData2.GetCompassData().IsBspidRelation(onSanpedTen.getID());
            if (touka.size() > 0) {
                //トースト表示
                Toast.makeText(pappPointa, ((CpsTableAndroid) touka.get(0)).m_Name, Toast.LENGTH_SHORT).show();
                JDialogDisableBaser dlgFrg_input = new JDialogDisableBaser(0);
                // dlgind is the wrapper's dialog handle. Each branch that stops, whether by
                // cancel, empty MAC, declined connection or start failure, dismisses it; the
                // connect path instead passes it on to the Bluetooth link call.
                dlgFrg_input.BaseOfDisableRunMode(pappPointa, (dlgind)-> {
                        JAlertDialog2.showMessageType2Dismiss(pappPointa,"確認","コンパス再編集に移行します。\nよろしいですか？","はい","キャンセル",
                                new Dismiss2.Dismiss2B(touka.get(0)) {
                                    @Override
                                    public void DissmasFunction(Bundle args, boolean _m_objIns) {
                                        if(false==JAlertDialog2.isOk(args, _m_objIns)){
                                            dlgind.dismiss();
                                            return;
                                        }
                                        CpsTableAndroid cs = (CpsTableAndroid)m_HolderObject;
                                        //コンパスモードの中断
                                        onCancel();

                                        // A return of 1 means the survey operation started. The
                                        // current operation is then taken to be
                                        // cmHen3CompassSOperation.
                                        if( pappPointa.GetCadScreenFromBroad2().CommandProces_CompassStartOperation()==1){ //測量モード遷移
                                            cmHen3CompassSOperation operation = (cmHen3CompassSOperation) (pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2());
                                            // The end point is optional: a traverse without
                                            // m_EndPoint passes null.
                                            operation.SetBackupOutputPrepare(
                                                    new JDPoint(cs.m_StartPoint.m_x, cs.m_StartPoint.m_y),
                                                    cs.m_EndPoint != null ? new JDPoint(cs.m_EndPoint.m_x, cs.m_EndPoint.m_y) : null
                                            );
                                            pappPointa.DocumentSaveBackupStCallB("再CPS開始時",(id)->{ m_Debug++; });
                                            //コンパス入力ブロードにする
                                            pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininputReEdit.class.getName(), true); //b変数再設定
                                            pappPointa.GetCompassInputFromBroad2().m_SaveBreakFlag=true;

                                            //コンパスに指定した情報をインストール
                                                //編集コンパス情報を登録する
                                            AppData2.SetEdittingCompassData((CpsTableAndroid) cmCopyUtil.deepCopy((CpsTableAndroid) m_HolderObject));
                                            //自動起動（コンパス同時接続）していいかを聞く
                                            String macStr = AppData.m_Configsys.GetPropString("COMPASS_機器MAC");
                                            // An empty MAC setting means no laser device is
                                            // configured, so the connection prompt is skipped.
                                            if (macStr.compareTo("") != 0) {
                                                    JAlertDialog2.showMessageType2Dismiss(pappPointa,"レーザー距離計の確認","接続を開始しますか？","はい","キャンセル",
                                                            (args2, _m_objIns2) -> {
                                                                    if(JAlertDialog2.isOk(args2, _m_objIns2)) {
                                                                    pappPointa.BTConnecttionOnLinkExec(dlgind,pappPointa.GetCompassInputFromBroad2().m_LaerCompassEcnet);
                                                                    m_Debug++;
                                                                }
                                                                else{
                                                                    dlgind.dismiss();   //コンパスコマンドのダイアログを閉じる
                                                                    m_Debug++;
                                                                }
                                                            });
                                            } else {
                                                dlgind.dismiss();   //コンパスコマンドのダイアログを閉じる
                                            }
                                        }
                                        else{
                                            Toast.makeText(pappPointa,"コンパス入力遷移への失敗",Toast.LENGTH_SHORT).show();
                                            dlgind.dismiss();
                                        }
                                    }
                                });
                        });
                }
        }
        catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }
        return true;
    }
	@Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The whole handling is delegated to onSingleTapUpSnapB with false, and the tap is always
        // reported as consumed.
        onSingleTapUpSnapB(e,false);
        return true;
    }

	@Override
	public void onCancel(){
		try{
			onFinish();
		}
		catch(Throwable e){
            AppData.SCH2(e.toString());
		}
	}
	@Override
	public  void onFinish(){
		// Ends the operation and repaints so the CAD view reflects the changed selection list.
		m_proc_HoldView.m_pOperationSystem.OperationEND();
			//選択点変更に伴い、選択点リストが変わっているＣＡＤ面データを画面に反映する
        m_proc_HoldView.invalidate();
	}

	@Override
	public void VirualDraw(Canvas canvas) {
		super.VirualDraw(canvas); //前の処理
	}

	@Override
	public boolean isOpeKirikaeOk(){
		// Returning true allows another operation to replace this one.
		return true;
	}

}
