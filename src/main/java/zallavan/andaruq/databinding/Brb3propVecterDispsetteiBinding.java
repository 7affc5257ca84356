/*
 * Turns one inflated copy of layout brb3prop_vecter_dispsettei into an object whose public final
 * fields point at the root LinearLayout and at named views beneath it. The inflate overloads
 * create the view tree and hand its root to bind. bind looks up each required child by resource id
 * in a fixed order, then passes every result to the private constructor. If any lookup finds
 * nothing, construction is abandoned and a NullPointerException names the missing id. Fields are
 * set once, so a binding always refers to the same live views for its whole life.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Layout-file bindings for {@code brb3prop_vecter_dispsettei.xml}.
 */
public final class Brb3propVecterDispsetteiBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout object as br2PropVecterDispsettei, because bind passes the cast
     * root for both. This is the one getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposes the root publicly under a second name. bind does not look it up by id; it hands the
     * cast root view to this field as well as to rootView.
     */
    @NonNull
    public final LinearLayout br2PropVecterDispsettei;

    /**
     * Like every public field below, this is set once by the constructor from a view that bind
     * found beneath the root. The binding keeps a reference to the live view rather than a
     * snapshot, so changes made through the field show in the displayed hierarchy.
     */
    @NonNull
    public final Button idok;

    @NonNull
    public final Button idokAfter;

    /**
     * The two layoutBottomTab containers and linearLayout1 are required like any other child. If
     * the layout is edited to remove one of these ids, bind fails even if no caller uses the
     * field.
     */
    @NonNull
    public final LinearLayout layoutBottomTabArea;

    @NonNull
    public final LinearLayout layoutBottomTabs;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final CheckBox propVecdispChiban;

    @NonNull
    public final CheckBox propVecdispChibanzoku;

    /**
     * Typed as Button, like its SpinnerB partner and the other SpinnerA/SpinnerB pairs. The XML
     * element behind this id must be a Button or a subclass, because the assignment in bind casts
     * to this type and throws ClassCastException for any other class.
     */
    @NonNull
    public final Button propVecdispDispchibanselSpinnerA;

    @NonNull
    public final Button propVecdispDispchibanselSpinnerB;

    @NonNull
    public final Button propVecdispDispplineZokuselSpinnerA;

    @NonNull
    public final Button propVecdispDispplineZokuselSpinnerB;

    @NonNull
    public final Button propVecdispDispplygonZokuselSpinnerA;

    @NonNull
    public final Button propVecdispDispplygonZokuselSpinnerB;

    @NonNull
    public final Button propVecdispDisprosennamenselSpinnerA;

    @NonNull
    public final Button propVecdispDisprosennamenselSpinnerB;

    @NonNull
    public final LinearLayout propVecdispDispzoku;

    @NonNull
    public final Button propVecdispKakuchicolor;

    @NonNull
    public final CheckBox propVecdispKakuchicolor0;

    /**
     * Declared with the project type EditTextNextFocus, as is propVecdispLinehaba. The layout must
     * use that class or a subclass for these ids, or the cast in bind fails.
     */
    @NonNull
    public final EditTextNextFocus propVecdispKakuchicolorToukaritu;

    @NonNull
    public final TextView propVecdispKuiMarkDisp;

    /**
     * The four propVecdispKuisyu radio buttons are bound one by one. This class neither groups
     * them nor reads which one is checked; any such logic lives in the code that uses the binding.
     */
    @NonNull
    public final RadioButton propVecdispKuisyuBig;

    @NonNull
    public final RadioButton propVecdispKuisyuBigDebug;

    @NonNull
    public final RadioButton propVecdispKuisyuNone;

    @NonNull
    public final RadioButton propVecdispKuisyuNormal;

    @NonNull
    public final Button propVecdispLinecolor;

    @NonNull
    public final EditTextNextFocus propVecdispLinehaba;

    @NonNull
    public final CheckBox propVecdispLinename;

    @NonNull
    public final LinearLayout propVecdispLineporygonsyousail;

    @NonNull
    public final CheckBox propVecdispLinezoku;

    @NonNull
    public final Button propVecdispMarucolo1;

    @NonNull
    public final Button propVecdispMarucolo2;

    @NonNull
    public final Button propVecdispMarucolo3;

    @NonNull
    public final CheckBox propVecdispNakanuki;

    @NonNull
    public final Button propVecdispOther;

    @NonNull
    public final Button propVecdispPolygonselectSpinnerA;

    @NonNull
    public final Button propVecdispPolygonselectSpinnerB;

    @NonNull
    public final CheckBox propVecdispShow;

    @NonNull
    public final CheckBox propVecdispTenmaru;

    @NonNull
    public final CheckBox propVecdispTenmefontBig;

    @NonNull
    public final CheckBox propVecdispTenname;

    @NonNull
    public final LinearLayout propVecdispTensyousail;

    @NonNull
    public final CheckBox propVecdispWaku;

    @NonNull
    public final LinearLayout prpTenzukeiVcscTitle1;

    @NonNull
    public final LinearLayout prpTenzukeiVcscTitle2;

    @NonNull
    public final LinearLayout prpTenzukeiVcscTitle3;

    /**
     * Uses the custom vcScrollView2 type from another package, so bind needs the view under this
     * id to be an instance of that class.
     */
    @NonNull
    public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

    /**
     * The three tabVecdisp radio buttons are plain fields here. Nothing in this class links them
     * to the containers they sit beside or switches any content when one is checked.
     */
    @NonNull
    public final RadioButton tabVecdispColor;

    @NonNull
    public final RadioButton tabVecdispIppan;

    @NonNull
    public final RadioButton tabVecdispZokusei;

    @NonNull
    public final TextView textView9;

    /**
     * Private, so bind is the only way to create a binding. It takes views that bind has already
     * checked are non-null and stores them with no further checks. Several neighbouring parameters
     * share a type, so the argument order at the call site must match this list exactly.
     */
    private Brb3propVecterDispsetteiBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout br2PropVecterDispsettei,
            @NonNull Button idok,
            @NonNull Button idokAfter,
            @NonNull LinearLayout layoutBottomTabArea,
            @NonNull LinearLayout layoutBottomTabs,
            @NonNull LinearLayout linearLayout1,
            @NonNull CheckBox propVecdispChiban,
            @NonNull CheckBox propVecdispChibanzoku,
            @NonNull Button propVecdispDispchibanselSpinnerA,
            @NonNull Button propVecdispDispchibanselSpinnerB,
            @NonNull Button propVecdispDispplineZokuselSpinnerA,
            @NonNull Button propVecdispDispplineZokuselSpinnerB,
            @NonNull Button propVecdispDispplygonZokuselSpinnerA,
            @NonNull Button propVecdispDispplygonZokuselSpinnerB,
            @NonNull Button propVecdispDisprosennamenselSpinnerA,
            @NonNull Button propVecdispDisprosennamenselSpinnerB,
            @NonNull LinearLayout propVecdispDispzoku,
            @NonNull Button propVecdispKakuchicolor,
            @NonNull CheckBox propVecdispKakuchicolor0,
            @NonNull EditTextNextFocus propVecdispKakuchicolorToukaritu,
            @NonNull TextView propVecdispKuiMarkDisp,
            @NonNull RadioButton propVecdispKuisyuBig,
            @NonNull RadioButton propVecdispKuisyuBigDebug,
            @NonNull RadioButton propVecdispKuisyuNone,
            @NonNull RadioButton propVecdispKuisyuNormal,
            @NonNull Button propVecdispLinecolor,
            @NonNull EditTextNextFocus propVecdispLinehaba,
            @NonNull CheckBox propVecdispLinename,
            @NonNull LinearLayout propVecdispLineporygonsyousail,
            @NonNull CheckBox propVecdispLinezoku,
            @NonNull Button propVecdispMarucolo1,
            @NonNull Button propVecdispMarucolo2,
            @NonNull Button propVecdispMarucolo3,
            @NonNull CheckBox propVecdispNakanuki,
            @NonNull Button propVecdispOther,
            @NonNull Button propVecdispPolygonselectSpinnerA,
            @NonNull Button propVecdispPolygonselectSpinnerB,
            @NonNull CheckBox propVecdispShow,
            @NonNull CheckBox propVecdispTenmaru,
            @NonNull CheckBox propVecdispTenmefontBig,
            @NonNull CheckBox propVecdispTenname,
            @NonNull LinearLayout propVecdispTensyousail,
            @NonNull CheckBox propVecdispWaku,
            @NonNull LinearLayout prpTenzukeiVcscTitle1,
            @NonNull LinearLayout prpTenzukeiVcscTitle2,
            @NonNull LinearLayout prpTenzukeiVcscTitle3,
            @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
            @NonNull RadioButton tabVecdispColor,
            @NonNull RadioButton tabVecdispIppan,
            @NonNull RadioButton tabVecdispZokusei,
            @NonNull TextView textView9) {
        // When called from bind, rootView and br2PropVecterDispsettei receive the same object.
        this.rootView = rootView;
        this.br2PropVecterDispsettei = br2PropVecterDispsettei;
        this.idok = idok;
        this.idokAfter = idokAfter;
        this.layoutBottomTabArea = layoutBottomTabArea;
        this.layoutBottomTabs = layoutBottomTabs;
        this.linearLayout1 = linearLayout1;
        this.propVecdispChiban = propVecdispChiban;
        this.propVecdispChibanzoku = propVecdispChibanzoku;
        this.propVecdispDispchibanselSpinnerA = propVecdispDispchibanselSpinnerA;
        this.propVecdispDispchibanselSpinnerB = propVecdispDispchibanselSpinnerB;
        this.propVecdispDispplineZokuselSpinnerA = propVecdispDispplineZokuselSpinnerA;
        this.propVecdispDispplineZokuselSpinnerB = propVecdispDispplineZokuselSpinnerB;
        this.propVecdispDispplygonZokuselSpinnerA = propVecdispDispplygonZokuselSpinnerA;
        this.propVecdispDispplygonZokuselSpinnerB = propVecdispDispplygonZokuselSpinnerB;
        this.propVecdispDisprosennamenselSpinnerA = propVecdispDisprosennamenselSpinnerA;
        this.propVecdispDisprosennamenselSpinnerB = propVecdispDisprosennamenselSpinnerB;
        this.propVecdispDispzoku = propVecdispDispzoku;
        this.propVecdispKakuchicolor = propVecdispKakuchicolor;
        this.propVecdispKakuchicolor0 = propVecdispKakuchicolor0;
        this.propVecdispKakuchicolorToukaritu = propVecdispKakuchicolorToukaritu;
        this.propVecdispKuiMarkDisp = propVecdispKuiMarkDisp;
        this.propVecdispKuisyuBig = propVecdispKuisyuBig;
        this.propVecdispKuisyuBigDebug = propVecdispKuisyuBigDebug;
        this.propVecdispKuisyuNone = propVecdispKuisyuNone;
        this.propVecdispKuisyuNormal = propVecdispKuisyuNormal;
        this.propVecdispLinecolor = propVecdispLinecolor;
        this.propVecdispLinehaba = propVecdispLinehaba;
        this.propVecdispLinename = propVecdispLinename;
        this.propVecdispLineporygonsyousail = propVecdispLineporygonsyousail;
        this.propVecdispLinezoku = propVecdispLinezoku;
        this.propVecdispMarucolo1 = propVecdispMarucolo1;
        this.propVecdispMarucolo2 = propVecdispMarucolo2;
        this.propVecdispMarucolo3 = propVecdispMarucolo3;
        this.propVecdispNakanuki = propVecdispNakanuki;
        this.propVecdispOther = propVecdispOther;
        this.propVecdispPolygonselectSpinnerA = propVecdispPolygonselectSpinnerA;
        this.propVecdispPolygonselectSpinnerB = propVecdispPolygonselectSpinnerB;
        this.propVecdispShow = propVecdispShow;
        this.propVecdispTenmaru = propVecdispTenmaru;
        this.propVecdispTenmefontBig = propVecdispTenmefontBig;
        this.propVecdispTenname = propVecdispTenname;
        this.propVecdispTensyousail = propVecdispTensyousail;
        this.propVecdispWaku = propVecdispWaku;
        this.prpTenzukeiVcscTitle1 = prpTenzukeiVcscTitle1;
        this.prpTenzukeiVcscTitle2 = prpTenzukeiVcscTitle2;
        this.prpTenzukeiVcscTitle3 = prpTenzukeiVcscTitle3;
        this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
        this.tabVecdispColor = tabVecdispColor;
        this.tabVecdispIppan = tabVecdispIppan;
        this.tabVecdispZokusei = tabVecdispZokusei;
        this.textView9 = textView9;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower LinearLayout return type, so callers get
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached inflate: no parent and no attachment. With a null parent,
     * LayoutInflater does not turn the root's layout_ attributes into LayoutParams. Code that
     * later adds the returned root to a container must supply those params itself.
     */
    @NonNull
    public static Brb3propVecterDispsetteiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
     * false. Any failure from bind surfaces here after inflation has already run.
     */
    @NonNull
    public static Brb3propVecterDispsetteiBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false as attachToRoot, even when the caller asked to attach. A non-null
        // parent still lets LayoutInflater build the root's LayoutParams from it. With
        // attachToRoot true, inflate would return the parent instead of the layout root, which
        // bind could not cast to this layout's root.
        View root = inflater.inflate(R.layout.brb3prop_vecter_dispsettei, parent, false);
        // The add is done by hand so the root, not the parent, goes on to bind. A true flag with a
        // null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the add. If a required child is missing, the exception is thrown even
        // though the root is already inside parent.
        return bind(root);
    }

    /**
     * Builds a binding over an existing hierarchy of this layout, such as the one inflate creates.
     * It throws NullPointerException naming the first required id not found. It throws
     * ClassCastException if rootView is not a LinearLayout or if a found view is not the type of
     * its field.
     */
    @NonNull
    public static Brb3propVecterDispsetteiBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of the wrong type fails here with
        // ClassCastException rather than with the missing-view message.
        LinearLayout rootRoot = (LinearLayout) rootView;

        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, ready for the code after the block.
        int id;
        // Any missing child breaks out to the exception below with its id.
        missingId: {
            // id is reassigned just before each lookup, and the first absent view stops the scan,
            // so later ids are never checked. Example: if idok is present but idok_after is
            // absent, id equals R.id.idok_after at the break, and the message ends with that
            // entry's resource name.
            id = R.id.idok;
            // findChildViewById is generic, so the result is cast to the declared local type at
            // this assignment. A view with this id but another class therefore throws
            // ClassCastException rather than taking the null path. The search covers views beneath
            // rootView, not rootView itself.
            Button idok = ViewBindings.findChildViewById(rootView, id);
            if (idok == null) {
                break missingId;
            }

            id = R.id.idok_after;
            Button idokAfter = ViewBindings.findChildViewById(rootView, id);
            if (idokAfter == null) {
                break missingId;
            }

            id = R.id.layout_bottom_tab_area;
            LinearLayout layoutBottomTabArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomTabArea == null) {
                break missingId;
            }

            id = R.id.layout_bottom_tabs;
            LinearLayout layoutBottomTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomTabs == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_chiban;
            CheckBox propVecdispChiban = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispChiban == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_chibanzoku;
            CheckBox propVecdispChibanzoku = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispChibanzoku == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_dispchibansel_spinner_a;
            // The spinner ids are read into Button locals, matching the field types. Changing a
            // field to another widget type means changing both this local and the constructor
            // parameter.
            Button propVecdispDispchibanselSpinnerA = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispchibanselSpinnerA == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_dispchibansel_spinner_b;
            Button propVecdispDispchibanselSpinnerB = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispchibanselSpinnerB == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_disppline_zokusel_spinner_a;
            Button propVecdispDispplineZokuselSpinnerA = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispplineZokuselSpinnerA == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_disppline_zokusel_spinner_b;
            Button propVecdispDispplineZokuselSpinnerB = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispplineZokuselSpinnerB == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_dispplygon_zokusel_spinner_a;
            Button propVecdispDispplygonZokuselSpinnerA = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispplygonZokuselSpinnerA == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_dispplygon_zokusel_spinner_b;
            Button propVecdispDispplygonZokuselSpinnerB = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispplygonZokuselSpinnerB == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_disprosennamensel_spinner_a;
            Button propVecdispDisprosennamenselSpinnerA = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDisprosennamenselSpinnerA == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_disprosennamensel_spinner_b;
            Button propVecdispDisprosennamenselSpinnerB = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDisprosennamenselSpinnerB == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_dispzoku;
            LinearLayout propVecdispDispzoku = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispDispzoku == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kakuchicolor;
            Button propVecdispKakuchicolor = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKakuchicolor == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kakuchicolor_0;
            CheckBox propVecdispKakuchicolor0 = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKakuchicolor0 == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kakuchicolor_toukaritu;
            // The cast to EditTextNextFocus happens here. A plain EditText under this id would
            // pass the null check only to fail on the type.
            EditTextNextFocus propVecdispKakuchicolorToukaritu = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKakuchicolorToukaritu == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kui_mark_disp;
            TextView propVecdispKuiMarkDisp = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKuiMarkDisp == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kuisyu_big;
            // Each kuisyu radio button is its own required lookup. Removing any one of them from
            // the layout makes the whole bind fail, not just that field.
            RadioButton propVecdispKuisyuBig = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKuisyuBig == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kuisyu_big_debug;
            RadioButton propVecdispKuisyuBigDebug = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKuisyuBigDebug == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kuisyu_none;
            RadioButton propVecdispKuisyuNone = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKuisyuNone == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_kuisyu_normal;
            RadioButton propVecdispKuisyuNormal = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispKuisyuNormal == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_linecolor;
            Button propVecdispLinecolor = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispLinecolor == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_linehaba;
            EditTextNextFocus propVecdispLinehaba = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispLinehaba == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_linename;
            CheckBox propVecdispLinename = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispLinename == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_lineporygonsyousail;
            LinearLayout propVecdispLineporygonsyousail = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispLineporygonsyousail == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_linezoku;
            CheckBox propVecdispLinezoku = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispLinezoku == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_marucolo1;
            Button propVecdispMarucolo1 = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispMarucolo1 == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_marucolo2;
            Button propVecdispMarucolo2 = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispMarucolo2 == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_marucolo3;
            Button propVecdispMarucolo3 = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispMarucolo3 == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_nakanuki;
            CheckBox propVecdispNakanuki = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispNakanuki == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_other;
            Button propVecdispOther = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispOther == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_polygonselect_spinner_a;
            Button propVecdispPolygonselectSpinnerA = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispPolygonselectSpinnerA == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_polygonselect_spinner_b;
            Button propVecdispPolygonselectSpinnerB = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispPolygonselectSpinnerB == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_show;
            CheckBox propVecdispShow = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispShow == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_tenmaru;
            CheckBox propVecdispTenmaru = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispTenmaru == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_tenmefont_big;
            CheckBox propVecdispTenmefontBig = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispTenmefontBig == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_tenname;
            CheckBox propVecdispTenname = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispTenname == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_tensyousail;
            LinearLayout propVecdispTensyousail = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispTensyousail == null) {
                break missingId;
            }

            id = R.id.prop_vecdisp_waku;
            CheckBox propVecdispWaku = ViewBindings.findChildViewById(rootView, id);
            if (propVecdispWaku == null) {
                break missingId;
            }

            id = R.id.prp_tenzukei_vcsc_title1;
            LinearLayout prpTenzukeiVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (prpTenzukeiVcscTitle1 == null) {
                break missingId;
            }

            id = R.id.prp_tenzukei_vcsc_title2;
            LinearLayout prpTenzukeiVcscTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (prpTenzukeiVcscTitle2 == null) {
                break missingId;
            }

            id = R.id.prp_tenzukei_vcsc_title3;
            LinearLayout prpTenzukeiVcscTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (prpTenzukeiVcscTitle3 == null) {
                break missingId;
            }

            id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
            // The lookup is by id only. Whatever vcScrollView2 contains is reached through the
            // same search from rootView, not through this view.
            vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (prpgpsippanVcscChildVcScrollView2 == null) {
                break missingId;
            }

            id = R.id.tab_vecdisp_color;
            RadioButton tabVecdispColor = ViewBindings.findChildViewById(rootView, id);
            if (tabVecdispColor == null) {
                break missingId;
            }

            id = R.id.tab_vecdisp_ippan;
            RadioButton tabVecdispIppan = ViewBindings.findChildViewById(rootView, id);
            if (tabVecdispIppan == null) {
                break missingId;
            }

            id = R.id.tab_vecdisp_zokusei;
            RadioButton tabVecdispZokusei = ViewBindings.findChildViewById(rootView, id);
            if (tabVecdispZokusei == null) {
                break missingId;
            }

            // Last lookup. Getting past it means every id above resolved to a view of the expected
            // type.
            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // rootRoot is passed twice, filling both rootView and br2PropVecterDispsettei. The
            // remaining arguments must follow the constructor's parameter order. Many of them
            // share a type, such as Button or CheckBox, so a swap would still compile but would
            // leave fields pointing at the wrong views.
            return new Brb3propVecterDispsetteiBinding(
                    rootRoot,
                    rootRoot,
                    idok,
                    idokAfter,
                    layoutBottomTabArea,
                    layoutBottomTabs,
                    linearLayout1,
                    propVecdispChiban,
                    propVecdispChibanzoku,
                    propVecdispDispchibanselSpinnerA,
                    propVecdispDispchibanselSpinnerB,
                    propVecdispDispplineZokuselSpinnerA,
                    propVecdispDispplineZokuselSpinnerB,
                    propVecdispDispplygonZokuselSpinnerA,
                    propVecdispDispplygonZokuselSpinnerB,
                    propVecdispDisprosennamenselSpinnerA,
                    propVecdispDisprosennamenselSpinnerB,
                    propVecdispDispzoku,
                    propVecdispKakuchicolor,
                    propVecdispKakuchicolor0,
                    propVecdispKakuchicolorToukaritu,
                    propVecdispKuiMarkDisp,
                    propVecdispKuisyuBig,
                    propVecdispKuisyuBigDebug,
                    propVecdispKuisyuNone,
                    propVecdispKuisyuNormal,
                    propVecdispLinecolor,
                    propVecdispLinehaba,
                    propVecdispLinename,
                    propVecdispLineporygonsyousail,
                    propVecdispLinezoku,
                    propVecdispMarucolo1,
                    propVecdispMarucolo2,
                    propVecdispMarucolo3,
                    propVecdispNakanuki,
                    propVecdispOther,
                    propVecdispPolygonselectSpinnerA,
                    propVecdispPolygonselectSpinnerB,
                    propVecdispShow,
                    propVecdispTenmaru,
                    propVecdispTenmefontBig,
                    propVecdispTenname,
                    propVecdispTensyousail,
                    propVecdispWaku,
                    prpTenzukeiVcscTitle1,
                    prpTenzukeiVcscTitle2,
                    prpTenzukeiVcscTitle3,
                    prpgpsippanVcscChildVcScrollView2,
                    tabVecdispColor,
                    tabVecdispIppan,
                    tabVecdispZokusei,
                    textView9);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry form, for example one ending in id/idok_after, so the message names
        // the layout entry rather than a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Failing here with NullPointerException means a layout that lacks any required view fails
        // at bind time. It never yields a binding with a null field that would fail later on first
        // use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
