/*
 * Gives typed access to the views of the br2_main_cadscreen_sub_topstatus layout, whose root must
 * be a ConstraintLayout, and checks that each of them exists. Callers either let inflate build the
 * view tree from the layout resource, or pass an already inflated tree to bind. Both paths end in
 * bind, which looks up every child ID through requireView and then passes all the results to the
 * private constructor. The constructor only copies references into final fields, so a binding
 * stays tied to the one view tree it was built from, and getRoot returns that tree's root. A
 * missing ID, or a view of the wrong class, makes bind throw before any binding object exists.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.CustomTextView;

/**
 * br2_main_cadscreen_sub_topstatus レイアウトの ViewBinding。
 */
public final class Br2MainCadscreenSubTopstatusBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is the same object as br2MainCadscreenSubTopstatusLayout, because
     * bind passes one ConstraintLayout for both. It is private, so outside code reaches it only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root. bind casts the given root view to ConstraintLayout and passes that
     * single reference in twice, so this field and getRoot() return the same instance.
     */
    @NonNull
    public final ConstraintLayout br2MainCadscreenSubTopstatusLayout;

    /**
     * The child view fields start here. Each is filled from the requireView result for one R.id in
     * bind and is never reassigned, because every field is final. The declared type of a field is
     * the class that bind expects the layout to supply at that ID. The call site inserts a cast,
     * so a view of another class at that ID throws ClassCastException during bind.
     */
    @NonNull
    public final TextView brMainTopsCellline11;
    /**
     * Many fields come in pairs where the second name ends in 2dan, and each half is bound to its
     * own ID, here the one ending in _2dan. The binding treats the two as separate views and sets
     * nothing on either, so keeping a pair in step is up to the code that uses them.
     */
    @NonNull
    public final TextView brMainTopsCellline112dan;
    @NonNull
    public final TextView brMainTopsCellline11ura;
    @NonNull
    public final TextView brMainTopsCellline11ura2dan;
    /**
     * Typed LinearLayout, so the layout must place a LinearLayout or a subclass at
     * br_main_tops_cellline1_1waku. Code can change its orientation, weights or visibility through
     * this field without a cast.
     */
    @NonNull
    public final LinearLayout brMainTopsCellline11waku;
    @NonNull
    public final LinearLayout brMainTopsCellline11waku2dan;
    @NonNull
    public final LinearLayout brMainTopsCellline11wakuUra;
    @NonNull
    public final LinearLayout brMainTopsCellline11wakuUra2dan;
    /**
     * Typed CustomTextView rather than TextView, so the view at br_main_tops_cellline1_3age must
     * be that class or a subclass. Code that uses this field can call CustomTextView members
     * directly, without a cast.
     */
    @NonNull
    public final CustomTextView brMainTopsCellline13age;
    @NonNull
    public final TextView brMainTopsCellline13age2dan;
    @NonNull
    public final TextView brMainTopsCellline13ageHosei;
    @NonNull
    public final TextView brMainTopsCellline21;
    @NonNull
    public final TextView brMainTopsCellline212dan;
    @NonNull
    public final TextView brMainTopsCellline21Ura;
    @NonNull
    public final TextView brMainTopsCellline21Ura2dan;
    @NonNull
    public final LinearLayout brMainTopsCellline21waku;
    @NonNull
    public final LinearLayout brMainTopsCellline21waku2dan;
    @NonNull
    public final LinearLayout brMainTopsCellline21wakuUra;
    @NonNull
    public final LinearLayout brMainTopsCellline21wakuUra2dan;
    @NonNull
    public final TextView brMainTopsCelllineDop;
    @NonNull
    public final TextView brMainTopsCelllineDop2dan;
    @NonNull
    public final LinearLayout brMainTopsCelllineOowakuA;
    @NonNull
    public final LinearLayout brMainTopsCelllineOowakuA2dan;
    @NonNull
    public final LinearLayout brMainTopsCelllineOowakuAUra;
    @NonNull
    public final LinearLayout brMainTopsCelllineOowakuAUra2dan;
    @NonNull
    public final LinearLayout brMainTopsCelllineOowakuB;
    @NonNull
    public final LinearLayout brMainTopsCelllineOowakuB2dan;
    @NonNull
    public final TextView brMainTopsCelllineZ;
    @NonNull
    public final TextView brMainTopsCelllineZ2dan;
    /**
     * ImageView fields allow calls such as setImageResource. Like every field here they are looked
     * up once in bind, so if a view is later replaced in the tree, this binding still points at
     * the old one.
     */
    @NonNull
    public final ImageView brMainTopsDirectionIcon;
    @NonNull
    public final TextView brMainTopsDirectionLabel;
    @NonNull
    public final LinearLayout brMainTopsDirectionNaviGnss;
    @NonNull
    public final LinearLayout brMainTopsDirectionNaviPoint;
    @NonNull
    public final TextView brMainTopsDirectionPointLabel;
    @NonNull
    public final TextView brMainTopsDirectionValue;
    @NonNull
    public final TextView brMainTopsDistanceLabel;
    @NonNull
    public final TextView brMainTopsDistanceValue;
    @NonNull
    public final TextView brMainTopsHoui1Value;
    @NonNull
    public final TextView brMainTopsHoui2Value;
    /**
     * The Button fields only expose the buttons. The binding attaches no click listeners, so any
     * handling is set up by the code that holds this binding.
     */
    @NonNull
    public final Button brMainTopsMokuhyouDelete;
    @NonNull
    public final Button brMainTopsMokuhyouSelectA;
    @NonNull
    public final Button brMainTopsMokuhyouSelectB;
    @NonNull
    public final TextView brMainTopsStc19kei;
    @NonNull
    public final TextView brMainTopsStc19kei2dan;
    @NonNull
    public final LinearLayout brMainTopsStc19keiwaku;
    @NonNull
    public final LinearLayout brMainTopsStc19keiwaku2dan;
    @NonNull
    public final TextView brMainTopsStc3Eiseisuu;
    @NonNull
    public final TextView brMainTopsStc3Eiseisuu2dan;
    @NonNull
    public final LinearLayout brMainTopsStc3EiseisuuWaku;
    @NonNull
    public final LinearLayout brMainTopsStc3EiseisuuWaku2dan;
    @NonNull
    public final LinearLayout brMainTopsStc3GpsHojoarea;
    @NonNull
    public final LinearLayout brMainTopsStc3GpsHojoarea2dan;
    @NonNull
    public final TextView brMainTopsStc3Makita;
    @NonNull
    public final TextView brMainTopsStc3Makita2dan;
    @NonNull
    public final LinearLayout brMainTopsStc3Makitawaku;
    @NonNull
    public final LinearLayout brMainTopsStc3Makitawaku2dan;
    @NonNull
    public final TextView brMainTopsStc3Za;
    @NonNull
    public final TextView brMainTopsStc3Za2dan;
    @NonNull
    public final LinearLayout brMainTopsStc3Zawaku;
    @NonNull
    public final LinearLayout brMainTopsStc3Zawaku2dan;
    @NonNull
    public final TextView brMainTopsStc4Bt;
    @NonNull
    public final TextView brMainTopsStc4Bt2dan;
    @NonNull
    public final TextView brMainTopsStc4BtBatt;
    @NonNull
    public final ImageView brMainTopsStc4Icon;
    @NonNull
    public final LinearLayout brMainTopsStc4Zawaku;
    @NonNull
    public final LinearLayout brMainTopsStc4Zawaku2dan;
    /**
     * Unlike most of their neighbours, brMainTopsStc5Ntrip, brMainTopsStc5NtripIcon and
     * brMainTopsStc5Zawaku have no 2dan counterpart in this binding.
     */
    @NonNull
    public final TextView brMainTopsStc5Ntrip;
    @NonNull
    public final ImageView brMainTopsStc5NtripIcon;
    @NonNull
    public final LinearLayout brMainTopsStc5Zawaku;
    /**
     * A ConstraintLayout Barrier, held like any other view. The binding only exposes it, so
     * changing which views it references is left to the code that holds the binding.
     */
    @NonNull
    public final Barrier existingBottomBarrier;
    @NonNull
    public final LinearLayout existingCenterBlock;
    @NonNull
    public final LinearLayout existingCenterBlock2dan;
    /**
     * From here on the field names drop the brMainTops prefix, but the views are bound exactly
     * like the rest: by ID, under the same root.
     */
    @NonNull
    public final LinearLayout infoPanelBottomLeft;
    @NonNull
    public final TextView infoRow1;
    @NonNull
    public final LinearLayout llTotalDistanceToggle;
    @NonNull
    public final LinearLayout naviTargetPanelBottomLeft;
    /**
     * These four Button fields form two pairs, with and without the 2dan suffix. Each is a
     * distinct view, so changing the enabled state or text of one leaves its partner untouched.
     */
    @NonNull
    public final Button toobtntestTopsCompassbt;
    @NonNull
    public final Button toobtntestTopsCompassbt2dan;
    @NonNull
    public final Button toobtntestTopsCompassbtoff;
    @NonNull
    public final Button toobtntestTopsCompassbtoff2dan;
    @NonNull
    public final LinearLayout topStatusBarNaviGnss;
    @NonNull
    public final LinearLayout topStatusBarNaviSelect;
    @NonNull
    public final TextView tvTotalDistanceLabel;

    private Br2MainCadscreenSubTopstatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout br2MainCadscreenSubTopstatusLayout,
            @NonNull TextView brMainTopsCellline11,
            @NonNull TextView brMainTopsCellline112dan,
            @NonNull TextView brMainTopsCellline11ura,
            @NonNull TextView brMainTopsCellline11ura2dan,
            @NonNull LinearLayout brMainTopsCellline11waku,
            @NonNull LinearLayout brMainTopsCellline11waku2dan,
            @NonNull LinearLayout brMainTopsCellline11wakuUra,
            @NonNull LinearLayout brMainTopsCellline11wakuUra2dan,
            @NonNull CustomTextView brMainTopsCellline13age,
            @NonNull TextView brMainTopsCellline13age2dan,
            @NonNull TextView brMainTopsCellline13ageHosei,
            @NonNull TextView brMainTopsCellline21,
            @NonNull TextView brMainTopsCellline212dan,
            @NonNull TextView brMainTopsCellline21Ura,
            @NonNull TextView brMainTopsCellline21Ura2dan,
            @NonNull LinearLayout brMainTopsCellline21waku,
            @NonNull LinearLayout brMainTopsCellline21waku2dan,
            @NonNull LinearLayout brMainTopsCellline21wakuUra,
            @NonNull LinearLayout brMainTopsCellline21wakuUra2dan,
            @NonNull TextView brMainTopsCelllineDop,
            @NonNull TextView brMainTopsCelllineDop2dan,
            @NonNull LinearLayout brMainTopsCelllineOowakuA,
            @NonNull LinearLayout brMainTopsCelllineOowakuA2dan,
            @NonNull LinearLayout brMainTopsCelllineOowakuAUra,
            @NonNull LinearLayout brMainTopsCelllineOowakuAUra2dan,
            @NonNull LinearLayout brMainTopsCelllineOowakuB,
            @NonNull LinearLayout brMainTopsCelllineOowakuB2dan,
            @NonNull TextView brMainTopsCelllineZ,
            @NonNull TextView brMainTopsCelllineZ2dan,
            @NonNull ImageView brMainTopsDirectionIcon,
            @NonNull TextView brMainTopsDirectionLabel,
            @NonNull LinearLayout brMainTopsDirectionNaviGnss,
            @NonNull LinearLayout brMainTopsDirectionNaviPoint,
            @NonNull TextView brMainTopsDirectionPointLabel,
            @NonNull TextView brMainTopsDirectionValue,
            @NonNull TextView brMainTopsDistanceLabel,
            @NonNull TextView brMainTopsDistanceValue,
            @NonNull TextView brMainTopsHoui1Value,
            @NonNull TextView brMainTopsHoui2Value,
            @NonNull Button brMainTopsMokuhyouDelete,
            @NonNull Button brMainTopsMokuhyouSelectA,
            @NonNull Button brMainTopsMokuhyouSelectB,
            @NonNull TextView brMainTopsStc19kei,
            @NonNull TextView brMainTopsStc19kei2dan,
            @NonNull LinearLayout brMainTopsStc19keiwaku,
            @NonNull LinearLayout brMainTopsStc19keiwaku2dan,
            @NonNull TextView brMainTopsStc3Eiseisuu,
            @NonNull TextView brMainTopsStc3Eiseisuu2dan,
            @NonNull LinearLayout brMainTopsStc3EiseisuuWaku,
            @NonNull LinearLayout brMainTopsStc3EiseisuuWaku2dan,
            @NonNull LinearLayout brMainTopsStc3GpsHojoarea,
            @NonNull LinearLayout brMainTopsStc3GpsHojoarea2dan,
            @NonNull TextView brMainTopsStc3Makita,
            @NonNull TextView brMainTopsStc3Makita2dan,
            @NonNull LinearLayout brMainTopsStc3Makitawaku,
            @NonNull LinearLayout brMainTopsStc3Makitawaku2dan,
            @NonNull TextView brMainTopsStc3Za,
            @NonNull TextView brMainTopsStc3Za2dan,
            @NonNull LinearLayout brMainTopsStc3Zawaku,
            @NonNull LinearLayout brMainTopsStc3Zawaku2dan,
            @NonNull TextView brMainTopsStc4Bt,
            @NonNull TextView brMainTopsStc4Bt2dan,
            @NonNull TextView brMainTopsStc4BtBatt,
            @NonNull ImageView brMainTopsStc4Icon,
            @NonNull LinearLayout brMainTopsStc4Zawaku,
            @NonNull LinearLayout brMainTopsStc4Zawaku2dan,
            @NonNull TextView brMainTopsStc5Ntrip,
            @NonNull ImageView brMainTopsStc5NtripIcon,
            @NonNull LinearLayout brMainTopsStc5Zawaku,
            @NonNull Barrier existingBottomBarrier,
            @NonNull LinearLayout existingCenterBlock,
            @NonNull LinearLayout existingCenterBlock2dan,
            @NonNull LinearLayout infoPanelBottomLeft,
            @NonNull TextView infoRow1,
            @NonNull LinearLayout llTotalDistanceToggle,
            @NonNull LinearLayout naviTargetPanelBottomLeft,
            @NonNull Button toobtntestTopsCompassbt,
            @NonNull Button toobtntestTopsCompassbt2dan,
            @NonNull Button toobtntestTopsCompassbtoff,
            @NonNull Button toobtntestTopsCompassbtoff2dan,
            @NonNull LinearLayout topStatusBarNaviGnss,
            @NonNull LinearLayout topStatusBarNaviSelect,
            @NonNull TextView tvTotalDistanceLabel) {
        // Plain reference assignments with no checks. The fields point at the live views, so the
        // whole view tree stays reachable for as long as the binding itself is reachable.
        this.rootView = rootView;
        // Receives the same instance as rootView on the line before, which is why getRoot() and
        // this public field always agree.
        this.br2MainCadscreenSubTopstatusLayout = br2MainCadscreenSubTopstatusLayout;
        // From here each assignment pairs a parameter with the field of the same name. A typo that
        // assigned a parameter to the wrong same-typed field would compile and fail only at
        // runtime.
        this.brMainTopsCellline11 = brMainTopsCellline11;
        this.brMainTopsCellline112dan = brMainTopsCellline112dan;
        this.brMainTopsCellline11ura = brMainTopsCellline11ura;
        this.brMainTopsCellline11ura2dan = brMainTopsCellline11ura2dan;
        this.brMainTopsCellline11waku = brMainTopsCellline11waku;
        this.brMainTopsCellline11waku2dan = brMainTopsCellline11waku2dan;
        this.brMainTopsCellline11wakuUra = brMainTopsCellline11wakuUra;
        this.brMainTopsCellline11wakuUra2dan = brMainTopsCellline11wakuUra2dan;
        this.brMainTopsCellline13age = brMainTopsCellline13age;
        this.brMainTopsCellline13age2dan = brMainTopsCellline13age2dan;
        this.brMainTopsCellline13ageHosei = brMainTopsCellline13ageHosei;
        this.brMainTopsCellline21 = brMainTopsCellline21;
        this.brMainTopsCellline212dan = brMainTopsCellline212dan;
        this.brMainTopsCellline21Ura = brMainTopsCellline21Ura;
        this.brMainTopsCellline21Ura2dan = brMainTopsCellline21Ura2dan;
        this.brMainTopsCellline21waku = brMainTopsCellline21waku;
        this.brMainTopsCellline21waku2dan = brMainTopsCellline21waku2dan;
        this.brMainTopsCellline21wakuUra = brMainTopsCellline21wakuUra;
        this.brMainTopsCellline21wakuUra2dan = brMainTopsCellline21wakuUra2dan;
        this.brMainTopsCelllineDop = brMainTopsCelllineDop;
        this.brMainTopsCelllineDop2dan = brMainTopsCelllineDop2dan;
        this.brMainTopsCelllineOowakuA = brMainTopsCelllineOowakuA;
        this.brMainTopsCelllineOowakuA2dan = brMainTopsCelllineOowakuA2dan;
        this.brMainTopsCelllineOowakuAUra = brMainTopsCelllineOowakuAUra;
        this.brMainTopsCelllineOowakuAUra2dan = brMainTopsCelllineOowakuAUra2dan;
        this.brMainTopsCelllineOowakuB = brMainTopsCelllineOowakuB;
        this.brMainTopsCelllineOowakuB2dan = brMainTopsCelllineOowakuB2dan;
        this.brMainTopsCelllineZ = brMainTopsCelllineZ;
        this.brMainTopsCelllineZ2dan = brMainTopsCelllineZ2dan;
        this.brMainTopsDirectionIcon = brMainTopsDirectionIcon;
        this.brMainTopsDirectionLabel = brMainTopsDirectionLabel;
        this.brMainTopsDirectionNaviGnss = brMainTopsDirectionNaviGnss;
        this.brMainTopsDirectionNaviPoint = brMainTopsDirectionNaviPoint;
        this.brMainTopsDirectionPointLabel = brMainTopsDirectionPointLabel;
        this.brMainTopsDirectionValue = brMainTopsDirectionValue;
        this.brMainTopsDistanceLabel = brMainTopsDistanceLabel;
        this.brMainTopsDistanceValue = brMainTopsDistanceValue;
        this.brMainTopsHoui1Value = brMainTopsHoui1Value;
        this.brMainTopsHoui2Value = brMainTopsHoui2Value;
        this.brMainTopsMokuhyouDelete = brMainTopsMokuhyouDelete;
        this.brMainTopsMokuhyouSelectA = brMainTopsMokuhyouSelectA;
        this.brMainTopsMokuhyouSelectB = brMainTopsMokuhyouSelectB;
        this.brMainTopsStc19kei = brMainTopsStc19kei;
        this.brMainTopsStc19kei2dan = brMainTopsStc19kei2dan;
        this.brMainTopsStc19keiwaku = brMainTopsStc19keiwaku;
        this.brMainTopsStc19keiwaku2dan = brMainTopsStc19keiwaku2dan;
        this.brMainTopsStc3Eiseisuu = brMainTopsStc3Eiseisuu;
        this.brMainTopsStc3Eiseisuu2dan = brMainTopsStc3Eiseisuu2dan;
        this.brMainTopsStc3EiseisuuWaku = brMainTopsStc3EiseisuuWaku;
        this.brMainTopsStc3EiseisuuWaku2dan = brMainTopsStc3EiseisuuWaku2dan;
        this.brMainTopsStc3GpsHojoarea = brMainTopsStc3GpsHojoarea;
        this.brMainTopsStc3GpsHojoarea2dan = brMainTopsStc3GpsHojoarea2dan;
        this.brMainTopsStc3Makita = brMainTopsStc3Makita;
        this.brMainTopsStc3Makita2dan = brMainTopsStc3Makita2dan;
        this.brMainTopsStc3Makitawaku = brMainTopsStc3Makitawaku;
        this.brMainTopsStc3Makitawaku2dan = brMainTopsStc3Makitawaku2dan;
        this.brMainTopsStc3Za = brMainTopsStc3Za;
        this.brMainTopsStc3Za2dan = brMainTopsStc3Za2dan;
        this.brMainTopsStc3Zawaku = brMainTopsStc3Zawaku;
        this.brMainTopsStc3Zawaku2dan = brMainTopsStc3Zawaku2dan;
        this.brMainTopsStc4Bt = brMainTopsStc4Bt;
        this.brMainTopsStc4Bt2dan = brMainTopsStc4Bt2dan;
        this.brMainTopsStc4BtBatt = brMainTopsStc4BtBatt;
        this.brMainTopsStc4Icon = brMainTopsStc4Icon;
        this.brMainTopsStc4Zawaku = brMainTopsStc4Zawaku;
        this.brMainTopsStc4Zawaku2dan = brMainTopsStc4Zawaku2dan;
        this.brMainTopsStc5Ntrip = brMainTopsStc5Ntrip;
        this.brMainTopsStc5NtripIcon = brMainTopsStc5NtripIcon;
        this.brMainTopsStc5Zawaku = brMainTopsStc5Zawaku;
        // The Barrier is stored like the other views. Its position in the parameter list must
        // match its place in the argument list that bind builds.
        this.existingBottomBarrier = existingBottomBarrier;
        this.existingCenterBlock = existingCenterBlock;
        this.existingCenterBlock2dan = existingCenterBlock2dan;
        this.infoPanelBottomLeft = infoPanelBottomLeft;
        this.infoRow1 = infoRow1;
        this.llTotalDistanceToggle = llTotalDistanceToggle;
        this.naviTargetPanelBottomLeft = naviTargetPanelBottomLeft;
        this.toobtntestTopsCompassbt = toobtntestTopsCompassbt;
        this.toobtntestTopsCompassbt2dan = toobtntestTopsCompassbt2dan;
        this.toobtntestTopsCompassbtoff = toobtntestTopsCompassbtoff;
        this.toobtntestTopsCompassbtoff2dan = toobtntestTopsCompassbtoff2dan;
        this.topStatusBarNaviGnss = topStatusBarNaviGnss;
        this.topStatusBarNaviSelect = topStatusBarNaviSelect;
        // Last assignment. Every field is final and assigned once here, so a new ID in the layout
        // needs a field, a constructor parameter, an assignment and a bind lookup, all added in
        // matching positions.
        this.tvTotalDistanceLabel = tvTotalDistanceLabel;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower return type ConstraintLayout. Java allows
     * this as a covariant override, so callers get the concrete type without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored reference on every call; no lookup happens after bind.
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from and does
     * not keep the layout_ attributes on the root tag. When the root is later added to a
     * container, that container supplies its own default params unless the caller passes some.
     */
    @NonNull
    public static Br2MainCadscreenSubTopstatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent set to false. That skips parent.addView, which would
        // otherwise need a non-null parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. A null parent is passed to the
     * inflater without complaint, but parent.addView then dereferences it and throws
     * NullPointerException. The result is always a binding of the inflated layout, never of
     * parent.
     */
    @NonNull
    public static Br2MainCadscreenSubTopstatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when the caller asked to attach. With a parent
        // given, LayoutInflater still builds LayoutParams for the root from that parent. With
        // attach set to false it returns the inflated root itself. With true it would return
        // parent, and bind would then cast parent instead of the layout root.
        View root = inflater.inflate(R.layout.br2_main_cadscreen_sub_topstatus, parent, false);
        // Attaching happens here, after inflation, so root already carries the LayoutParams built
        // in the previous step. addView(View) uses those existing params instead of generating
        // defaults.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. If a view ID is missing or a class does not match, bind
        // throws while root is already a child of parent, so the view stays added even though no
        // binding is returned.
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout, including one inflated elsewhere. It builds a
     * new binding on every call, so two calls on the same tree give two bindings that share the
     * same view objects.
     */
    @NonNull
    public static Br2MainCadscreenSubTopstatusBinding bind(@NonNull View rootView) {
        // The root is obtained by a cast rather than an ID lookup, because requireView searches
        // the root's children. A root that is not a ConstraintLayout throws ClassCastException
        // here, before any child lookup.
        ConstraintLayout br2MainCadscreenSubTopstatusLayout = (ConstraintLayout) rootView;

        // Lookups run one after another in field order. The first absent ID stops bind with the
        // NullPointerException from requireView, so later IDs are never searched and no binding is
        // built. Each lookup's type T is inferred from its local variable, for example TextView
        // here.
        TextView brMainTopsCellline11 = requireView(rootView, R.id.br_main_tops_cellline1_1);
        TextView brMainTopsCellline112dan = requireView(rootView, R.id.br_main_tops_cellline1_1_2dan);
        TextView brMainTopsCellline11ura = requireView(rootView, R.id.br_main_tops_cellline1_1ura);
        TextView brMainTopsCellline11ura2dan = requireView(rootView, R.id.br_main_tops_cellline1_1ura_2dan);
        LinearLayout brMainTopsCellline11waku = requireView(rootView, R.id.br_main_tops_cellline1_1waku);
        LinearLayout brMainTopsCellline11waku2dan = requireView(rootView, R.id.br_main_tops_cellline1_1waku_2dan);
        LinearLayout brMainTopsCellline11wakuUra = requireView(rootView, R.id.br_main_tops_cellline1_1waku_ura);
        LinearLayout brMainTopsCellline11wakuUra2dan = requireView(rootView, R.id.br_main_tops_cellline1_1waku_ura_2dan);
        // Here the inferred T is CustomTextView. A plain TextView at br_main_tops_cellline1_3age
        // would pass requireView's null check and then fail the inserted cast with
        // ClassCastException.
        CustomTextView brMainTopsCellline13age = requireView(rootView, R.id.br_main_tops_cellline1_3age);
        TextView brMainTopsCellline13age2dan = requireView(rootView, R.id.br_main_tops_cellline1_3age_2dan);
        TextView brMainTopsCellline13ageHosei = requireView(rootView, R.id.br_main_tops_cellline1_3age_hosei);
        TextView brMainTopsCellline21 = requireView(rootView, R.id.br_main_tops_cellline2_1);
        TextView brMainTopsCellline212dan = requireView(rootView, R.id.br_main_tops_cellline2_1_2dan);
        TextView brMainTopsCellline21Ura = requireView(rootView, R.id.br_main_tops_cellline2_1_ura);
        TextView brMainTopsCellline21Ura2dan = requireView(rootView, R.id.br_main_tops_cellline2_1_ura_2dan);
        LinearLayout brMainTopsCellline21waku = requireView(rootView, R.id.br_main_tops_cellline2_1waku);
        LinearLayout brMainTopsCellline21waku2dan = requireView(rootView, R.id.br_main_tops_cellline2_1waku_2dan);
        LinearLayout brMainTopsCellline21wakuUra = requireView(rootView, R.id.br_main_tops_cellline2_1waku_ura);
        LinearLayout brMainTopsCellline21wakuUra2dan = requireView(rootView, R.id.br_main_tops_cellline2_1waku_ura_2dan);
        TextView brMainTopsCelllineDop = requireView(rootView, R.id.br_main_tops_cellline_dop);
        TextView brMainTopsCelllineDop2dan = requireView(rootView, R.id.br_main_tops_cellline_dop_2dan);
        LinearLayout brMainTopsCelllineOowakuA = requireView(rootView, R.id.br_main_tops_cellline_oowaku_a);
        LinearLayout brMainTopsCelllineOowakuA2dan = requireView(rootView, R.id.br_main_tops_cellline_oowaku_a_2dan);
        LinearLayout brMainTopsCelllineOowakuAUra = requireView(rootView, R.id.br_main_tops_cellline_oowaku_a_ura);
        LinearLayout brMainTopsCelllineOowakuAUra2dan = requireView(rootView, R.id.br_main_tops_cellline_oowaku_a_ura_2dan);
        LinearLayout brMainTopsCelllineOowakuB = requireView(rootView, R.id.br_main_tops_cellline_oowaku_b);
        LinearLayout brMainTopsCelllineOowakuB2dan = requireView(rootView, R.id.br_main_tops_cellline_oowaku_b_2dan);
        TextView brMainTopsCelllineZ = requireView(rootView, R.id.br_main_tops_cellline_z);
        TextView brMainTopsCelllineZ2dan = requireView(rootView, R.id.br_main_tops_cellline_z_2dan);
        ImageView brMainTopsDirectionIcon = requireView(rootView, R.id.br_main_tops_direction_icon);
        TextView brMainTopsDirectionLabel = requireView(rootView, R.id.br_main_tops_direction_label);
        LinearLayout brMainTopsDirectionNaviGnss = requireView(rootView, R.id.br_main_tops_direction_navi_gnss);
        LinearLayout brMainTopsDirectionNaviPoint = requireView(rootView, R.id.br_main_tops_direction_navi_point);
        TextView brMainTopsDirectionPointLabel = requireView(rootView, R.id.br_main_tops_direction_point_label);
        TextView brMainTopsDirectionValue = requireView(rootView, R.id.br_main_tops_direction_value);
        TextView brMainTopsDistanceLabel = requireView(rootView, R.id.br_main_tops_distance_label);
        TextView brMainTopsDistanceValue = requireView(rootView, R.id.br_main_tops_distance_value);
        TextView brMainTopsHoui1Value = requireView(rootView, R.id.br_main_tops_houi1_value);
        TextView brMainTopsHoui2Value = requireView(rootView, R.id.br_main_tops_houi2_value);
        // Button extends TextView, so a field typed Button needs an actual Button or a subclass at
        // that ID; a plain TextView there fails the cast.
        Button brMainTopsMokuhyouDelete = requireView(rootView, R.id.br_main_tops_mokuhyou_delete);
        Button brMainTopsMokuhyouSelectA = requireView(rootView, R.id.br_main_tops_mokuhyou_select_a);
        Button brMainTopsMokuhyouSelectB = requireView(rootView, R.id.br_main_tops_mokuhyou_select_b);
        TextView brMainTopsStc19kei = requireView(rootView, R.id.br_main_tops_stc_19kei);
        TextView brMainTopsStc19kei2dan = requireView(rootView, R.id.br_main_tops_stc_19kei_2dan);
        LinearLayout brMainTopsStc19keiwaku = requireView(rootView, R.id.br_main_tops_stc_19keiwaku);
        LinearLayout brMainTopsStc19keiwaku2dan = requireView(rootView, R.id.br_main_tops_stc_19keiwaku_2dan);
        TextView brMainTopsStc3Eiseisuu = requireView(rootView, R.id.br_main_tops_stc3_eiseisuu);
        TextView brMainTopsStc3Eiseisuu2dan = requireView(rootView, R.id.br_main_tops_stc3_eiseisuu_2dan);
        LinearLayout brMainTopsStc3EiseisuuWaku = requireView(rootView, R.id.br_main_tops_stc3_eiseisuu_waku);
        LinearLayout brMainTopsStc3EiseisuuWaku2dan = requireView(rootView, R.id.br_main_tops_stc3_eiseisuu_waku_2dan);
        LinearLayout brMainTopsStc3GpsHojoarea = requireView(rootView, R.id.br_main_tops_stc3_gps_hojoarea);
        LinearLayout brMainTopsStc3GpsHojoarea2dan = requireView(rootView, R.id.br_main_tops_stc3_gps_hojoarea_2dan);
        TextView brMainTopsStc3Makita = requireView(rootView, R.id.br_main_tops_stc3_makita);
        TextView brMainTopsStc3Makita2dan = requireView(rootView, R.id.br_main_tops_stc3_makita_2dan);
        LinearLayout brMainTopsStc3Makitawaku = requireView(rootView, R.id.br_main_tops_stc3_makitawaku);
        LinearLayout brMainTopsStc3Makitawaku2dan = requireView(rootView, R.id.br_main_tops_stc3_makitawaku_2dan);
        TextView brMainTopsStc3Za = requireView(rootView, R.id.br_main_tops_stc3_za);
        TextView brMainTopsStc3Za2dan = requireView(rootView, R.id.br_main_tops_stc3_za_2dan);
        LinearLayout brMainTopsStc3Zawaku = requireView(rootView, R.id.br_main_tops_stc3_zawaku);
        LinearLayout brMainTopsStc3Zawaku2dan = requireView(rootView, R.id.br_main_tops_stc3_zawaku_2dan);
        TextView brMainTopsStc4Bt = requireView(rootView, R.id.br_main_tops_stc4_bt);
        TextView brMainTopsStc4Bt2dan = requireView(rootView, R.id.br_main_tops_stc4_bt_2dan);
        TextView brMainTopsStc4BtBatt = requireView(rootView, R.id.br_main_tops_stc4_bt_batt);
        ImageView brMainTopsStc4Icon = requireView(rootView, R.id.br_main_tops_stc4_icon);
        LinearLayout brMainTopsStc4Zawaku = requireView(rootView, R.id.br_main_tops_stc4_zawaku);
        LinearLayout brMainTopsStc4Zawaku2dan = requireView(rootView, R.id.br_main_tops_stc4_zawaku_2dan);
        TextView brMainTopsStc5Ntrip = requireView(rootView, R.id.br_main_tops_stc5_ntrip);
        ImageView brMainTopsStc5NtripIcon = requireView(rootView, R.id.br_main_tops_stc5_ntrip_icon);
        LinearLayout brMainTopsStc5Zawaku = requireView(rootView, R.id.br_main_tops_stc5_zawaku);
        // This lookup works like the others because Barrier is a View subclass, which the bound T
        // extends View requires.
        Barrier existingBottomBarrier = requireView(rootView, R.id.existing_bottom_barrier);
        LinearLayout existingCenterBlock = requireView(rootView, R.id.existing_center_block);
        LinearLayout existingCenterBlock2dan = requireView(rootView, R.id.existing_center_block_2dan);
        LinearLayout infoPanelBottomLeft = requireView(rootView, R.id.info_panel_bottom_left);
        TextView infoRow1 = requireView(rootView, R.id.info_row1);
        LinearLayout llTotalDistanceToggle = requireView(rootView, R.id.ll_total_distance_toggle);
        LinearLayout naviTargetPanelBottomLeft = requireView(rootView, R.id.navi_target_panel_bottom_left);
        Button toobtntestTopsCompassbt = requireView(rootView, R.id.toobtntest_tops_compassbt);
        Button toobtntestTopsCompassbt2dan = requireView(rootView, R.id.toobtntest_tops_compassbt_2dan);
        Button toobtntestTopsCompassbtoff = requireView(rootView, R.id.toobtntest_tops_compassbtoff);
        Button toobtntestTopsCompassbtoff2dan = requireView(rootView, R.id.toobtntest_tops_compassbtoff_2dan);
        LinearLayout topStatusBarNaviGnss = requireView(rootView, R.id.top_status_bar_navi_gnss);
        LinearLayout topStatusBarNaviSelect = requireView(rootView, R.id.top_status_bar_navi_select);
        // Last lookup. Once it returns, every reference is known to be non-null, which lets the
        // constructor and the @NonNull fields skip checks of their own.
        TextView tvTotalDistanceLabel = requireView(rootView, R.id.tv_total_distance_label);

        // The layout root is passed twice: once for the private rootView field and once for the
        // public br2MainCadscreenSubTopstatusLayout field. The remaining arguments must stay in
        // the order of the constructor parameters, since same-typed arguments in swapped places
        // would still compile.
        return new Br2MainCadscreenSubTopstatusBinding(
                br2MainCadscreenSubTopstatusLayout,
                br2MainCadscreenSubTopstatusLayout,
                brMainTopsCellline11,
                brMainTopsCellline112dan,
                brMainTopsCellline11ura,
                brMainTopsCellline11ura2dan,
                brMainTopsCellline11waku,
                brMainTopsCellline11waku2dan,
                brMainTopsCellline11wakuUra,
                brMainTopsCellline11wakuUra2dan,
                brMainTopsCellline13age,
                brMainTopsCellline13age2dan,
                brMainTopsCellline13ageHosei,
                brMainTopsCellline21,
                brMainTopsCellline212dan,
                brMainTopsCellline21Ura,
                brMainTopsCellline21Ura2dan,
                brMainTopsCellline21waku,
                brMainTopsCellline21waku2dan,
                brMainTopsCellline21wakuUra,
                brMainTopsCellline21wakuUra2dan,
                brMainTopsCelllineDop,
                brMainTopsCelllineDop2dan,
                brMainTopsCelllineOowakuA,
                brMainTopsCelllineOowakuA2dan,
                brMainTopsCelllineOowakuAUra,
                brMainTopsCelllineOowakuAUra2dan,
                brMainTopsCelllineOowakuB,
                brMainTopsCelllineOowakuB2dan,
                brMainTopsCelllineZ,
                brMainTopsCelllineZ2dan,
                brMainTopsDirectionIcon,
                brMainTopsDirectionLabel,
                brMainTopsDirectionNaviGnss,
                brMainTopsDirectionNaviPoint,
                brMainTopsDirectionPointLabel,
                brMainTopsDirectionValue,
                brMainTopsDistanceLabel,
                brMainTopsDistanceValue,
                brMainTopsHoui1Value,
                brMainTopsHoui2Value,
                brMainTopsMokuhyouDelete,
                brMainTopsMokuhyouSelectA,
                brMainTopsMokuhyouSelectB,
                brMainTopsStc19kei,
                brMainTopsStc19kei2dan,
                brMainTopsStc19keiwaku,
                brMainTopsStc19keiwaku2dan,
                brMainTopsStc3Eiseisuu,
                brMainTopsStc3Eiseisuu2dan,
                brMainTopsStc3EiseisuuWaku,
                brMainTopsStc3EiseisuuWaku2dan,
                brMainTopsStc3GpsHojoarea,
                brMainTopsStc3GpsHojoarea2dan,
                brMainTopsStc3Makita,
                brMainTopsStc3Makita2dan,
                brMainTopsStc3Makitawaku,
                brMainTopsStc3Makitawaku2dan,
                brMainTopsStc3Za,
                brMainTopsStc3Za2dan,
                brMainTopsStc3Zawaku,
                brMainTopsStc3Zawaku2dan,
                brMainTopsStc4Bt,
                brMainTopsStc4Bt2dan,
                brMainTopsStc4BtBatt,
                brMainTopsStc4Icon,
                brMainTopsStc4Zawaku,
                brMainTopsStc4Zawaku2dan,
                brMainTopsStc5Ntrip,
                brMainTopsStc5NtripIcon,
                brMainTopsStc5Zawaku,
                existingBottomBarrier,
                existingCenterBlock,
                existingCenterBlock2dan,
                infoPanelBottomLeft,
                infoRow1,
                llTotalDistanceToggle,
                naviTargetPanelBottomLeft,
                toobtntestTopsCompassbt,
                toobtntestTopsCompassbt2dan,
                toobtntestTopsCompassbtoff,
                toobtntestTopsCompassbtoff2dan,
                topStatusBarNaviGnss,
                topStatusBarNaviSelect,
                tvTotalDistanceLabel);
    }

    // 子ビューを ID で取得し、見つからなければ ID 名付きで NullPointerException を投げる
    @NonNull
    private static <T extends View> T requireView(@NonNull View rootView, int id) {
        // findChildViewById returns null when no view with that ID is found among rootView's
        // descendants, so the null test below is how a missing ID is detected. The result is cast
        // to T without a check, so a view of the wrong class only shows up at the caller's
        // assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the integer ID into its full name in package:type/entry form,
            // so the message names the view the layout lacks instead of giving a bare number.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Reached only with a non-null view, which matches the @NonNull promise this method gives
        // its callers in bind.
        return view;
    }

}
