/*
 * Binds the views of the brb3prop_rastersettei_view layout to typed final fields, so callers reach
 * each widget without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by resource id in a fixed order. Only when all of them are found
 * does it pass them to the private constructor. The first absent id stops the lookup and raises a
 * NullPointerException naming that id. Because instances come only from bind, every field of a
 * returned binding is set and non-null, and the root must be a LinearLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Holds one reference per required view. All fields are final and assigned once, so a binding
 * stays tied to the view tree it was created from.
 */
public final class Brb3propRastersetteiViewBinding implements ViewBinding {
    /**
     * The inflated root itself. getRoot returns it, and bind stores the same object in
     * brb3propRastersetteiViewLayout, so the two fields always refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same reference as rootView, exposed publicly. It is not looked up by id but taken from the
     * cast root.
     */
    @NonNull
    public final LinearLayout brb3propRastersetteiViewLayout;

    @NonNull
    public final EditText cpssetteiEdeiKikaitaka;

    @NonNull
    public final LinearLayout grLayout2019;

    @NonNull
    public final LinearLayout grLayout2019b;

    @NonNull
    public final LinearLayout grLayout2019c;

    @NonNull
    public final Button idok;

    @NonNull
    public final Button idokAfter;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

    @NonNull
    public final TextView rasset9maiDisp;

    @NonNull
    public final CheckBox rassetDisp;

    /**
     * The fields named rassetGr1 to rassetGr4 form four parallel sets, each with a name field, a
     * name plate layout, a radio button, and Sansyou and Syousai buttons. Only set 1 has the extra
     * SansyouTaikyuu button, so code that walks all four sets alike has no counterpart for it in
     * sets 2 to 4.
     */
    @NonNull
    public final EditTextNextFocus rassetGr1Name;

    @NonNull
    public final LinearLayout rassetGr1NamePlate;

    @NonNull
    public final RadioButton rassetGr1Number;

    @NonNull
    public final Button rassetGr1Sansyou;

    /**
     * Exists for group 1 only; groups 2 to 4 have no matching field.
     */
    @NonNull
    public final Button rassetGr1SansyouTaikyuu;

    @NonNull
    public final Button rassetGr1Syousai;

    @NonNull
    public final EditTextNextFocus rassetGr2Name;

    @NonNull
    public final LinearLayout rassetGr2NamePlate;

    @NonNull
    public final RadioButton rassetGr2Number;

    @NonNull
    public final Button rassetGr2Sansyou;

    @NonNull
    public final Button rassetGr2Syousai;

    @NonNull
    public final EditTextNextFocus rassetGr3Name;

    @NonNull
    public final LinearLayout rassetGr3NamePlate;

    @NonNull
    public final RadioButton rassetGr3Number;

    @NonNull
    public final Button rassetGr3Sansyou;

    @NonNull
    public final Button rassetGr3Syousai;

    @NonNull
    public final EditTextNextFocus rassetGr4Name;

    @NonNull
    public final LinearLayout rassetGr4NamePlate;

    @NonNull
    public final RadioButton rassetGr4Number;

    @NonNull
    public final Button rassetGr4Sansyou;

    @NonNull
    public final Button rassetGr4Syousai;

    @NonNull
    public final Button rassetReSetTest;

    @NonNull
    public final CheckBox rassetWakudisp;

    @NonNull
    public final CheckBox rassetZipreadafterdel;

    @NonNull
    public final Button spinnerBairitsuA;

    @NonNull
    public final Button spinnerBairitsuB;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup returned non-null. Many arguments share a type (LinearLayout, Button, CheckBox,
     * EditTextNextFocus). The argument order must therefore match the call in bind exactly,
     * because a swap would still compile but would wire the wrong view to a field.
     */
    private Brb3propRastersetteiViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brb3propRastersetteiViewLayout,
            @NonNull EditText cpssetteiEdeiKikaitaka, @NonNull LinearLayout grLayout2019,
            @NonNull LinearLayout grLayout2019b, @NonNull LinearLayout grLayout2019c,
            @NonNull Button idok, @NonNull Button idokAfter, @NonNull LinearLayout linearLayout1,
            @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
            @NonNull TextView rasset9maiDisp, @NonNull CheckBox rassetDisp,
            @NonNull EditTextNextFocus rassetGr1Name, @NonNull LinearLayout rassetGr1NamePlate,
            @NonNull RadioButton rassetGr1Number, @NonNull Button rassetGr1Sansyou,
            @NonNull Button rassetGr1SansyouTaikyuu, @NonNull Button rassetGr1Syousai,
            @NonNull EditTextNextFocus rassetGr2Name, @NonNull LinearLayout rassetGr2NamePlate,
            @NonNull RadioButton rassetGr2Number, @NonNull Button rassetGr2Sansyou,
            @NonNull Button rassetGr2Syousai, @NonNull EditTextNextFocus rassetGr3Name,
            @NonNull LinearLayout rassetGr3NamePlate, @NonNull RadioButton rassetGr3Number,
            @NonNull Button rassetGr3Sansyou, @NonNull Button rassetGr3Syousai,
            @NonNull EditTextNextFocus rassetGr4Name, @NonNull LinearLayout rassetGr4NamePlate,
            @NonNull RadioButton rassetGr4Number, @NonNull Button rassetGr4Sansyou,
            @NonNull Button rassetGr4Syousai, @NonNull Button rassetReSetTest,
            @NonNull CheckBox rassetWakudisp, @NonNull CheckBox rassetZipreadafterdel,
            @NonNull Button spinnerBairitsuA, @NonNull Button spinnerBairitsuB) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
        this.rootView = rootView;
        this.brb3propRastersetteiViewLayout = brb3propRastersetteiViewLayout;
        this.cpssetteiEdeiKikaitaka = cpssetteiEdeiKikaitaka;
        this.grLayout2019 = grLayout2019;
        this.grLayout2019b = grLayout2019b;
        this.grLayout2019c = grLayout2019c;
        this.idok = idok;
        this.idokAfter = idokAfter;
        this.linearLayout1 = linearLayout1;
        this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
        this.rasset9maiDisp = rasset9maiDisp;
        this.rassetDisp = rassetDisp;
        this.rassetGr1Name = rassetGr1Name;
        this.rassetGr1NamePlate = rassetGr1NamePlate;
        this.rassetGr1Number = rassetGr1Number;
        this.rassetGr1Sansyou = rassetGr1Sansyou;
        this.rassetGr1SansyouTaikyuu = rassetGr1SansyouTaikyuu;
        this.rassetGr1Syousai = rassetGr1Syousai;
        this.rassetGr2Name = rassetGr2Name;
        this.rassetGr2NamePlate = rassetGr2NamePlate;
        this.rassetGr2Number = rassetGr2Number;
        this.rassetGr2Sansyou = rassetGr2Sansyou;
        this.rassetGr2Syousai = rassetGr2Syousai;
        this.rassetGr3Name = rassetGr3Name;
        this.rassetGr3NamePlate = rassetGr3NamePlate;
        this.rassetGr3Number = rassetGr3Number;
        this.rassetGr3Sansyou = rassetGr3Sansyou;
        this.rassetGr3Syousai = rassetGr3Syousai;
        this.rassetGr4Name = rassetGr4Name;
        this.rassetGr4NamePlate = rassetGr4NamePlate;
        this.rassetGr4Number = rassetGr4Number;
        this.rassetGr4Sansyou = rassetGr4Sansyou;
        this.rassetGr4Syousai = rassetGr4Syousai;
        this.rassetReSetTest = rassetReSetTest;
        this.rassetWakudisp = rassetWakudisp;
        this.rassetZipreadafterdel = rassetZipreadafterdel;
        this.spinnerBairitsuA = spinnerBairitsuA;
        this.spinnerBairitsuB = spinnerBairitsuB;
    }

    /**
     * Returns the same LinearLayout that bind received, not a new container, so it is the view a
     * caller must place in a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static Brb3propRastersetteiViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Brb3propRastersetteiViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own
        // root rather than parent. parent is still passed so that the root's layout params are
        // built for that parent type. Attaching, when asked for, is then done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.brb3prop_rastersettei_view, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView throws
        // NullPointerException. When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so when a required view is missing, the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Takes a root already inflated from this layout. A root that is not a LinearLayout fails at
     * the cast below with ClassCastException before any lookup runs.
     */
    @NonNull
    public static Brb3propRastersetteiViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        // Each lookup writes id before searching, so when a break leaves this block, id still
        // holds the id that was not found. The only normal exit is the return at the end of the
        // block.
        missingId: {
            // Cast rather than looked up, because the root itself is this layout view. The same
            // cast is repeated for the constructor's first argument.
            LinearLayout brb3propRastersetteiViewLayout = (LinearLayout) rootView;

            id = R.id.cpssettei_edei_kikaitaka;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none has the id. The result is cast to the declared type at this assignment, so
            // a view that has this id but a different class throws ClassCastException instead of
            // breaking out.
            EditText cpssetteiEdeiKikaitaka = ViewBindings.findChildViewById(rootView, id);
            if (cpssetteiEdeiKikaitaka == null) {
                // Stops at the first absent view and checks no later ids, so only one missing id
                // is reported even if several are absent.
                break missingId;
            }

            id = R.id.gr_layout2019;
            LinearLayout grLayout2019 = ViewBindings.findChildViewById(rootView, id);
            if (grLayout2019 == null) {
                break missingId;
            }

            id = R.id.gr_layout2019b;
            LinearLayout grLayout2019b = ViewBindings.findChildViewById(rootView, id);
            if (grLayout2019b == null) {
                break missingId;
            }

            id = R.id.gr_layout2019c;
            LinearLayout grLayout2019c = ViewBindings.findChildViewById(rootView, id);
            if (grLayout2019c == null) {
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

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            // The custom scroll view type is looked up the same way as the platform widgets; only
            // the declared type of the result differs.
            id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
            vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (prpgpsippanVcscChildVcScrollView2 == null) {
                break missingId;
            }

            id = R.id.rasset_9mai_disp;
            TextView rasset9maiDisp = ViewBindings.findChildViewById(rootView, id);
            if (rasset9maiDisp == null) {
                break missingId;
            }

            id = R.id.rasset_disp;
            CheckBox rassetDisp = ViewBindings.findChildViewById(rootView, id);
            if (rassetDisp == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields. For example, if both rasset_gr1_name
            // and rasset_gr3_name are absent, rasset_gr1_name is checked first and is the id
            // reported.
            id = R.id.rasset_gr1_name;
            EditTextNextFocus rassetGr1Name = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr1Name == null) {
                break missingId;
            }

            id = R.id.rasset_gr1_name_plate;
            LinearLayout rassetGr1NamePlate = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr1NamePlate == null) {
                break missingId;
            }

            id = R.id.rasset_gr1_number;
            RadioButton rassetGr1Number = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr1Number == null) {
                break missingId;
            }

            id = R.id.rasset_gr1_sansyou;
            Button rassetGr1Sansyou = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr1Sansyou == null) {
                break missingId;
            }

            id = R.id.rasset_gr1_sansyou_taikyuu;
            Button rassetGr1SansyouTaikyuu = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr1SansyouTaikyuu == null) {
                break missingId;
            }

            id = R.id.rasset_gr1_syousai;
            Button rassetGr1Syousai = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr1Syousai == null) {
                break missingId;
            }

            id = R.id.rasset_gr2_name;
            EditTextNextFocus rassetGr2Name = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr2Name == null) {
                break missingId;
            }

            id = R.id.rasset_gr2_name_plate;
            LinearLayout rassetGr2NamePlate = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr2NamePlate == null) {
                break missingId;
            }

            id = R.id.rasset_gr2_number;
            RadioButton rassetGr2Number = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr2Number == null) {
                break missingId;
            }

            id = R.id.rasset_gr2_sansyou;
            Button rassetGr2Sansyou = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr2Sansyou == null) {
                break missingId;
            }

            id = R.id.rasset_gr2_syousai;
            Button rassetGr2Syousai = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr2Syousai == null) {
                break missingId;
            }

            id = R.id.rasset_gr3_name;
            EditTextNextFocus rassetGr3Name = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr3Name == null) {
                break missingId;
            }

            id = R.id.rasset_gr3_name_plate;
            LinearLayout rassetGr3NamePlate = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr3NamePlate == null) {
                break missingId;
            }

            id = R.id.rasset_gr3_number;
            RadioButton rassetGr3Number = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr3Number == null) {
                break missingId;
            }

            id = R.id.rasset_gr3_sansyou;
            Button rassetGr3Sansyou = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr3Sansyou == null) {
                break missingId;
            }

            id = R.id.rasset_gr3_syousai;
            Button rassetGr3Syousai = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr3Syousai == null) {
                break missingId;
            }

            id = R.id.rasset_gr4_name;
            EditTextNextFocus rassetGr4Name = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr4Name == null) {
                break missingId;
            }

            id = R.id.rasset_gr4_name_plate;
            LinearLayout rassetGr4NamePlate = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr4NamePlate == null) {
                break missingId;
            }

            id = R.id.rasset_gr4_number;
            RadioButton rassetGr4Number = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr4Number == null) {
                break missingId;
            }

            id = R.id.rasset_gr4_sansyou;
            Button rassetGr4Sansyou = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr4Sansyou == null) {
                break missingId;
            }

            id = R.id.rasset_gr4_syousai;
            Button rassetGr4Syousai = ViewBindings.findChildViewById(rootView, id);
            if (rassetGr4Syousai == null) {
                break missingId;
            }

            id = R.id.rasset_re_set_test;
            Button rassetReSetTest = ViewBindings.findChildViewById(rootView, id);
            if (rassetReSetTest == null) {
                break missingId;
            }

            id = R.id.rasset_wakudisp;
            CheckBox rassetWakudisp = ViewBindings.findChildViewById(rootView, id);
            if (rassetWakudisp == null) {
                break missingId;
            }

            id = R.id.rasset_zipreadafterdel;
            CheckBox rassetZipreadafterdel = ViewBindings.findChildViewById(rootView, id);
            if (rassetZipreadafterdel == null) {
                break missingId;
            }

            id = R.id.spinner_bairitsu_a;
            Button spinnerBairitsuA = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBairitsuA == null) {
                break missingId;
            }

            id = R.id.spinner_bairitsu_b;
            Button spinnerBairitsuB = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBairitsuB == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the private
            // root field, while brb3propRastersetteiViewLayout carries the same object for the
            // public one.
            return new Brb3propRastersetteiViewBinding((LinearLayout) rootView,
                    brb3propRastersetteiViewLayout, cpssetteiEdeiKikaitaka, grLayout2019,
                    grLayout2019b, grLayout2019c, idok, idokAfter, linearLayout1,
                    prpgpsippanVcscChildVcScrollView2, rasset9maiDisp, rassetDisp, rassetGr1Name,
                    rassetGr1NamePlate, rassetGr1Number, rassetGr1Sansyou, rassetGr1SansyouTaikyuu,
                    rassetGr1Syousai, rassetGr2Name, rassetGr2NamePlate, rassetGr2Number,
                    rassetGr2Sansyou, rassetGr2Syousai, rassetGr3Name, rassetGr3NamePlate,
                    rassetGr3Number, rassetGr3Sansyou, rassetGr3Syousai, rassetGr4Name,
                    rassetGr4NamePlate, rassetGr4Number, rassetGr4Sansyou, rassetGr4Syousai,
                    rassetReSetTest, rassetWakudisp, rassetZipreadafterdel, spinnerBairitsuA,
                    spinnerBairitsuB);
        }
        // Turns the numeric id kept from the failed lookup into its full resource name, of the
        // form package:id/entry. For example, if spinner_bairitsu_b was the absent view, the name
        // ends in id/spinner_bairitsu_b.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException rather than returning a
        // binding with a null field, which keeps every @NonNull field true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
