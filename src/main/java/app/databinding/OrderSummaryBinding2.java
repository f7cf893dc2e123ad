/*
 * Binds an order summary screen: it keeps its views and the values that drive them. The
 * constructor passes bindingComponent, root and localFieldCount to ViewDataBinding, then copies
 * each view argument into a final field of the same name, so a view reference is fixed for the
 * life of the binding. The mutable public fields mix primitive flags, nullable Boolean values,
 * strings, one int and one OrderFreshCartSummaryResponse, and the constructor sets none of them.
 * Five getters read those fields directly, and every setter is abstract, leaving storage and view
 * updates to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;

public abstract class OrderSummaryBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Primitive flags start false and hold only true or false. Of these, only flagT2, flagU2,
     * flagW2 and flagO2 have getters below; the others are reached only through their public
     * fields.
     */
    public boolean flagR2;

    public boolean flagS2;

    /**
     * Starts null. Reading its members before some code assigns it throws NullPointerException.
     */
    public OrderFreshCartSummaryResponse summaryResponse;

    public boolean flagT2;

    public boolean flagU2;

    public boolean flagV2;

    public boolean flagW2;

    public boolean flagX2;

    public boolean flagY2;

    public boolean flagZ2;

    public boolean flaga3;

    /**
     * String fields start null, not empty. Passing null to TextView.setText shows empty text
     * rather than throwing, but string methods called on the field itself would throw.
     */
    public String textQ2;

    /**
     * Starts at 0. Any int value fits, including negatives, because nothing in this class limits
     * its range.
     */
    public int countb3;

    /**
     * Boxed Boolean fields have three states: TRUE, FALSE and null, which is the starting value.
     * Using one directly in a condition unboxes it, so a null value throws NullPointerException;
     * Boolean.TRUE.equals(boxedc3) treats null as false instead.
     */
    public Boolean boxedc3;

    public Boolean boxedd3;

    public Boolean boxede3;

    public Boolean boxedf3;

    public Boolean boxedg3;

    /**
     * Like textQ2, this starts null, and the constructor never assigns it.
     */
    public String texth3;

    public Boolean boxedi3;

    public Boolean boxedj3;

    public Boolean boxedk3;

    public Boolean boxedl3;

    public Boolean boxedm3;

    /**
     * Declared apart from the other flags but read by isO2 below; it starts false like the rest.
     */
    public boolean flagO2;

    /**
     * From here on, each view field is final and assigned exactly once, in the constructor. The
     * fields are public, so any code holding the binding can reach these views and change them
     * directly.
     */
    public final LinearLayout linearLayoutw;

    /**
     * Two fields share the LottieAnimationView type, and each refers to whichever view was passed
     * in its own constructor slot.
     */
    public final LottieAnimationView lottieAnimationViewx;

    public final LottieAnimationView lottieAnimationViewy;

    public final CardView cardViewz;

    /**
     * This class attaches no click listener to any of its Button fields; click handling must be
     * set by the code that owns the binding.
     */
    public final Button buttonA;

    public final Button buttonB;

    public final RelativeLayout relativeLayoutC;

    public final ImageView imageViewD;

    public final TextView textViewE;

    public final TextView textViewF;

    public final RelativeLayout relativeLayoutG;

    public final LinearLayout linearLayoutH;

    public final CardView cardViewI;

    public final CardView cardViewJ;

    /**
     * This class sets neither an adapter nor a layout manager on any of its five RecyclerView
     * fields: recyclerViewK, recyclerViewi0, recyclerViewo0, recyclerViewb1 and recyclerViewg2.
     */
    public final RecyclerView recyclerViewK;

    public final TextView textViewL;

    public final LinearLayout linearLayoutM;

    public final TextView textViewN;

    public final TextView textViewO;

    public final TextView textViewP;

    public final RelativeLayout relativeLayoutQ;

    public final RelativeLayout relativeLayoutR;

    public final TextView textViewS;

    public final TextView textViewT;

    public final LinearLayout linearLayoutU;

    public final TextView textViewV;

    public final CardView cardViewW;

    /**
     * Typed only as View, so code that needs a method of a more specific widget must cast this
     * field first.
     */
    public final View viewX;

    public final LinearLayout linearLayoutY;

    public final TextView textViewZ;

    public final TextView textViewa0;

    public final TextView textViewb0;

    public final TextView textViewc0;

    public final RelativeLayout relativeLayoutd0;

    public final TextView textViewe0;

    public final LinearLayout linearLayoutf0;

    public final RelativeLayout relativeLayoutg0;

    public final TextView textViewh0;

    public final RecyclerView recyclerViewi0;

    public final TextView textViewj0;

    public final RelativeLayout relativeLayoutk0;

    public final TextView textViewl0;

    public final RelativeLayout relativeLayoutm0;

    public final TextView textViewn0;

    public final RecyclerView recyclerViewo0;

    public final RelativeLayout relativeLayoutp0;

    public final View viewq0;

    public final View viewr0;

    public final TextView textViews0;

    public final RelativeLayout relativeLayoutt0;

    public final TextView textViewu0;

    public final Button buttonv0;

    public final TextView textVieww0;

    public final TextView textViewx0;

    public final LinearLayout linearLayouty0;

    public final Button buttonz0;

    public final ImageView imageViewA0;

    public final ImageView imageViewB0;

    public final CardView cardViewC0;

    /**
     * AppCompatImageView extends ImageView, so these three fields can be passed wherever an
     * ImageView is expected.
     */
    public final AppCompatImageView appCompatImageViewD0;

    public final AppCompatImageView appCompatImageViewE0;

    public final AppCompatImageView appCompatImageViewF0;

    public final TextView textViewG0;

    public final LinearLayout linearLayoutH0;

    public final LinearLayout linearLayoutI0;

    public final LinearLayout linearLayoutJ0;

    public final LinearLayout linearLayoutK0;

    public final LinearLayout linearLayoutL0;

    public final LinearLayout linearLayoutM0;

    public final LinearLayout linearLayoutN0;

    public final ImageView imageViewO0;

    /**
     * Held like the other views; this class makes no calls on it, so any setup it needs comes from
     * the owner of the binding.
     */
    public final StoreFinderMapView storeFinderMapViewP0;

    public final RelativeLayout relativeLayoutQ0;

    public final TextView textViewR0;

    public final LinearLayout linearLayoutS0;

    public final TextView textViewT0;

    public final LinearLayout linearLayoutU0;

    public final TextView textViewV0;

    public final TextView textViewW0;

    public final TextView textViewX0;

    public final TextView textViewY0;

    public final LinearLayout linearLayoutZ0;

    public final TextView textViewa1;

    public final RecyclerView recyclerViewb1;

    public final ImageView imageViewc1;

    public final TextView textViewd1;

    public final RelativeLayout relativeLayoute1;

    public final TextView textViewf1;

    public final LinearLayout linearLayoutg1;

    public final TextView textViewh1_3;

    public final View viewi1_3;

    public final View viewj1;

    public final TextView textViewk1;

    public final TextView textViewl1;

    public final View viewm1;

    public final TextView textViewn1;

    public final View viewo1;

    public final TextView textViewp1;

    public final View viewq1;

    public final TextView textViewr1;

    public final View views1;

    public final View viewt1;

    public final TextView textViewu1;

    public final TextView textViewv1;

    public final TextView textVieww1;

    public final TextView textViewx1;

    public final TextView textViewy1;

    /**
     * After a swipe, SwipeRefreshLayout keeps its spinner showing until setRefreshing(false) is
     * called. This class sets no refresh listener and never clears the spinner.
     */
    public final SwipeRefreshLayout swipeRefreshLayoutz1;

    public final TextView textViewA1;

    public final ImageView imageViewB1;

    public final RelativeLayout relativeLayoutC1;

    public final LinearLayout linearLayoutD1;

    public final LinearLayout linearLayoutE1;

    public final RelativeLayout relativeLayoutF1;

    public final LinearLayout linearLayoutG1;

    public final TextView textViewH1;

    public final RelativeLayout relativeLayoutI1;

    public final TextView textViewJ1;

    public final LinearLayout linearLayoutK1;

    public final View viewL1;

    public final RelativeLayout relativeLayoutM1;

    public final Button buttonN1;

    public final RelativeLayout relativeLayoutO1;

    public final TextView textViewP1;

    public final LinearLayout linearLayoutQ1;

    public final TextView textViewR1;

    public final TextView textViewS1;

    public final TextView textViewT1;

    public final RelativeLayout relativeLayoutU1;

    public final TextView textViewV1;

    public final ImageView imageViewW1;

    public final TextView textViewX1;

    public final LinearLayout linearLayoutY1;

    public final TextView textViewZ1;

    public final ImageView imageViewa2;

    public final LinearLayout linearLayoutb2;

    public final LinearLayout linearLayoutc2;

    public final TextView textViewd2;

    public final RelativeLayout relativeLayoute2;

    public final TextView textViewf2;

    public final RecyclerView recyclerViewg2;

    public final View viewh2;

    public final ImageView imageViewi2;

    public final ImageView imageViewj2;

    public final TextView textViewk2;

    public final RelativeLayout relativeLayoutl2;

    public final ImageView imageViewm2;

    public final RelativeLayout relativeLayoutn2;

    public final TextView textViewo2;

    public final TextView textViewp2;

    public final TextView textViewq2;

    public final TextView textViewr2;

    public final TextView textViews2;

    public final TextView textViewt2;

    public final TextView textViewu2;

    public final TextView textViewv2;

    public final TextView textVieww2;

    public final TextView textViewx2;

    public final TextView textViewy2;

    public final TextView textViewz2;

    public final TextView textViewA2;

    public final TextView textViewB2;

    public final TextView textViewC2;

    public final TextView textViewD2;

    public final TextView textViewE2;

    public final TextView textViewF2;

    public final TextView textViewG2;

    public final TextView textViewH2;

    public final LinearLayout linearLayoutI2;

    public final ImageView imageViewJ2;

    public final TextView textViewK2;

    public final TextView textViewL2;

    public final TextView textViewM2;

    /**
     * Adding a view needs a final field, a constructor parameter and an assignment. A final field
     * left unassigned in the constructor fails compilation, which keeps the field and the
     * assignment in step.
     */
    public final TextView textViewN2;

    /**
     * Many neighbouring parameters share a type, so two swapped TextView arguments still compile
     * and bind the wrong views. Callers must pass views in exactly this order, and each argument
     * is stored as given, null included.
     */
    public OrderSummaryBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayoutw, LottieAnimationView lottieAnimationViewx, LottieAnimationView lottieAnimationViewy, CardView cardViewz, Button buttonA, Button buttonB, RelativeLayout relativeLayoutC, ImageView imageViewD, TextView textViewE, TextView textViewF, RelativeLayout relativeLayoutG, LinearLayout linearLayoutH, CardView cardViewI, CardView cardViewJ, RecyclerView recyclerViewK, TextView textViewL, LinearLayout linearLayoutM, TextView textViewN, TextView textViewO, TextView textViewP, RelativeLayout relativeLayoutQ, RelativeLayout relativeLayoutR, TextView textViewS, TextView textViewT, LinearLayout linearLayoutU, TextView textViewV, CardView cardViewW, View viewX, LinearLayout linearLayoutY, TextView textViewZ, TextView textViewa0, TextView textViewb0, TextView textViewc0, RelativeLayout relativeLayoutd0, TextView textViewe0, LinearLayout linearLayoutf0, RelativeLayout relativeLayoutg0, TextView textViewh0, RecyclerView recyclerViewi0, TextView textViewj0, RelativeLayout relativeLayoutk0, TextView textViewl0, RelativeLayout relativeLayoutm0, TextView textViewn0, RecyclerView recyclerViewo0, RelativeLayout relativeLayoutp0, View viewq0, View viewr0, TextView textViews0, RelativeLayout relativeLayoutt0, TextView textViewu0, Button buttonv0, TextView textVieww0, TextView textViewx0, LinearLayout linearLayouty0, Button buttonz0, ImageView imageViewA0, ImageView imageViewB0, CardView cardViewC0, AppCompatImageView appCompatImageViewD0, AppCompatImageView appCompatImageViewE0, AppCompatImageView appCompatImageViewF0, TextView textViewG0, LinearLayout linearLayoutH0, LinearLayout linearLayoutI0, LinearLayout linearLayoutJ0, LinearLayout linearLayoutK0, LinearLayout linearLayoutL0, LinearLayout linearLayoutM0, LinearLayout linearLayoutN0, ImageView imageViewO0, StoreFinderMapView storeFinderMapViewP0, RelativeLayout relativeLayoutQ0, TextView textViewR0, LinearLayout linearLayoutS0, TextView textViewT0, LinearLayout linearLayoutU0, TextView textViewV0, TextView textViewW0, TextView textViewX0, TextView textViewY0, LinearLayout linearLayoutZ0, TextView textViewa1, RecyclerView recyclerViewb1, ImageView imageViewc1, TextView textViewd1, RelativeLayout relativeLayoute1, TextView textViewf1, LinearLayout linearLayoutg1, TextView textViewh1_3, View viewi1_3, View viewj1, TextView textViewk1, TextView textViewl1, View viewm1, TextView textViewn1, View viewo1, TextView textViewp1, View viewq1, TextView textViewr1, View views1, View viewt1, TextView textViewu1, TextView textViewv1, TextView textVieww1, TextView textViewx1, TextView textViewy1, SwipeRefreshLayout swipeRefreshLayoutz1, TextView textViewA1, ImageView imageViewB1, RelativeLayout relativeLayoutC1, LinearLayout linearLayoutD1, LinearLayout linearLayoutE1, RelativeLayout relativeLayoutF1, LinearLayout linearLayoutG1, TextView textViewH1, RelativeLayout relativeLayoutI1, TextView textViewJ1, LinearLayout linearLayoutK1, View viewL1, RelativeLayout relativeLayoutM1, Button buttonN1, RelativeLayout relativeLayoutO1, TextView textViewP1, LinearLayout linearLayoutQ1, TextView textViewR1, TextView textViewS1, TextView textViewT1, RelativeLayout relativeLayoutU1, TextView textViewV1, ImageView imageViewW1, TextView textViewX1, LinearLayout linearLayoutY1, TextView textViewZ1, ImageView imageViewa2, LinearLayout linearLayoutb2, LinearLayout linearLayoutc2, TextView textViewd2, RelativeLayout relativeLayoute2, TextView textViewf2, RecyclerView recyclerViewg2, View viewh2, ImageView imageViewi2, ImageView imageViewj2, TextView textViewk2, RelativeLayout relativeLayoutl2, ImageView imageViewm2, RelativeLayout relativeLayoutn2, TextView textViewo2, TextView textViewp2, TextView textViewq2, TextView textViewr2, TextView textViews2, TextView textViewt2, TextView textViewu2, TextView textViewv2, TextView textVieww2, TextView textViewx2, TextView textViewy2, TextView textViewz2, TextView textViewA2, TextView textViewB2, TextView textViewC2, TextView textViewD2, TextView textViewE2, TextView textViewF2, TextView textViewG2, TextView textViewH2, LinearLayout linearLayoutI2, ImageView imageViewJ2, TextView textViewK2, TextView textViewL2, TextView textViewM2, TextView textViewN2) {
        // Runs before any field is set, as Java requires; localFieldCount goes to ViewDataBinding
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        // Each parameter has the same name as its field, so the this. prefix is what makes the
        // left side the field rather than the parameter.
        this.linearLayoutw = linearLayoutw;
        this.lottieAnimationViewx = lottieAnimationViewx;
        this.lottieAnimationViewy = lottieAnimationViewy;
        this.cardViewz = cardViewz;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.relativeLayoutC = relativeLayoutC;
        this.imageViewD = imageViewD;
        this.textViewE = textViewE;
        this.textViewF = textViewF;
        this.relativeLayoutG = relativeLayoutG;
        this.linearLayoutH = linearLayoutH;
        this.cardViewI = cardViewI;
        this.cardViewJ = cardViewJ;
        this.recyclerViewK = recyclerViewK;
        this.textViewL = textViewL;
        this.linearLayoutM = linearLayoutM;
        this.textViewN = textViewN;
        this.textViewO = textViewO;
        this.textViewP = textViewP;
        this.relativeLayoutQ = relativeLayoutQ;
        this.relativeLayoutR = relativeLayoutR;
        this.textViewS = textViewS;
        this.textViewT = textViewT;
        this.linearLayoutU = linearLayoutU;
        this.textViewV = textViewV;
        this.cardViewW = cardViewW;
        this.viewX = viewX;
        this.linearLayoutY = linearLayoutY;
        this.textViewZ = textViewZ;
        this.textViewa0 = textViewa0;
        this.textViewb0 = textViewb0;
        this.textViewc0 = textViewc0;
        this.relativeLayoutd0 = relativeLayoutd0;
        this.textViewe0 = textViewe0;
        this.linearLayoutf0 = linearLayoutf0;
        this.relativeLayoutg0 = relativeLayoutg0;
        this.textViewh0 = textViewh0;
        this.recyclerViewi0 = recyclerViewi0;
        this.textViewj0 = textViewj0;
        this.relativeLayoutk0 = relativeLayoutk0;
        this.textViewl0 = textViewl0;
        this.relativeLayoutm0 = relativeLayoutm0;
        this.textViewn0 = textViewn0;
        this.recyclerViewo0 = recyclerViewo0;
        this.relativeLayoutp0 = relativeLayoutp0;
        this.viewq0 = viewq0;
        this.viewr0 = viewr0;
        this.textViews0 = textViews0;
        this.relativeLayoutt0 = relativeLayoutt0;
        this.textViewu0 = textViewu0;
        this.buttonv0 = buttonv0;
        this.textVieww0 = textVieww0;
        this.textViewx0 = textViewx0;
        this.linearLayouty0 = linearLayouty0;
        this.buttonz0 = buttonz0;
        this.imageViewA0 = imageViewA0;
        this.imageViewB0 = imageViewB0;
        this.cardViewC0 = cardViewC0;
        this.appCompatImageViewD0 = appCompatImageViewD0;
        this.appCompatImageViewE0 = appCompatImageViewE0;
        this.appCompatImageViewF0 = appCompatImageViewF0;
        this.textViewG0 = textViewG0;
        this.linearLayoutH0 = linearLayoutH0;
        this.linearLayoutI0 = linearLayoutI0;
        this.linearLayoutJ0 = linearLayoutJ0;
        this.linearLayoutK0 = linearLayoutK0;
        this.linearLayoutL0 = linearLayoutL0;
        this.linearLayoutM0 = linearLayoutM0;
        this.linearLayoutN0 = linearLayoutN0;
        this.imageViewO0 = imageViewO0;
        this.storeFinderMapViewP0 = storeFinderMapViewP0;
        this.relativeLayoutQ0 = relativeLayoutQ0;
        this.textViewR0 = textViewR0;
        this.linearLayoutS0 = linearLayoutS0;
        this.textViewT0 = textViewT0;
        this.linearLayoutU0 = linearLayoutU0;
        this.textViewV0 = textViewV0;
        this.textViewW0 = textViewW0;
        this.textViewX0 = textViewX0;
        this.textViewY0 = textViewY0;
        this.linearLayoutZ0 = linearLayoutZ0;
        this.textViewa1 = textViewa1;
        this.recyclerViewb1 = recyclerViewb1;
        this.imageViewc1 = imageViewc1;
        this.textViewd1 = textViewd1;
        this.relativeLayoute1 = relativeLayoute1;
        this.textViewf1 = textViewf1;
        this.linearLayoutg1 = linearLayoutg1;
        this.textViewh1_3 = textViewh1_3;
        this.viewi1_3 = viewi1_3;
        this.viewj1 = viewj1;
        this.textViewk1 = textViewk1;
        this.textViewl1 = textViewl1;
        this.viewm1 = viewm1;
        this.textViewn1 = textViewn1;
        this.viewo1 = viewo1;
        this.textViewp1 = textViewp1;
        this.viewq1 = viewq1;
        this.textViewr1 = textViewr1;
        this.views1 = views1;
        this.viewt1 = viewt1;
        this.textViewu1 = textViewu1;
        this.textViewv1 = textViewv1;
        this.textVieww1 = textVieww1;
        this.textViewx1 = textViewx1;
        this.textViewy1 = textViewy1;
        this.swipeRefreshLayoutz1 = swipeRefreshLayoutz1;
        this.textViewA1 = textViewA1;
        this.imageViewB1 = imageViewB1;
        this.relativeLayoutC1 = relativeLayoutC1;
        this.linearLayoutD1 = linearLayoutD1;
        this.linearLayoutE1 = linearLayoutE1;
        this.relativeLayoutF1 = relativeLayoutF1;
        this.linearLayoutG1 = linearLayoutG1;
        this.textViewH1 = textViewH1;
        this.relativeLayoutI1 = relativeLayoutI1;
        this.textViewJ1 = textViewJ1;
        this.linearLayoutK1 = linearLayoutK1;
        this.viewL1 = viewL1;
        this.relativeLayoutM1 = relativeLayoutM1;
        this.buttonN1 = buttonN1;
        this.relativeLayoutO1 = relativeLayoutO1;
        this.textViewP1 = textViewP1;
        this.linearLayoutQ1 = linearLayoutQ1;
        this.textViewR1 = textViewR1;
        this.textViewS1 = textViewS1;
        this.textViewT1 = textViewT1;
        this.relativeLayoutU1 = relativeLayoutU1;
        this.textViewV1 = textViewV1;
        this.imageViewW1 = imageViewW1;
        this.textViewX1 = textViewX1;
        this.linearLayoutY1 = linearLayoutY1;
        this.textViewZ1 = textViewZ1;
        this.imageViewa2 = imageViewa2;
        this.linearLayoutb2 = linearLayoutb2;
        this.linearLayoutc2 = linearLayoutc2;
        this.textViewd2 = textViewd2;
        this.relativeLayoute2 = relativeLayoute2;
        this.textViewf2 = textViewf2;
        this.recyclerViewg2 = recyclerViewg2;
        this.viewh2 = viewh2;
        this.imageViewi2 = imageViewi2;
        this.imageViewj2 = imageViewj2;
        this.textViewk2 = textViewk2;
        this.relativeLayoutl2 = relativeLayoutl2;
        this.imageViewm2 = imageViewm2;
        this.relativeLayoutn2 = relativeLayoutn2;
        this.textViewo2 = textViewo2;
        this.textViewp2 = textViewp2;
        this.textViewq2 = textViewq2;
        this.textViewr2 = textViewr2;
        this.textViews2 = textViews2;
        this.textViewt2 = textViewt2;
        this.textViewu2 = textViewu2;
        this.textViewv2 = textViewv2;
        this.textVieww2 = textVieww2;
        this.textViewx2 = textViewx2;
        this.textViewy2 = textViewy2;
        this.textViewz2 = textViewz2;
        this.textViewA2 = textViewA2;
        this.textViewB2 = textViewB2;
        this.textViewC2 = textViewC2;
        this.textViewD2 = textViewD2;
        this.textViewE2 = textViewE2;
        this.textViewF2 = textViewF2;
        this.textViewG2 = textViewG2;
        this.textViewH2 = textViewH2;
        this.linearLayoutI2 = linearLayoutI2;
        this.imageViewJ2 = imageViewJ2;
        this.textViewK2 = textViewK2;
        this.textViewL2 = textViewL2;
        this.textViewM2 = textViewM2;
        this.textViewN2 = textViewN2;
    }

    /**
     * Reads flagT2 directly and has no side effect; the value is false until some code assigns it.
     */
    public boolean isT2() {
        return this.flagT2;
    }

    /**
     * Same pattern as isT2, for flagU2.
     */
    public boolean isU2() {
        return this.flagU2;
    }

    /**
     * Returns the boxed field as it is, so the result may be null; unboxing it straight into a
     * boolean throws NullPointerException.
     */
    public Boolean getK3() {
        return this.boxedk3;
    }

    /**
     * Reads flagW2 directly; the value is false until assigned.
     */
    public boolean isW2() {
        return this.flagW2;
    }

    /**
     * Reads flagO2 directly; the value is false until assigned.
     */
    public boolean isO2() {
        return this.flagO2;
    }

    /**
     * The setters below have no body here. The concrete subclass defines what each one stores and
     * which views it refreshes, so the public fields above are not guaranteed to change when a
     * setter is called.
     */
    public abstract void setSummaryResponse(OrderFreshCartSummaryResponse summaryResponse);

    public abstract void setFlagL(boolean flagL);

    /**
     * Takes a nullable Boolean, so null is a valid argument that differs from false.
     */
    public abstract void setBoxedM(Boolean boxedM);

    public abstract void setFlagN(boolean flagN);

    public abstract void setFlagO(boolean flagO);

    public abstract void setFlagP(boolean flagP);

    public abstract void setFlagQ(boolean flagQ);

    public abstract void setFlagR(boolean flagR);

    public abstract void setFlagS(boolean flagS);

    public abstract void setFlagT(boolean flagT);

    public abstract void setBoxedU(Boolean boxedU);

    public abstract void setBoxedV(Boolean boxedV);

    public abstract void setFlagW(boolean flagW);

    public abstract void setBoxedX(Boolean boxedX);

    public abstract void setBoxedY(Boolean boxedY);

    public abstract void setFlagZ(boolean flagZ);

    public abstract void setBoxeda0(Boolean boxeda0);

    public abstract void setBoxedb0(Boolean boxedb0);

    public abstract void setBoxedc0(Boolean boxedc0);

    public abstract void setFlagd0(boolean flagd0);

    /**
     * The String parameter accepts null as well as empty text; this class sets no limit on it.
     */
    public abstract void setTexte0(String texte0);

    public abstract void setBoxedf0(Boolean boxedf0);

    public abstract void setBoxedg0(Boolean boxedg0);

    /**
     * Any int can be passed, negatives included; nothing in this class enforces a range.
     */
    public abstract void setCounth0(int counth0);

    /**
     * A concrete subclass must supply bodies for all twenty-five setters here, plus the abstract
     * methods ViewDataBinding itself declares.
     */
    public abstract void setTexti0(String texti0);
}
