/*
 * Binds the views of the brb3prop_online_map_setting_view layout to typed, non-null fields, so
 * callers can reach each control without repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both pass the new tree to bind, or passes an
 * already inflated tree straight to bind. bind looks up every required child by id and stops at
 * the first one that is absent. When all are found, it passes them to the private constructor, so
 * an instance exists only when every field is filled. The included header is bound through its own
 * binding class and stored as that binding rather than as a view.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRakuHANoNandoku;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Holds one final reference per required view, each set once by the constructor. The root is kept
 * private and exposed only through getRoot, the single method the ViewBinding interface asks for,
 * so callers cannot replace it.
 */
public final class Brb3propOnlineMapSettingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar br2Map1Seek;
    @NonNull
    public final TextView br2Map1SeekValue;
    @NonNull
    public final SeekBar br2Map2Seek;
    @NonNull
    public final TextView br2Map2SeekValue;
    @NonNull
    public final TextView brBrkEdit1Caption;
    /**
     * Not looked up by id: bind casts rootView itself into this field, so this field and getRoot
     * return the same LinearLayout instance.
     */
    @NonNull
    public final LinearLayout brb3propOnlineMapSettingViewLayout;
    @NonNull
    public final Button btnClearCacheAll;
    @NonNull
    public final Button btnDlCurrentRange;
    @NonNull
    public final Button btnOnlineMapEturan;
    @NonNull
    public final Button btnOnlineMapMoveDown;
    @NonNull
    public final Button btnOnlineMapMoveUp;
    @NonNull
    public final Button btnOnlineMapTekiou;
    @NonNull
    public final Button btnXyzTileAdd;
    @NonNull
    public final Button btnXyzTileDelete;
    @NonNull
    public final Button btnXyzTileEdit;
    /**
     * Typed as Button, like cps19keiDispspinnerB, onlineMapSpinner1A and onlineMapSpinner1B, even
     * though the names say spinner. Only onlineMapSpinner2 is an actual Spinner, so code that
     * needs adapter or selection calls must use that one.
     */
    @NonNull
    public final Button cps19keiDispspinnerA;
    @NonNull
    public final Button cps19keiDispspinnerB;
    @NonNull
    public final LinearLayout dispMapSelectSpinner1Parent;
    @NonNull
    public final TextView dispMapSelectTitle;
    @NonNull
    public final LinearLayout eturanBack;
    @NonNull
    public final Button eturanBackBtn;
    @NonNull
    public final TextView gps19keichaneMessage1;
    @NonNull
    public final LinearLayout gpsSpinner1Parent;
    /**
     * Declared with the GridViewRakuHANoNandoku type, so the view at this id must be of that
     * class, or the implicit cast on assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridViewRakuHANoNandoku gridOnlineMapList;
    @NonNull
    public final Button idok;
    @NonNull
    public final Button idokAfter;
    /**
     * A nested binding rather than a view: the header's own views are reached through this object,
     * which bind built from the root view of the included layout.
     */
    @NonNull
    public final GridrecVeclistOnlineMapHeaderBinding includeOnlineMapHeader;
    @NonNull
    public final LinearLayout layMapList;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout mapCacheAllArea;
    @NonNull
    public final LinearLayout mapSyousaiToukaTitle;
    @NonNull
    public final TextView onlineMapCacheFileSize1;
    @NonNull
    public final TextView onlineMapCacheFileSize2;
    @NonNull
    public final TextView onlineMapCacheFileSizeAll;
    @NonNull
    public final LinearLayout onlineMapCoordinateSettingArea;
    @NonNull
    public final CheckBox onlineMapDisp;
    @NonNull
    public final TextView onlineMapExplanation1;
    @NonNull
    public final TextView onlineMapExplanation2;
    @NonNull
    public final LinearLayout onlineMapGridLayoutone;
    @NonNull
    public final CheckBox onlineMapHaniDlWaku;
    @NonNull
    public final Button onlineMapSpinner1A;
    @NonNull
    public final Button onlineMapSpinner1B;
    @NonNull
    public final Spinner onlineMapSpinner2;
    @NonNull
    public final TextView onlineMapSyousaiToukaTitle;
    @NonNull
    public final TextView propOnlineMapCounter;
    @NonNull
    public final RadioButton propOnlineMapUseRadio1;
    @NonNull
    public final RadioButton propOnlineMapUseRadio3;
    @NonNull
    public final LinearLayout prpcpsMapTitle1;
    @NonNull
    public final LinearLayout prpcpsVcscChildLayout1;
    /**
     * Same rule as gridOnlineMapList: the view at this id must be a vcScrollView2, or bind throws
     * ClassCastException while binding.
     */
    @NonNull
    public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;
    @NonNull
    public final LinearLayout svMapList;

    private Brb3propOnlineMapSettingViewBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar br2Map1Seek, @NonNull TextView br2Map1SeekValue,
            @NonNull SeekBar br2Map2Seek, @NonNull TextView br2Map2SeekValue,
            @NonNull TextView brBrkEdit1Caption, @NonNull LinearLayout brb3propOnlineMapSettingViewLayout,
            @NonNull Button btnClearCacheAll, @NonNull Button btnDlCurrentRange,
            @NonNull Button btnOnlineMapEturan, @NonNull Button btnOnlineMapMoveDown,
            @NonNull Button btnOnlineMapMoveUp, @NonNull Button btnOnlineMapTekiou,
            @NonNull Button btnXyzTileAdd, @NonNull Button btnXyzTileDelete,
            @NonNull Button btnXyzTileEdit, @NonNull Button cps19keiDispspinnerA,
            @NonNull Button cps19keiDispspinnerB, @NonNull LinearLayout dispMapSelectSpinner1Parent,
            @NonNull TextView dispMapSelectTitle, @NonNull LinearLayout eturanBack,
            @NonNull Button eturanBackBtn, @NonNull TextView gps19keichaneMessage1,
            @NonNull LinearLayout gpsSpinner1Parent, @NonNull GridViewRakuHANoNandoku gridOnlineMapList,
            @NonNull Button idok, @NonNull Button idokAfter,
            @NonNull GridrecVeclistOnlineMapHeaderBinding includeOnlineMapHeader,
            @NonNull LinearLayout layMapList, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout mapCacheAllArea, @NonNull LinearLayout mapSyousaiToukaTitle,
            @NonNull TextView onlineMapCacheFileSize1, @NonNull TextView onlineMapCacheFileSize2,
            @NonNull TextView onlineMapCacheFileSizeAll, @NonNull LinearLayout onlineMapCoordinateSettingArea,
            @NonNull CheckBox onlineMapDisp, @NonNull TextView onlineMapExplanation1,
            @NonNull TextView onlineMapExplanation2, @NonNull LinearLayout onlineMapGridLayoutone,
            @NonNull CheckBox onlineMapHaniDlWaku, @NonNull Button onlineMapSpinner1A,
            @NonNull Button onlineMapSpinner1B, @NonNull Spinner onlineMapSpinner2,
            @NonNull TextView onlineMapSyousaiToukaTitle, @NonNull TextView propOnlineMapCounter,
            @NonNull RadioButton propOnlineMapUseRadio1, @NonNull RadioButton propOnlineMapUseRadio3,
            @NonNull LinearLayout prpcpsMapTitle1, @NonNull LinearLayout prpcpsVcscChildLayout1,
            @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
            @NonNull LinearLayout svMapList) {
        // Plain assignments with no checks of their own; the non-null guarantee comes entirely
        // from the lookups in bind.
        this.rootView = rootView;
        this.br2Map1Seek = br2Map1Seek;
        this.br2Map1SeekValue = br2Map1SeekValue;
        this.br2Map2Seek = br2Map2Seek;
        this.br2Map2SeekValue = br2Map2SeekValue;
        this.brBrkEdit1Caption = brBrkEdit1Caption;
        this.brb3propOnlineMapSettingViewLayout = brb3propOnlineMapSettingViewLayout;
        this.btnClearCacheAll = btnClearCacheAll;
        this.btnDlCurrentRange = btnDlCurrentRange;
        this.btnOnlineMapEturan = btnOnlineMapEturan;
        this.btnOnlineMapMoveDown = btnOnlineMapMoveDown;
        this.btnOnlineMapMoveUp = btnOnlineMapMoveUp;
        this.btnOnlineMapTekiou = btnOnlineMapTekiou;
        this.btnXyzTileAdd = btnXyzTileAdd;
        this.btnXyzTileDelete = btnXyzTileDelete;
        this.btnXyzTileEdit = btnXyzTileEdit;
        this.cps19keiDispspinnerA = cps19keiDispspinnerA;
        this.cps19keiDispspinnerB = cps19keiDispspinnerB;
        this.dispMapSelectSpinner1Parent = dispMapSelectSpinner1Parent;
        this.dispMapSelectTitle = dispMapSelectTitle;
        this.eturanBack = eturanBack;
        this.eturanBackBtn = eturanBackBtn;
        this.gps19keichaneMessage1 = gps19keichaneMessage1;
        this.gpsSpinner1Parent = gpsSpinner1Parent;
        this.gridOnlineMapList = gridOnlineMapList;
        this.idok = idok;
        this.idokAfter = idokAfter;
        this.includeOnlineMapHeader = includeOnlineMapHeader;
        this.layMapList = layMapList;
        this.linearLayout1 = linearLayout1;
        this.mapCacheAllArea = mapCacheAllArea;
        this.mapSyousaiToukaTitle = mapSyousaiToukaTitle;
        this.onlineMapCacheFileSize1 = onlineMapCacheFileSize1;
        this.onlineMapCacheFileSize2 = onlineMapCacheFileSize2;
        this.onlineMapCacheFileSizeAll = onlineMapCacheFileSizeAll;
        this.onlineMapCoordinateSettingArea = onlineMapCoordinateSettingArea;
        this.onlineMapDisp = onlineMapDisp;
        this.onlineMapExplanation1 = onlineMapExplanation1;
        this.onlineMapExplanation2 = onlineMapExplanation2;
        this.onlineMapGridLayoutone = onlineMapGridLayoutone;
        this.onlineMapHaniDlWaku = onlineMapHaniDlWaku;
        this.onlineMapSpinner1A = onlineMapSpinner1A;
        this.onlineMapSpinner1B = onlineMapSpinner1B;
        this.onlineMapSpinner2 = onlineMapSpinner2;
        this.onlineMapSyousaiToukaTitle = onlineMapSyousaiToukaTitle;
        this.propOnlineMapCounter = propOnlineMapCounter;
        this.propOnlineMapUseRadio1 = propOnlineMapUseRadio1;
        this.propOnlineMapUseRadio3 = propOnlineMapUseRadio3;
        this.prpcpsMapTitle1 = prpcpsMapTitle1;
        this.prpcpsVcscChildLayout1 = prpcpsVcscChildLayout1;
        this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
        this.svMapList = svMapList;
    }

    /**
     * Returns the LinearLayout that was handed to bind, which is the view to place in a window or
     * parent. The return type narrows the interface's View to LinearLayout, so callers get
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes from the XML then have no parent to
     * build LayoutParams from and are not applied at this point, so use the three-argument form
     * whenever the parent is known.
     */
    @NonNull
    public static Brb3propOnlineMapSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the call
     * to parent.addView throws NullPointerException.
     */
    @NonNull
    public static Brb3propOnlineMapSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams, but attaching is
        // always left false here. LayoutInflater.inflate with attach set to true returns the
        // parent instead of the new root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.brb3prop_online_map_setting_view, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated LinearLayout while
        // still giving the caller the attached tree they asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups, and any missing-view exception, happen inside bind, after the tree may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts a tree from any source, such as one inflated elsewhere. rootView must be a
     * LinearLayout, and each id below must sit among its descendants; otherwise bind throws
     * NullPointerException for a missing id or ClassCastException for a wrong root or view type.
     */
    @NonNull
    public static Brb3propOnlineMapSettingViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // The labeled block lets every failed check jump to one shared error path with a break,
        // instead of repeating the throw after each lookup. Leaving the block normally cannot
        // happen, because its last statement returns.
        missingId: {
            // id is assigned before each lookup rather than after it, so when the check below
            // breaks out, id still names the view that was not found.
            id = R.id.br2_map1_seek;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants but not rootView itself. Its generic result is cast to SeekBar on this
            // assignment.
            SeekBar br2Map1Seek = ViewBindings.findChildViewById(rootView, id);
            if (br2Map1Seek == null) {
                break missingId;
            }

            id = R.id.br2_map1_seek_value;
            TextView br2Map1SeekValue = ViewBindings.findChildViewById(rootView, id);
            if (br2Map1SeekValue == null) {
                break missingId;
            }

            id = R.id.br2_map2_seek;
            SeekBar br2Map2Seek = ViewBindings.findChildViewById(rootView, id);
            if (br2Map2Seek == null) {
                break missingId;
            }

            id = R.id.br2_map2_seek_value;
            TextView br2Map2SeekValue = ViewBindings.findChildViewById(rootView, id);
            if (br2Map2SeekValue == null) {
                break missingId;
            }

            id = R.id.br_brk_edit1_caption;
            TextView brBrkEdit1Caption = ViewBindings.findChildViewById(rootView, id);
            if (brBrkEdit1Caption == null) {
                break missingId;
            }

            // The root is not looked up but cast directly. A root that is not a LinearLayout
            // throws ClassCastException here, after the first five lookups have already succeeded.
            LinearLayout brb3propOnlineMapSettingViewLayout = (LinearLayout) rootView;

            id = R.id.btn_clear_cache_all;
            Button btnClearCacheAll = ViewBindings.findChildViewById(rootView, id);
            if (btnClearCacheAll == null) {
                break missingId;
            }

            id = R.id.btn_dl_current_range;
            Button btnDlCurrentRange = ViewBindings.findChildViewById(rootView, id);
            if (btnDlCurrentRange == null) {
                break missingId;
            }

            id = R.id.btn_online_map_eturan;
            Button btnOnlineMapEturan = ViewBindings.findChildViewById(rootView, id);
            if (btnOnlineMapEturan == null) {
                break missingId;
            }

            id = R.id.btn_online_map_move_down;
            Button btnOnlineMapMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (btnOnlineMapMoveDown == null) {
                break missingId;
            }

            id = R.id.btn_online_map_move_up;
            Button btnOnlineMapMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnOnlineMapMoveUp == null) {
                break missingId;
            }

            id = R.id.btn_online_map_tekiou;
            Button btnOnlineMapTekiou = ViewBindings.findChildViewById(rootView, id);
            if (btnOnlineMapTekiou == null) {
                break missingId;
            }

            id = R.id.btn_xyz_tile_add;
            Button btnXyzTileAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzTileAdd == null) {
                break missingId;
            }

            id = R.id.btn_xyz_tile_delete;
            Button btnXyzTileDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzTileDelete == null) {
                break missingId;
            }

            id = R.id.btn_xyz_tile_edit;
            Button btnXyzTileEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzTileEdit == null) {
                break missingId;
            }

            // Looked up as a Button even though the id says spinner, so a layout that puts an
            // actual Spinner at this id fails the cast on this line.
            id = R.id.cps_19kei_dispspinner_a;
            Button cps19keiDispspinnerA = ViewBindings.findChildViewById(rootView, id);
            if (cps19keiDispspinnerA == null) {
                break missingId;
            }

            id = R.id.cps_19kei_dispspinner_b;
            Button cps19keiDispspinnerB = ViewBindings.findChildViewById(rootView, id);
            if (cps19keiDispspinnerB == null) {
                break missingId;
            }

            id = R.id.disp_map_select_spinner1_parent;
            LinearLayout dispMapSelectSpinner1Parent = ViewBindings.findChildViewById(rootView, id);
            if (dispMapSelectSpinner1Parent == null) {
                break missingId;
            }

            id = R.id.disp_map_select_title;
            TextView dispMapSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (dispMapSelectTitle == null) {
                break missingId;
            }

            id = R.id.eturan_back;
            LinearLayout eturanBack = ViewBindings.findChildViewById(rootView, id);
            if (eturanBack == null) {
                break missingId;
            }

            id = R.id.eturan_back_btn;
            Button eturanBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (eturanBackBtn == null) {
                break missingId;
            }

            id = R.id.gps_19keichane_message1;
            TextView gps19keichaneMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (gps19keichaneMessage1 == null) {
                break missingId;
            }

            id = R.id.gps_spinner1_parent;
            LinearLayout gpsSpinner1Parent = ViewBindings.findChildViewById(rootView, id);
            if (gpsSpinner1Parent == null) {
                break missingId;
            }

            // The custom grid class is checked on this assignment, so a layout that changes the
            // view class at this id fails here, before any later id is tried.
            id = R.id.grid_online_map_list;
            GridViewRakuHANoNandoku gridOnlineMapList = ViewBindings.findChildViewById(rootView, id);
            if (gridOnlineMapList == null) {
                break missingId;
            }

            id = R.id.idok;
            Button idok = ViewBindings.findChildViewById(rootView, id);
            if (idok == null) {
                break missingId;
            }

            id = R.id.idok_after;
            Button idokAfter = ViewBindings.findChildViewById(rootView, id);
            if (idokAfter == null) {
                break missingId;
            }

            id = R.id.include_online_map_header;
            // Fetched as a plain View because only its presence is checked here; its own children
            // are resolved by the nested binding on the next step.
            View includeOnlineMapHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeOnlineMapHeader == null) {
                break missingId;
            }
            // Delegates to the header binding's own bind before the remaining lookups continue.
            // Whatever that call does on failure, it does not go through the missingId block,
            // because only a break reaches the shared throw.
            GridrecVeclistOnlineMapHeaderBinding binding_includeOnlineMapHeader = GridrecVeclistOnlineMapHeaderBinding.bind(includeOnlineMapHeader);

            id = R.id.lay_map_list;
            LinearLayout layMapList = ViewBindings.findChildViewById(rootView, id);
            if (layMapList == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.map_cache_all_area;
            LinearLayout mapCacheAllArea = ViewBindings.findChildViewById(rootView, id);
            if (mapCacheAllArea == null) {
                break missingId;
            }

            id = R.id.map_syousai_touka_title;
            LinearLayout mapSyousaiToukaTitle = ViewBindings.findChildViewById(rootView, id);
            if (mapSyousaiToukaTitle == null) {
                break missingId;
            }

            id = R.id.online_map_cache_file_size1;
            TextView onlineMapCacheFileSize1 = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapCacheFileSize1 == null) {
                break missingId;
            }

            id = R.id.online_map_cache_file_size2;
            TextView onlineMapCacheFileSize2 = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapCacheFileSize2 == null) {
                break missingId;
            }

            id = R.id.online_map_cache_file_size_all;
            TextView onlineMapCacheFileSizeAll = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapCacheFileSizeAll == null) {
                break missingId;
            }

            id = R.id.online_map_coordinate_setting_area;
            LinearLayout onlineMapCoordinateSettingArea = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapCoordinateSettingArea == null) {
                break missingId;
            }

            id = R.id.online_map_disp;
            CheckBox onlineMapDisp = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapDisp == null) {
                break missingId;
            }

            id = R.id.online_map_explanation1;
            TextView onlineMapExplanation1 = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapExplanation1 == null) {
                break missingId;
            }

            id = R.id.online_map_explanation2;
            TextView onlineMapExplanation2 = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapExplanation2 == null) {
                break missingId;
            }

            id = R.id.online_map_grid_layoutone;
            LinearLayout onlineMapGridLayoutone = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapGridLayoutone == null) {
                break missingId;
            }

            id = R.id.online_map_hani_dl_waku;
            CheckBox onlineMapHaniDlWaku = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapHaniDlWaku == null) {
                break missingId;
            }

            // Another Button despite the spinner name, as is the view at online_map_spinner1_b
            // just below.
            id = R.id.online_map_spinner1_a;
            Button onlineMapSpinner1A = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapSpinner1A == null) {
                break missingId;
            }

            id = R.id.online_map_spinner1_b;
            Button onlineMapSpinner1B = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapSpinner1B == null) {
                break missingId;
            }

            // The only real Spinner among the spinner-named ids; binding it as a Spinner means a
            // Button at this id would fail the cast here.
            id = R.id.online_map_spinner2;
            Spinner onlineMapSpinner2 = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapSpinner2 == null) {
                break missingId;
            }

            id = R.id.online_map_syousai_touka_title;
            TextView onlineMapSyousaiToukaTitle = ViewBindings.findChildViewById(rootView, id);
            if (onlineMapSyousaiToukaTitle == null) {
                break missingId;
            }

            id = R.id.prop_online_map_counter;
            TextView propOnlineMapCounter = ViewBindings.findChildViewById(rootView, id);
            if (propOnlineMapCounter == null) {
                break missingId;
            }

            id = R.id.prop_online_map_use_radio1;
            RadioButton propOnlineMapUseRadio1 = ViewBindings.findChildViewById(rootView, id);
            if (propOnlineMapUseRadio1 == null) {
                break missingId;
            }

            id = R.id.prop_online_map_use_radio3;
            RadioButton propOnlineMapUseRadio3 = ViewBindings.findChildViewById(rootView, id);
            if (propOnlineMapUseRadio3 == null) {
                break missingId;
            }

            id = R.id.prpcps_map_title1;
            LinearLayout prpcpsMapTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (prpcpsMapTitle1 == null) {
                break missingId;
            }

            id = R.id.prpcps_vcsc_child_layout1;
            LinearLayout prpcpsVcscChildLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (prpcpsVcscChildLayout1 == null) {
                break missingId;
            }

            id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
            vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (prpgpsippanVcscChildVcScrollView2 == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means every required id was found with a
            // matching type.
            id = R.id.sv_map_list;
            LinearLayout svMapList = ViewBindings.findChildViewById(rootView, id);
            if (svMapList == null) {
                break missingId;
            }

            // rootView is cast again for the constructor's first argument. It is the same object
            // already stored as brb3propOnlineMapSettingViewLayout, so both fields refer to one
            // view. The arguments follow the constructor's parameter order exactly.
            return new Brb3propOnlineMapSettingViewBinding((LinearLayout) rootView, br2Map1Seek,
                    br2Map1SeekValue, br2Map2Seek, br2Map2SeekValue, brBrkEdit1Caption,
                    brb3propOnlineMapSettingViewLayout, btnClearCacheAll, btnDlCurrentRange,
                    btnOnlineMapEturan, btnOnlineMapMoveDown, btnOnlineMapMoveUp, btnOnlineMapTekiou,
                    btnXyzTileAdd, btnXyzTileDelete, btnXyzTileEdit, cps19keiDispspinnerA,
                    cps19keiDispspinnerB, dispMapSelectSpinner1Parent, dispMapSelectTitle,
                    eturanBack, eturanBackBtn, gps19keichaneMessage1, gpsSpinner1Parent,
                    gridOnlineMapList, idok, idokAfter, binding_includeOnlineMapHeader, layMapList,
                    linearLayout1, mapCacheAllArea, mapSyousaiToukaTitle, onlineMapCacheFileSize1,
                    onlineMapCacheFileSize2, onlineMapCacheFileSizeAll, onlineMapCoordinateSettingArea,
                    onlineMapDisp, onlineMapExplanation1, onlineMapExplanation2, onlineMapGridLayoutone,
                    onlineMapHaniDlWaku, onlineMapSpinner1A, onlineMapSpinner1B, onlineMapSpinner2,
                    onlineMapSyousaiToukaTitle, propOnlineMapCounter, propOnlineMapUseRadio1,
                    propOnlineMapUseRadio3, prpcpsMapTitle1, prpcpsVcscChildLayout1,
                    prpgpsippanVcscChildVcScrollView2, svMapList);
        }
        // Reached only through a break, with id holding the first id that was not found. The
        // resource name comes in the form package:id/entry, for example
        // "zallavan.andaruq:id/sv_map_list", which makes the failing view easy to find in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate and bind need no catch. A
        // layout that lacks a required view fails at binding time rather than later, when a field
        // would first be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
